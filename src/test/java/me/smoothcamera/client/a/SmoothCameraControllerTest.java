package me.smoothcamera.client.a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SmoothCameraControllerTest {

    @Test
    void onlyAJumpOverFourBlocksLeavesAnOffsetThatDecaysToZero() {
        SmoothCameraConfig.INSTANCE = new SmoothCameraConfig();
        SmoothCameraController camera = new SmoothCameraController();
        camera.tick(Vec3.ZERO);
        camera.tick(new Vec3(4, 0, 0));
        assertEquals(Vec3.ZERO, camera.getOffset(1));

        camera.tick(new Vec3(10, 0, 0));
        assertEquals(new Vec3(-6, 0, 0), camera.getOffset(1));
        assertEquals(-5.4, camera.getOffset(1).x(), 1e-6);
        for (int frame = 0; frame < 80; frame++)
            camera.getOffset(1);
        assertEquals(Vec3.ZERO, camera.getOffset(1));
    }
}
