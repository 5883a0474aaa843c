// Stand-in for the game's render submission collector: records each submission in words, with
// the layer it was ordered in and where the pose puts it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class SubmitNodeCollector {
	public final List<Submission> submissions;
	private final int layer;

	public SubmitNodeCollector() {
		this(new ArrayList<>(), 0);
	}

	private SubmitNodeCollector(List<Submission> submissions, int layer) {
		this.submissions = submissions;
		this.layer = layer;
	}

	public SubmitNodeCollector order(int layer) {
		return new SubmitNodeCollector(submissions, layer);
	}

	public void submitText(PoseStack pose, float x, float y, FormattedCharSequence text, boolean shadow, Font.DisplayMode displayMode, int light, int color, int background, int outline) {
		record(pose, x, y, "text " + text);
	}

	public void submitCustomGeometry(PoseStack pose, RenderType renderType, CustomGeometryRenderer renderer) {
		VertexCounter counter = new VertexCounter();
		// Only the number of vertices is kept, and colour, texture coordinates and light are
		// dropped, whereas the game keeps the geometry to draw it.
		renderer.render(pose.last(), counter);
		record(pose, 0, 0, renderType.name() + " " + counter.vertices + " vertices");
	}

	public void submitItem(PoseStack pose, Identifier item) {
		record(pose, 0, 0, "item " + item);
	}

	private void record(PoseStack pose, float x, float y, String what) {
		submissions.add(new Submission(layer, what, pose.last().pose().transformPosition(x, y, 0, new Vector3f())));
	}

	public interface CustomGeometryRenderer {
		void render(PoseStack.Pose pose, VertexConsumer vertices);
	}

	public record Submission(int layer, String what, Vector3f at) {
		@Override
		public String toString() {
			return String.format(Locale.ROOT, "layer %d: %s at (%.2f, %.2f, %.2f)", layer, what, at.x, at.y, at.z);
		}
	}

	private static final class VertexCounter implements VertexConsumer {
		private int vertices;

		@Override
		public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
			vertices++;
			return this;
		}

		@Override
		public VertexConsumer setColor(int color) {
			return this;
		}

		@Override
		public VertexConsumer setUv(float u, float v) {
			return this;
		}

		@Override
		public VertexConsumer setLight(int light) {
			return this;
		}
	}
}
