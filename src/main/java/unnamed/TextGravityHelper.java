/*
 * Keeps a TextView's horizontal gravity in line with its layout direction and its text. The
 * gravity field selects a mode: 1 leaves the view alone, 5 and 6 pick the start or end side, and 2
 * and 3 choose between them from hasText. refresh tracks hasText, which is false for password
 * fields. When hasText flips, refresh reapplies gravity for modes 2 and 3 and notifies every
 * OnChangeListener.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class TextGravityHelper<V extends TextView & RtlAware> {
    private final V view;
    public final List<OnChangeListener> listeners = new ArrayList();
    public int gravity = 1;
    public boolean hasText;

    private TextGravityHelper(V widget) {
        this.view = widget;
        // view must be assigned first because hasTextContent reads it.
        this.hasText = this.hasTextContent();
    }

    public static <V extends TextView & RtlAware> TextGravityHelper<V> attach(V view) {
        return new TextGravityHelper(view);
    }

    public final void refresh() {
        boolean hasTextContent = this.hasTextContent();
        if (hasTextContent != this.hasText) {
            this.hasText = hasTextContent;
            // Only modes 2 and 3 depend on hasText, so modes 5 and 6 need no reapply.
            boolean alignChanged = gravity == 2 || gravity == 3;

            if (alignChanged) {
                applyGravity();
            }

            for (OnChangeListener listener : listeners) {
                listener.onChanged();
            }

        }
    }

    /**
     * Mode 1 returns the input unchanged. Example: mode 3 with rtl true and hasText true gives
     * mode 6, then LEFT, so CENTER_VERTICAL | START becomes CENTER_VERTICAL | LEFT.
     */
    public final int computeGravity(int gravity) {
        int result = gravity;
        if (this.gravity != 1) {
            boolean rtl = this.view.isRtl();
            // Clear the horizontal gravity bits before applying the new side.
            int g = gravity & ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
            int mode = this.gravity;
            int side;
            // Modes 2 and 3 resolve to mode 5 or 6 depending on the text direction.
            while (true) {
                switch(mode) {
                    case 2:
                        // Example: an LTR layout with RTL text gives mode 6, then Gravity.RIGHT, so the
                        // text is right-aligned.
                        mode = rtl == this.hasText ? 5 : 6;
                        continue;
                    case 3:
                        mode = rtl == this.hasText ? 6 : 5;
                        continue;
                    case 5:
                        // Mode 5 takes the layout's start side and mode 6 its end.
                        side = rtl ? Gravity.RIGHT : Gravity.LEFT;
                        break;
                    case 6:
                        side = rtl ? Gravity.LEFT : Gravity.RIGHT;
                        break;
                    default:
                        // Any other mode, such as 4, leaves no horizontal bits set.
                        side = 0;
                        break;
                }
                break;
            }

            result = g | side;
        }

        return result;
    }

    public final void applyGravity() {
        if (this.gravity != 1) {
            this.view.setGravity(this.computeGravity(this.view.getGravity()));
        }
    }

    private boolean hasTextContent() {
        // Password-masked text always counts as false, whatever its characters.
        if (this.view.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return false;
        } else {
            String text = this.view.getText().toString();
            return AppInfo.isRtlText(view.getContext(), text);
        }
    }
}
