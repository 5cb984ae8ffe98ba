// Stand-in for Minecraft's ModelPart (rendering is not rebuilt).
package net.minecraft.client.model.geom;

public class ModelPart {
}
