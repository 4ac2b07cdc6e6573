/*
 * Enables the comment bar's submit button only while its text has content after trimming, and
 * rechecks on every change. For example, "  " trims to length 0 and disables the button, while "
 * hi " enables it.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.bar.BottomCommentNavigationBar;

public final class SendButtonEnabler extends SimpleTextWatcher {
    final BottomCommentNavigationBar bar;

    public SendButtonEnabler(BottomCommentNavigationBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Null text disables the button instead of being trimmed.
        if (text == null) {
            BottomCommentNavigationBar.getSubmitButton(bar).setEnabled(false);
        } else {
            BottomCommentNavigationBar.getSubmitButton(bar).setEnabled(TextUtils.getTrimmedLength(text.toString()) > 0);
        }
    }
}
