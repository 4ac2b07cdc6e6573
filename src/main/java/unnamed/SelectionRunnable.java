/*
 * Starts a FocusRetryRunnable for the owner's EditText, giving it a new Handler and an attempt
 * counter that starts at zero. Each run creates a fresh counter.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicInteger;

final class SelectionRunnable implements Runnable {

    final TextResultListener owner;

    SelectionRunnable(TextResultListener owner) {
        this.owner = owner;
    }


    @Override
    public final void run() {
        EditText editTextP = owner.textView;
        // Handler() binds to the looper of the thread that runs this method, which is the UI
        // thread when it is posted with View.post.
        Handler mainHandler = new Handler();
        AtomicInteger attemptLimit = new AtomicInteger();
        FocusRetryRunnable attemptHandler = new FocusRetryRunnable(editTextP, attemptLimit, mainHandler);
        attemptHandler.run();
    }
}
