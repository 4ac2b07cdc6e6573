/*
 * Success handler for a feedback submission. It dismisses the dialog through the DialogInterface
 * from the button click, then shows a success toast with the dialog's context. The response value
 * is not used.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.widget.Toast;
import rx.functions.Action1;

final class SubmitSuccessCallback implements Action1 {
    final CommentDialog dialog;
    final DialogInterface dialogInterface;

    SubmitSuccessCallback(final CommentDialog dialog, final DialogInterface dialogInterface) {
        this.dialog = dialog;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void call(Object response) {
        this.dialogInterface.dismiss();
        Toast.makeText(this.dialog.getContext(), R.string.news_feed_submit_success, Toast.LENGTH_SHORT).show();
    }
}
