/*
 * Hooks the vanilla camera after it aligns with its entity each frame, adding the controller's
 * decaying jump offset to the position and then easing the switch between first and third person.
 * Both controller calls advance their own frame clocks, so they run on every enabled frame.
 */
package me.smoothcamera.client.mixin;

import me.smoothcamera.client.SmoothcameraClient;
import me.smoothcamera.client.a.SmoothCameraConfig;

import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class MixinCamera {

    @Shadow private Vec3 position;
    @Shadow private boolean detached;

    @Shadow protected abstract void setPosition(Vec3 pos);
    @Shadow protected abstract void move(float dx, float dy, float dz);

    @Inject(method = "alignWithEntity", at = @At("RETURN"))
    private void smoothcamera$afterAlign(float partialTicks, CallbackInfo ci) {
        if (!SmoothCameraConfig.INSTANCE.enabled) return;
        if (SmoothcameraClient.camera == null) return;

        Vec3 offset = SmoothcameraClient.camera.getOffset(partialTicks);
        if (!offset.equals(Vec3.ZERO)) {
            setPosition(this.position.add(offset));
        }

        // Runs even when the offset is zero; passing !detached sets the target to 0 in first
        // person and 4 when detached.
        float smoothDist = SmoothcameraClient.camera.getSmoothF5Dist(partialTicks, !detached);

        if (!detached && smoothDist > 0.01f) {
            move(-smoothDist, 0.0f, 0.0f);
        } else if (detached) {
            // The shift is 4 minus the eased distance: 1 gives 3, and 4 gives none. Its sign is
            // the opposite of the first-person pull-back.
            move(4.0f - smoothDist, 0.0f, 0.0f);
        }
    }
}
