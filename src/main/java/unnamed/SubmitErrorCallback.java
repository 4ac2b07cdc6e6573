/*
 * Error handler for a feedback submission, run on the main thread. A FeedException whose reason is
 * DUPLICATED shows the duplicate-specific toast. Any other failure, including other FeedException
 * reasons, shows the generic failure toast. The dialog stays open either way.
 */
package unnamed;

import com.opera.android.R;
import android.widget.Toast;
import rx.functions.Action1;

final class SubmitErrorCallback implements Action1 {
    final CommentDialog dialog;

    SubmitErrorCallback(final CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof FeedException) {
            FeedException ex = (FeedException) throwable;
            if (ErrorCode.DUPLICATED.equals(ex.reason)) {
                Toast.makeText(this.dialog.getContext(), R.string.np_feedback_dialog_Submit_failed_duplicated, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this.dialog.getContext(), R.string.np_feedback_dialog_Submit_failed, Toast.LENGTH_SHORT).show();
    }
}
