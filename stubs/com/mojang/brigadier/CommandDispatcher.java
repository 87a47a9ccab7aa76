// Stand-in for Brigadier's CommandDispatcher: the root of the command tree, which runs a typed
// command through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher extends ArgumentBuilder {

    public CommandDispatcher() {
        super(null, null);
    }

    public void register(ArgumentBuilder command) {
        then(command);
    }

    /**
     * Matches each word among the children of the node before it and runs the last node's
     * command. A refusal is an IllegalArgumentException whose message is shown.
     */
    public int execute(String input) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder node = this;
        for (String word : input.split(" ")) {
            node = node.children.stream().filter(c -> c.type != null || c.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
            if (node.type != null)
                arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null)
            throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(arguments);
    }
}
