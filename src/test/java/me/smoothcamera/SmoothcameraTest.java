/*
 * Runs the launcher in a child JVM whose working directory is a temporary folder, types a scripted
 * session into its standard input, then checks the printed camera lines and the config file left
 * behind. A blank input line is a tick with no command.
 */
package me.smoothcamera;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SmoothcameraTest {

    // Plays a session through the launcher, as the README starts it.
    @Test
    void session(@TempDir Path dir) throws Exception {
        // The child gets this JVM's own java and class path, and the config folder is made under
        // the working directory, so the file checked below lands in the temporary folder.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        game.getOutputStream().write("""
        /smoothcamera f5 0.05
        tp 10 0 0

        f5
        f5
        /smoothcamera toggle
        /smoothcamera smoothness 0.2
        """.getBytes());
        // Closing standard input ends the client loop, and only then can readAllBytes below
        // return.
        game.getOutputStream().close();
        // After the teleport the gap to x 10 goes 10, 9, 8.1, 7.29, each 90% of the last, until
        // toggling off puts the camera on the player at once.
        assertEquals("""
        [main] INFO smoothcamera - Hello Fabric world!
        camera 0.00 1.62 0.00
        [SmoothCamera] F5 Smoothness: 0.05
        camera 0.00 1.62 0.00
        camera 0.00 1.62 0.00
        camera 1.00 1.62 0.00
        camera 1.90 1.62 -2.00
        camera 2.71 1.62 -1.00
        [SmoothCamera] Enabled: false
        camera 10.00 1.62 0.00
        [SmoothCamera] Smoothness: 0.2
        camera 10.00 1.62 0.00
        """, new String(game.getInputStream().readAllBytes()));
        assertEquals("""
        {
          "enabled": false,
          "smoothness": 0.2,
          "smoothnessf5": 0.05
        }""", Files.readString(dir.resolve("config/smoothcamera.json")));
    }
}
