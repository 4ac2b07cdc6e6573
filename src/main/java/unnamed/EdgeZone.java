/*
 * Int constants for a drag direction. zoneOf maps a magnitude under 1 to MIDDLE, negatives to TOP
 * and positives to BOTTOM; for example, -5 gives TOP.
 */
package unnamed;

public final class EdgeZone {
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int MIDDLE = 3;
    private static final int[] VALUES = {TOP, BOTTOM, MIDDLE};

    public static int zoneOf(float distance) {
        return (Math.abs(distance) < 1) ? MIDDLE : (distance < 0) ? TOP : BOTTOM;
    }

    protected EdgeZone() {
    }
}
