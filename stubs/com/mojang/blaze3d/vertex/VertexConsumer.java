// Stand-in for the game's vertex consumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);

	VertexConsumer setColor(int color);

	VertexConsumer setUv(float u, float v);

	VertexConsumer setLight(int light);
}
