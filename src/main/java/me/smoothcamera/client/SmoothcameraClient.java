/*
 * Client entry point: loads the saved config before creating the camera controller, registers the
 * chat commands, and feeds the player's position to the controller at the end of every client
 * tick.
 */
package me.smoothcamera.client;

import me.smoothcamera.client.a.SmoothCameraCommands;
import me.smoothcamera.client.a.SmoothCameraConfig;
import me.smoothcamera.client.a.SmoothCameraController;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class SmoothcameraClient implements ClientModInitializer {
	public static SmoothCameraController camera;
	@Override
	public void onInitializeClient() {
		SmoothCameraConfig.load();
		camera = new SmoothCameraController();

		SmoothCameraCommands.register();
		// The controller compares the player's position from tick to tick.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Ticks with no player, such as before joining a world, are skipped.
			if (client.player != null)
				camera.tick(client.player.position());
		});

	}
}
