/*
 * Error callback for the negative-feedback request: ignores the error value and shows a short
 * toast from a string resource using the application context.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class NegativeFeedbackErrorHandler implements Action1 {
    final NegativeFeedbackSubmitListener parent;

    NegativeFeedbackErrorHandler(NegativeFeedbackSubmitListener negativeFeedbackSubmitListener) {
        this.parent = negativeFeedbackSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297065, Toast.LENGTH_SHORT).show();
    }
}
