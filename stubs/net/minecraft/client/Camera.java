// Stand-in for Minecraft's Camera, facing +z: forward is +z, up +y, left +x.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position;
    private boolean detached;
    private LocalPlayer entity;

    public Vec3 setup(LocalPlayer entity, boolean detached, float partialTicks) {
        this.entity = entity;
        this.detached = detached;
        alignWithEntity(partialTicks);
        return position;
    }

    // At the eyes, and in third person 4 blocks back.
    private void alignWithEntity(float partialTicks) {
        setPosition(entity.position().add(0, 1.62, 0));
        if (detached)
            move(-4, 0, 0);
    }

    protected void setPosition(Vec3 pos) {
        position = pos;
    }

    protected void move(float forward, float up, float left) {
        setPosition(position.add(left, up, forward));
    }
}
