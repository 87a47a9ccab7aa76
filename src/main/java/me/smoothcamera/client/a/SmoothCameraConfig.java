/*
 * Keeps the camera settings as pretty-printed JSON in the loader's config directory, held in one
 * shared static instance. load() runs once at client start: it writes defaults if the file is
 * missing, otherwise reads, clamps and rewrites it. save() clamps before writing, so stored values
 * stay within the command ranges.
 */
package me.smoothcamera.client.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SmoothCameraConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("smoothcamera.json");

    public boolean enabled = true;
    public float smoothness = 0.1f;
    public float smoothnessf5 = 0.006f;

    /**
     * Reassigned by load(); readers go through this static field each time, so they see the loaded
     * object.
     */
    public static SmoothCameraConfig INSTANCE = new SmoothCameraConfig();

    public static void load() {
        try {
            File file = PATH.toFile();

            if (!file.exists()) {
                INSTANCE = new SmoothCameraConfig();
                save();
                return;
            }

            try (FileReader reader = new FileReader(file)) {
                INSTANCE = GSON.fromJson(reader, SmoothCameraConfig.class);
            }

            // Gson returns null for an empty file, so defaults are used instead.
            if (INSTANCE == null)
                INSTANCE = new SmoothCameraConfig();

            INSTANCE.validate();
            save();

        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure falls back to defaults without writing, leaving the bad
            // file in place.
            INSTANCE = new SmoothCameraConfig();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(PATH.toFile())) {
            INSTANCE.validate();
            GSON.toJson(INSTANCE, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validate() {
        smoothness = clamp(smoothness, 0.001f, 0.5f);
        smoothnessf5 = clamp(smoothnessf5, 0.001f, 0.1f);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
