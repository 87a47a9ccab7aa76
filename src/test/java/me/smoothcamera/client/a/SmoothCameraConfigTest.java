/*
 * Checks three cases of loading the config. A missing file is written with defaults. Out-of-range
 * values are clamped and written back. A malformed file leaves defaults in memory and the file
 * untouched.
 */
package me.smoothcamera.client.a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SmoothCameraConfigTest {

    @Test
    void loadWritesDefaultsClampsAndLeavesAnUnreadableFile() throws Exception {
        Path file = Path.of("config/smoothcamera.json");
        Files.deleteIfExists(file);
        SmoothCameraConfig.load();
        assertEquals("{\n  \"enabled\": true,\n  \"smoothness\": 0.1,\n  \"smoothnessf5\": 0.006\n}", Files.readString(file));

        // smoothness 0.7 comes back as 0.5 and smoothnessf5 0 as 0.001, while the missing enabled
        // key stays true.
        Files.writeString(file, "{\"smoothness\": 0.7, \"smoothnessf5\": 0}");
        SmoothCameraConfig.load();
        assertEquals("{\n  \"enabled\": true,\n  \"smoothness\": 0.5,\n  \"smoothnessf5\": 0.001\n}", Files.readString(file));

        Files.writeString(file, "{oops");
        SmoothCameraConfig.load();
        assertEquals(0.1f, SmoothCameraConfig.INSTANCE.smoothness);
        assertEquals("{oops", Files.readString(file));
    }
}
