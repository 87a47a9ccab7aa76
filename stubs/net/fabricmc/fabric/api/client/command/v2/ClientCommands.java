// Stand-in for Fabric API's ClientCommands.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.FloatArgumentType;

public class ClientCommands {

    public static Node literal(String name) {
        return new Node(name, null);
    }

    /**
     * Only float arguments fit here, and both methods return a finished node, where Fabric API
     * returns Brigadier argument builders.
     */
    public static Node argument(String name, FloatArgumentType type) {
        return new Node(name, type);
    }
}
