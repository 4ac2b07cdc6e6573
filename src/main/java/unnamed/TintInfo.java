/*
 * Holds a tint list and color filter together with the last applied color, so callers can tell
 * whether a new drawable state changes that color.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;

public final class TintInfo {
    public ColorStateList tintList;
    ColorFilter colorFilter;
    /**
     * getColorForState also returns -1 when there is no tint list or no match, so with no tint
     * list hasStateChanged stays false.
     */
    int stateColor = -1;

    TintInfo() {
    }

    final int getColorForState(int[] state) {
        return this.tintList != null ? this.tintList.getColorForState(state, -1) : -1;
    }

    public final boolean hasStateChanged(int[] state) {
        return this.stateColor != getColorForState(state);
    }
}
