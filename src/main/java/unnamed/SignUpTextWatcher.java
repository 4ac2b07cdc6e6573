package unnamed;

import android.text.TextUtils;

final class SignUpTextWatcher extends SimpleTextWatcher
{
    final SignUpFragment fragment;

    SignUpTextWatcher(SignUpFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Any edit hides the error. Submit is enabled once the name is non-empty, whatever the
     * e-mail.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        boolean notEmpty = !TextUtils.isEmpty(fragment.nameField.getText());
        fragment.submitButton.setEnabled(notEmpty);
        fragment.hideError();
    }
}
