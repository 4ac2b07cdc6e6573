/*
 * Fills a URL field when a title result arrives. It converts the scheme, enables and fills the
 * field, and enables the dialog's positive button.
 */
package unnamed;

import android.widget.EditText;

public final class TextResultListener implements TitleCallback {

    final EditText textView;
    final CustomDialog resultCallback;

    public TextResultListener(EditText textView, CustomDialog resultCallback) {
        this.textView = textView;
        this.resultCallback = resultCallback;
    }


    @Override
    public final void onTitleReady(String resultTitle) {
        // Posted first but run only after this callback returns, so the focus retries start with
        // the text and focus already in place.
        textView.post(new SelectionRunnable(this));
        String readyUrl = UrlUtils.chromeToOperaScheme(resultTitle);
        textView.setEnabled(true);
        textView.setText(readyUrl);
        // Selecting the whole text lets the first keystroke replace it.
        textView.setSelection(0, readyUrl.length());
        textView.requestFocus();
        resultCallback.setPositiveEnabled(true);
    }
}
