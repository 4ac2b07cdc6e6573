/*
 * Success callback for the report request: ignores the response and shows the same toast resource
 * as the negative-feedback success handler.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class NewsReportSuccessHandler implements Action1 {
    final NewsReportSubmitListener parent;

    NewsReportSuccessHandler(NewsReportSubmitListener newsReportSubmitListener) {
        this.parent = newsReportSubmitListener;
    }

    @Override
    public final void call(Object result) {
        Toast.makeText(AppServices.getContext(), 2131297064, Toast.LENGTH_SHORT).show();
    }
}
