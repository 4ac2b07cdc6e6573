/*
 * Error callback for the report request: ignores the error and shows the same toast resource as
 * the negative-feedback error handler.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class NewsReportErrorHandler implements Action1 {
    final NewsReportSubmitListener parent;

    NewsReportErrorHandler(NewsReportSubmitListener newsReportSubmitListener) {
        this.parent = newsReportSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297065, Toast.LENGTH_SHORT).show();
    }
}
