/*
 * Tests the controller on its own by feeding positions straight to tick, with no launcher. One
 * test checks the teleport offset that eases back over ticks, and the other the third-person
 * distance that eases with game time.
 */
package me.smoothcamera.client.a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SmoothCameraControllerTest {

    @Test
    void onlyAJumpOverFourBlocksLeavesAnOffsetThatDecaysToZero() {
        // INSTANCE is shared static state that other tests or load may change, so fresh defaults
        // with smoothness 0.1 are set first.
        SmoothCameraConfig.INSTANCE = new SmoothCameraConfig();
        SmoothCameraController camera = new SmoothCameraController();
        camera.tick(Vec3.ZERO);
        camera.tick(new Vec3(4, 0, 0));
        assertEquals(Vec3.ZERO, camera.getOffset(1));

        camera.tick(new Vec3(10, 0, 0));
        // A 6-block jump leaves the camera at its old spot, so the offset at partial tick 0 is -6.
        assertEquals(new Vec3(-6, 0, 0), camera.getOffset(0));
        // With a frame at half a tick or not, 90% is left a tick on.
        camera.getOffset(0.5f);
        camera.tick(new Vec3(10, 0, 0));
        camera.getOffset(0);
        assertEquals(-5.4, camera.getOffset(0).x(), 1e-6);
        for (int tick = 0; tick < 80; tick++) {
            camera.tick(new Vec3(10, 0, 0));
            camera.getOffset(0);
        }
        // A plain 90% decay would still leave about 0.001 after these 81 ticks, so an exact zero
        // here means the offset is dropped once it is small.
        assertEquals(Vec3.ZERO, camera.getOffset(0));
    }

    // Two frames in a tick ease as far as one.
    @Test
    void theThirdPersonDistanceEasesWithGameTime() {
        SmoothCameraConfig.INSTANCE = new SmoothCameraConfig();
        SmoothCameraController camera = new SmoothCameraController();
        camera.getSmoothF5Dist(0, false);
        camera.getSmoothF5Dist(0.5f, false);
        assertEquals(0.24f, camera.getSmoothF5Dist(1, false), 1e-6);
    }
}
