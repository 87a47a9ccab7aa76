// Stand-in for Minecraft's LocalPlayer; chat goes to standard output.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    public Vec3 position = Vec3.ZERO;

    public Vec3 position() {
        return position;
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.text());
    }
}
