package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Mirrors drawables for right-to-left layouts.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /** Whether the drawable is drawn mirrored in a right-to-left layout. */
    public static boolean canMirror(Drawable drawable) {
        return DrawableCompat.isAutoMirrored(drawable);
    }

    /** Gives the drawable the layout direction, so that an auto-mirrored one flips for RTL. */
    public static void mirror(Drawable drawable, int layoutDirection) {
        if (drawable != null) {
            DrawableCompat.setLayoutDirection(drawable, layoutDirection);
        }
    }
}
