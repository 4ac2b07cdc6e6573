package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Focuses the text field and shows its keyboard. While the keyboard is not accepted (the window
 * may not have focus yet), it tries again after a short delay, at most ten times in all.
 */
final class FocusRetryRunnable implements Runnable {
    private static final int MAX_ATTEMPTS = 10;
    private static final long RETRY_DELAY_MS = 100;

    private final EditText editText;
    private final AtomicInteger attempts;
    private final Handler handler;

    FocusRetryRunnable(EditText editText, AtomicInteger attempts, Handler handler) {
        this.editText = editText;
        this.attempts = attempts;
        this.handler = handler;
    }

    @Override
    public final void run() {
        editText.requestFocus();
        InputMethodManager inputMethods =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!inputMethods.showSoftInput(editText, 0) && attempts.incrementAndGet() < MAX_ATTEMPTS) {
            handler.postDelayed(this, RETRY_DELAY_MS);
        }
    }
}
