// Stand-in for Minecraft's client. It joins a world, then takes each line of standard input as one
// tick and one frame: "/..." is a client command, "tp X Y Z" moves the player, "f5" switches
// between first and third person. Each frame prints the camera's position.
package net.minecraft.client;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Scanner;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static void main(String[] args) {
        INSTANCE.run();
    }

    private void run() {
        player = new LocalPlayer();
        CommandDispatcher dispatcher = new CommandDispatcher();
        // This world has no registries to hand on.
        ClientCommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null));
        Camera camera = new Camera();
        boolean detached = false;
        Scanner in = new Scanner(System.in);
        // The first pass, with no input, is the tick in which the world is joined.
        for (String line = ""; ; line = in.nextLine()) {
            String[] words = line.split(" ");
            try {
                if (line.startsWith("/"))
                    dispatcher.execute(line.substring(1));
                else if (words[0].equals("tp"))
                    player.position = new Vec3(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                else if (line.equals("f5"))
                    detached = !detached;
            } catch (RuntimeException e) {
                player.sendSystemMessage(Component.literal(e.getMessage()));
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.onEndTick(this));
            Vec3 pos = camera.setup(player, detached, 1);
            System.out.printf("camera %.2f %.2f %.2f%n", pos.x(), pos.y(), pos.z());
            if (!in.hasNextLine())
                return;
        }
    }
}
