/*
 * On perform, sets the stored text on the object that TextInputLayout.c returns for the layout,
 * then changes the performing view's visibility to 4.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;

public final class TextInputClearListener extends ViewAction {
    final TextInputLayout layout;
    final CharSequence text;

    public TextInputClearListener(TextInputLayout textInputLayout, CharSequence charSequence) {
        super();
        this.layout = textInputLayout;
        this.text = charSequence;
    }

    @Override
    public final void perform(View view) {
        TextInputLayout.c(this.layout).setText(this.text);
        view.setVisibility(4);
    }
}
