package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Update rules for the URL field: losing focus or pressing Done or Enter shows errors.
 */
class FocusEditorListener extends SimpleTextWatcher implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    final AddSpeedDialFragment fragment;

    private FocusEditorListener(AddSpeedDialFragment fragment) {
        this.fragment = fragment;
    }

    FocusEditorListener(AddSpeedDialFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.fragment.updateSaveButton(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The other test is an Enter key-down.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            this.fragment.updateSaveButton(true);
            ViewFinder.hideKeyboard(this.fragment.getView());
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When urlLayout shows no error, a non-empty edit enables Save without any URL check.
        // Otherwise the field is checked again with errors shown, on each keystroke.
        if (TextUtils.isEmpty(this.fragment.urlLayout.getError())) {
            if (!TextUtils.isEmpty(s)) {
                this.fragment.saveButton.setEnabled(true);
            }
        } else {
            this.fragment.updateSaveButton(true);
        }
    }
}
