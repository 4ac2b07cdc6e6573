package unnamed;

import android.widget.Toast;

/**
 * Shows the same short confirmation toast as a report success. The result is ignored.
 */
final class NegativeFeedbackSuccessHandler implements ResultCallback2 {
    final NegativeFeedbackSubmitListener parent;

    NegativeFeedbackSuccessHandler(NegativeFeedbackSubmitListener negativeFeedbackSubmitListener) {
        this.parent = negativeFeedbackSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297064, 0).show();
    }
}
