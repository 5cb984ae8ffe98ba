// Stand-in for FML's mod loading: scans the classes beside META-INF/mods.toml, builds each @Mod, subscribes
// each @Mod.EventBusSubscriber to its bus, then fires the registration and setup events, once per JVM.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                if (!"file".equals(url.getProtocol())) continue;
                Path root = new File(url.toURI()).toPath().getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        String name = root.relativize(p).toString().replace(File.separatorChar, '/');
                        if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
                        Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
                        if (c.isAnnotationPresent(Mod.class)) mods.add(c);
                        if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
                    }
                }
            }
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> mod : mods) mod.getDeclaredConstructor().newInstance();
            for (Class<?> s : subscribers) {
                boolean onModBus = s.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
                (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(s);
            }
            modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
            modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }
}
