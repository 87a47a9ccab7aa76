// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class CommandDispatcher {
    private final Node root = new Node(null, null);

    public void register(Node command) {
        root.then(command);
    }

    // A refusal's message is shown.
    public int execute(String input) {
        Map<String, Object> arguments = new HashMap<>();
        Node node = root;
        for (String word : input.split(" ")) {
            // An argument child takes any word, so whichever child was added first wins, whereas
            // real Brigadier tries a matching literal before argument nodes.
            node = node.children.stream().filter(c -> c.type != null || c.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
            if (node.type != null)
                arguments.put(node.name, node.type.parse(word));
        }
        if (node.command == null)
            throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(arguments);
    }

    public static class Node {
        private final String name;
        private final FloatArgumentType type;
        private final List<Node> children = new ArrayList<>();
        private ToIntFunction<Map<String, Object>> command;

        public Node(String name, FloatArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public Node then(Node child) {
            children.add(child);
            return this;
        }

        public Node executes(ToIntFunction<Map<String, Object>> command) {
            this.command = command;
            return this;
        }
    }
}
