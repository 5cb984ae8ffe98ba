// Stand-in for Forge's IEventBus: register a class (its static @SubscribeEvent methods) or an object (its instance ones).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private record Listener(Object target, Method method) {}
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                m.setAccessible(true);
                listeners.add(new Listener(isClass ? null : target, m));
            }
        }
    }

    /** Calls every listener whose parameter type the event is an instance of. */
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
        return false;
    }
}
