package unnamed;

/**
 * Numeric helpers for animations.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** Linear interpolation; a fraction outside 0..1 extrapolates. */
    public static float lerpFloat(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
