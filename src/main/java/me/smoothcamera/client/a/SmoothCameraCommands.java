/*
 * Registers a client-side /smoothcamera command whose three subcommands change the shared config
 * instance, save it to disk and echo the new value in chat. Each branch writes the field before
 * saving, so the clamping done in save() sees the new value.
 */
package me.smoothcamera.client.a;

import static com.mojang.brigadier.arguments.FloatArgumentType.floatArg;
import static com.mojang.brigadier.arguments.FloatArgumentType.getFloat;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.literal;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class SmoothCameraCommands {

    public static void register() {
        // Only a listener is added here; the command tree is built when Fabric fires the
        // registration event with a dispatcher.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(literal("smoothcamera")

                        .then(literal("toggle")
                                .executes(ctx -> {
                                    // Flips the flag; the camera mixin and the controller read it
                                    // on every frame, so the change takes effect at once.
                                    SmoothCameraConfig.INSTANCE.enabled =
                                            !SmoothCameraConfig.INSTANCE.enabled;
                                    SmoothCameraConfig.save();
                                    send("Enabled: " + SmoothCameraConfig.INSTANCE.enabled);
                                    // Returning 1 reports success to Brigadier.
                                    return 1;
                                }))

                        .then(literal("smoothness")
                                .then(argument("value", floatArg(0.001f, 0.5f))
                                        .executes(ctx -> {
                                            // Brigadier rejects values outside 0.001 to 0.5 before
                                            // this runs, the same range save() clamps to, so the
                                            // echoed value matches what is stored.
                                            float value = getFloat(ctx, "value");
                                            SmoothCameraConfig.INSTANCE.smoothness = value;
                                            SmoothCameraConfig.save();
                                            send("Smoothness: " + value);
                                            return 1;
                                        })))

                        .then(literal("f5")
                                .then(argument("value", floatArg(0.001f, 0.1f))
                                        .executes(ctx -> {
                                            // The range 0.001 to 0.1 matches validate(); the
                                            // controller multiplies this value by 10, so 0.1 makes
                                            // the third-person distance reach its target in a
                                            // single step.
                                            float value = getFloat(ctx, "value");
                                            SmoothCameraConfig.INSTANCE.smoothnessf5 = value;
                                            SmoothCameraConfig.save();
                                            send("F5 Smoothness: " + value);
                                            return 1;
                                        })))
        ));
    }

    private static void send(String text) {
        // Each message gets the mod prefix and goes only to the local player.
        Minecraft.getInstance().player.sendSystemMessage(Component.literal("[SmoothCamera] " + text));
    }
}
