package me.smoothcamera.client.a;

import net.minecraft.world.phys.Vec3;

public class SmoothCameraController {
    // Сохраняем вычисленный отступ, чтобы плавно его "гасить"
    private Vec3 offset = Vec3.ZERO;
    private Vec3 lastPlayerPos = null;
    private float currentF5Dist = 0f;
    // Game time of each easing's last frame, so both follow time and not the frame rate.
    private int ticks = 0;
    private double offsetTime = 0, f5Time = 0;
    public static SmoothCameraController INSTANCE;

    public SmoothCameraController() {
        INSTANCE = this;
    }

    /**
     * Called once per tick. The first call only records the position.
     */
    public void tick(Vec3 currentPos) {
        ticks++;
        if (lastPlayerPos == null) {
            lastPlayerPos = currentPos;
            return;
        }

        double dist = currentPos.distanceTo(lastPlayerPos);

        // A move of over 4 blocks in one tick counts as a jump. Going from x=0 to x=10 adds -10,
        // so the camera starts at the old spot and glides over.
        if (dist > 4.0) {
            // При резком скачке позиции переносим разницу в отступ, чтобы камера догоняла плавно
            offset = offset.add(lastPlayerPos.subtract(currentPos));
        }

        lastPlayerPos = currentPos;
    }

    public Vec3 getOffset(float partialTicks) {
        double elapsed = ticks + partialTicks - offsetTime;
        offsetTime = ticks + partialTicks;
        if (!SmoothCameraConfig.INSTANCE.enabled || offset.equals(Vec3.ZERO)) return Vec3.ZERO;

        Vec3 currentOffset = offset;

        double decay = 1.0 - SmoothCameraConfig.INSTANCE.smoothness;
        // With smoothness 0.1, each tick of game time keeps 90% of the offset.
        double factor = Math.pow(decay, elapsed);

        offset = offset.scale(factor);

        if (offset.lengthSqr() < 0.0001) offset = Vec3.ZERO;

        // Returns the value before decay, so the first frame after a jump shows the full offset.
        return currentOffset;
    }
    /**
     * With smoothnessf5 0.006, each tick of game time closes 6% of the gap to the target.
     */
    public float getSmoothF5Dist(float tickDelta, boolean isFirstPerson) {
        double elapsed = ticks + tickDelta - f5Time;
        f5Time = ticks + tickDelta;
        float target = isFirstPerson ? 0f : 4f;
        // currentF5Dist плавно движется к target
        currentF5Dist += (target - currentF5Dist) * (1 - Math.pow(1 - SmoothCameraConfig.INSTANCE.smoothnessf5 * 10f, elapsed));

        // Чтобы не было микро-дрожания в самом конце, подрезаем результат
        if (Math.abs(currentF5Dist - target) < 0.001f) currentF5Dist = target;

        return currentF5Dist;
    }
}
