/*
 * Accessibility delegate that makes a TextInputLayout report itself by class name and expose its
 * hint, edit text and error. Events get the class name and the hint as extra text. Node info gets
 * the class name, the hint as its text, a label link to the EditText, and an invalid flag with the
 * error text.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {
    final TextInputLayout layout;

    private TextInputAccessibilityDelegate(final TextInputLayout layout) {
        this.layout = layout;
    }

    public TextInputAccessibilityDelegate(final TextInputLayout textInputLayout, final byte b) {
        this(textInputLayout);
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(TextInputLayout.class.getSimpleName());
    }

    @Override
    public final void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        final CharSequence hint = this.layout.getHint();
        // A null or empty hint adds nothing to the event text.
        if (!TextUtils.isEmpty(hint)) {
            accessibilityEvent.getText().add(hint);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setClassName(TextInputLayout.class.getSimpleName());
        final CharSequence hint = this.layout.getHint();
        if (!TextUtils.isEmpty(hint)) {
            // The hint becomes the node's text only when it is non-empty; otherwise the node text
            // stays as the superclass set it.
            nodeInfo.setText(hint);
        }
        // The label link is set only when the layout has an EditText.
        if (this.layout.getEditText() != null) {
            final EditText editText = this.layout.getEditText();
            nodeInfo.setLabelFor(editText);
        }
        CharSequence text;
        // A null or empty error leaves the node valid with no error.
        if (this.layout.getError() != null) {
            text = this.layout.getError();
        }
        else {
            text = null;
        }
        // For example, the error "Required" sets the node invalid with that error text, while an
        // empty error leaves both untouched.
        if (!TextUtils.isEmpty(text)) {
            nodeInfo.setContentInvalid(true);
            nodeInfo.setError(text);
        }
    }
}
