// Stand-in for Fabric API's ClientCommands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class ClientCommands {

    public static ArgumentBuilder literal(String name) {
        return new ArgumentBuilder(name, null);
    }

    public static ArgumentBuilder argument(String name, FloatArgumentType type) {
        return new ArgumentBuilder(name, type);
    }
}
