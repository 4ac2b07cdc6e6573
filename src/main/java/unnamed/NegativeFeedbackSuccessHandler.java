/*
 * Success callback for the negative-feedback request: ignores the response and shows a short toast
 * from a string resource using the application context.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class NegativeFeedbackSuccessHandler implements Action1 {
    final NegativeFeedbackSubmitListener parent;

    NegativeFeedbackSuccessHandler(NegativeFeedbackSubmitListener negativeFeedbackSubmitListener) {
        this.parent = negativeFeedbackSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297064, Toast.LENGTH_SHORT).show();
    }
}
