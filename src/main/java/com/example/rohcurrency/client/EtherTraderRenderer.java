/*
 * Renders trader entities with the vanilla villager model. It returns one fixed villager texture
 * whatever the trader's kind.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.world.entity.EtherTraderEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws every trader with the villager model and the plain villager texture.
 */
public class EtherTraderRenderer extends MobRenderer<EtherTraderEntity, VillagerModel<EtherTraderEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

    public EtherTraderRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from the vanilla villager layer, and 0.5F is the shadow radius
        // MobRenderer draws under the mob.
        super(ctx, new VillagerModel<>(ctx.m_174023_(ModelLayers.f_171210_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(EtherTraderEntity entity) {
        return TEXTURE;
    }
}
