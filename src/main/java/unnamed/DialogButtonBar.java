/*
 * Holds the positive, neutral and negative DialogButton of a dialog and ties them to the button
 * views of a bar layout. Buttons can be configured before bind; bind looks up the three Button
 * views and replays each one's stored state. updateMargins then puts spacing between visible
 * neighbours, with a mirrored rule for right-to-left layouts, and DialogButton calls it whenever a
 * button's text is set on a bound view.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public final class DialogButtonBar {
    public final DialogButton negativeButton;
    public final DialogButton neutralButton;
    public final DialogButton positiveButton;
    /**
     * Null until bind; updateMargins does nothing before then, and DialogButton makes it visible
     * when any bound button gets text.
     */
    View view;

    public DialogButtonBar() {
        // The ids are the ones passed to click callbacks.
        this.positiveButton = new DialogButton(this, DialogInterface.BUTTON_POSITIVE);
        this.neutralButton = new DialogButton(this, DialogInterface.BUTTON_NEUTRAL);
        this.negativeButton = new DialogButton(this, DialogInterface.BUTTON_NEGATIVE);
    }

    public final void bind(View view) {
        this.view = view;

        this.positiveButton.button = (Button) view.findViewById(R.id.positive_button);
        // Text is replayed only when one was set, so unset buttons keep the visibility the layout
        // gives them; the enabled flag is always replayed, and it defaults to true.
        if (this.positiveButton.text != null) {
            this.positiveButton.setTextAndListener(this.positiveButton.text, this.positiveButton.listener);
        }
        this.positiveButton.setEnabled(this.positiveButton.enabled);

        this.neutralButton.button = (Button) view.findViewById(R.id.neutral_button);
        if (this.neutralButton.text != null) {
            this.neutralButton.setTextAndListener(this.neutralButton.text, this.neutralButton.listener);
        }
        this.neutralButton.setEnabled(this.neutralButton.enabled);

        this.negativeButton.button = (Button) view.findViewById(R.id.negative_button);
        if (this.negativeButton.text != null) {
            this.negativeButton.setTextAndListener(this.negativeButton.text, this.negativeButton.listener);
        }
        this.negativeButton.setEnabled(this.negativeButton.enabled);
    }

    public final void updateMargins() {
        if (this.view != null) {
            // Spacing goes on a button's right margin only when some visible button sits to its
            // right.
            int spacing = this.view.getResources().getDimensionPixelOffset(R.dimen.button_bar_button_spacing);
            // Button order is mirrored, so the spacing goes on the other side
            if (AppInfo.isRtl(this.view)) {
                if (this.positiveButton.button != null) {
                    ViewGroup.MarginLayoutParams positiveParams = (ViewGroup.MarginLayoutParams) this.positiveButton.button.getLayoutParams();
                    if (positiveParams != null) {
                        // Right margin is spacing when the neutral or negative button is visible,
                        // else 0. Example with spacing 8: negative visible gives 8; neutral and
                        // negative both hidden give 0.
                        positiveParams.rightMargin = !this.neutralButton.isVisible() ? !this.negativeButton.isVisible() ? 0 : spacing : spacing;
                        this.positiveButton.button.setLayoutParams(positiveParams);
                    }
                }
                if (this.neutralButton.button != null) {
                    ViewGroup.MarginLayoutParams neutralParams = (ViewGroup.MarginLayoutParams) this.neutralButton.button.getLayoutParams();
                    if (neutralParams != null) {
                        // In the mirrored order the neutral button gets spacing only if the
                        // negative one is visible.
                        neutralParams.rightMargin = !this.negativeButton.isVisible() ? 0 : spacing;
                        this.neutralButton.button.setLayoutParams(neutralParams);
                        // Every path through the right-to-left branch returns, so the
                        // left-to-right margins below are never applied to mirrored layouts.
                        return;
                    }
                    return;
                }
                return;
            }
            if (this.negativeButton.button != null) {
                ViewGroup.MarginLayoutParams negativeParams = (ViewGroup.MarginLayoutParams) this.negativeButton.button.getLayoutParams();
                if (negativeParams != null) {
                    // Left to right the negative button comes first and gets spacing if the
                    // neutral or positive button is visible. Example with spacing 8 and only the
                    // negative button shown: 0.
                    negativeParams.rightMargin = !this.neutralButton.isVisible() ? !this.positiveButton.isVisible() ? 0 : spacing : spacing;
                    this.negativeButton.button.setLayoutParams(negativeParams);
                }
            }
            if (this.neutralButton.button != null) {
                ViewGroup.MarginLayoutParams neutralParams = (ViewGroup.MarginLayoutParams) this.neutralButton.button.getLayoutParams();
                if (neutralParams != null) {
                    // spacing is not read after this, so zeroing it only affects the neutral
                    // margin.
                    if (!this.positiveButton.isVisible()) {
                        spacing = 0;
                    }
                    neutralParams.rightMargin = spacing;
                    this.neutralButton.button.setLayoutParams(neutralParams);
                }
            }
        }
    }
}
