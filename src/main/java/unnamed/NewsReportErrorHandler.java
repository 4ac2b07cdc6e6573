package unnamed;

import android.widget.Toast;

/**
 * Shows a short failure toast and does not inspect the error.
 */
final class NewsReportErrorHandler implements ResultCallback2 {
    final NewsReportSubmitListener parent;

    NewsReportErrorHandler(NewsReportSubmitListener newsReportSubmitListener) {
        this.parent = newsReportSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297065, 0).show();
    }
}
