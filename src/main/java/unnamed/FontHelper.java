package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Gives text views the app font: the sans-serif family, keeping each view's own style.
 */
final class FontHelper {
    private FontHelper() {
    }

    static void applyFont(TextView view) {
        Typeface current = view.getTypeface();
        view.setTypeface(Typeface.create("sans-serif", current != null ? current.getStyle() : Typeface.NORMAL));
    }
}
