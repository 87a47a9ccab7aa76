/*
 * Common mod entry point; on initialization it only writes a greeting to a logger named by the mod
 * id.
 */
package me.smoothcamera;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Smoothcamera implements ModInitializer {
	public static final String MOD_ID = "smoothcamera";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
