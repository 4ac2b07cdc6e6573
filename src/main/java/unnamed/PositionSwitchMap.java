/*
 * Maps DrawablePosition values, which start at 1, to the case numbers 1 to 4 used in
 * DrawableTouchHelper.onTouch. Each NoSuchFieldError catch skips one missing constant, leaving its
 * entry 0, which no case matches.
 */
package unnamed;

final class PositionSwitchMap {
    static final int[] switchMap;

    static {
        switchMap = new int[(DrawablePosition.values().length)];
        try {
            switchMap[DrawablePosition.LEFT - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[DrawablePosition.TOP - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            switchMap[DrawablePosition.RIGHT - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            switchMap[DrawablePosition.BOTTOM - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
