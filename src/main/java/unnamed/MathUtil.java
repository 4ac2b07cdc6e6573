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

    /** Linear interpolation between two ints, rounded to the nearest. */
    public static int lerpInt(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
