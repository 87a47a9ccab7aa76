// Stand-in for Brigadier's command builders: a node of the command tree, a literal word or, with
// a type, an argument. Its command gets the parsed arguments by name.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class ArgumentBuilder {
    public final String name;
    public final FloatArgumentType type;
    public final List<ArgumentBuilder> children = new ArrayList<>();
    public ToIntFunction<Map<String, Object>> command;

    public ArgumentBuilder(String name, FloatArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder then(ArgumentBuilder child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder executes(ToIntFunction<Map<String, Object>> command) {
        this.command = command;
        return this;
    }
}
