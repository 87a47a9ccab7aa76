// Stand-in for Minecraft's client: each line of standard input is a tick and a frame.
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
    public LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static void main(String[] args) {
        CommandDispatcher dispatcher = new CommandDispatcher();
        // No registries here.
        ClientCommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null));
        LocalPlayer player = INSTANCE.player;
        Camera camera = new Camera();
        boolean detached = false;
        Scanner in = new Scanner(System.in);
        // The first pass is the tick that joins the world.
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
            ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.onEndTick(INSTANCE));
            // Each frame here is drawn at partial tick 1, exactly one per tick, where real
            // Minecraft draws frames between ticks with partial ticks from 0 to 1.
            Vec3 pos = camera.setup(player, detached, 1);
            System.out.printf("camera %.2f %.2f %.2f%n", pos.x(), pos.y(), pos.z());
            if (!in.hasNextLine())
                return;
        }
    }
}
