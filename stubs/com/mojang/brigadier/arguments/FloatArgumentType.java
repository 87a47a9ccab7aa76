// Stand-in for Brigadier's FloatArgumentType: a float within a range.
package com.mojang.brigadier.arguments;

import java.util.Map;

public record FloatArgumentType(float min, float max) {

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(Map<String, Object> context, String name) {
        return (Float) context.get(name);
    }

    // NaN fails the range check too.
    public Float parse(String word) {
        float value = Float.parseFloat(word);
        if (!(value >= min && value <= max))
            throw new IllegalArgumentException("Float must be between " + min + " and " + max + ", found " + word);
        return value;
    }
}
