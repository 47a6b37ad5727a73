/*
 * Stand-in for Minecraft 1.8.9's game renderer: the FOV and the gamma read of the lightmap update.
 */
package net.minecraft;

public class class_524 {
	private final class_1600 client;
	float gamma;

	class_524(class_1600 client) {
		this.client = client;
	}

	public float method_1327(float partialTicks, boolean useConfiguredFov) {
		return useConfiguredFov ? client.field_3823.fov : 70.0F;
	}

	/**
	 * Keeps the gamma it read so that a frame can print it.
	 */
	public void method_4302(float partialTicks) {
		gamma = client.field_3823.field_959;
	}
}
