/*
 * Caches the child views of an entry or group row and fixes the width of the date column. The
 * holder stores itself as the row view's plain tag so bindView can reuse it. It also records the
 * adapter's refreshCount, so a later time-format change forces a new holder and a new width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageView;

import java.util.Date;

final class HistoryViewHolder {

    public final TextView dateView;
    public final StylingImageView iconView;
    public final TextView titleView;
    public final TextView urlView;
    public final TextView countView;
    public final StylingImageView arrowIcon;
    public final int adapterVersion;

    public HistoryViewHolder(View itemView, HistoryAdapter adapter) {
        itemView.setTag(this);
        dateView = (TextView) itemView.findViewById(2131493600);
        titleView = (TextView) itemView.findViewById(2131493602);
        urlView = (TextView) itemView.findViewById(2131493603);
        countView = (TextView) itemView.findViewById(2131493604);
        arrowIcon = (StylingImageView) itemView.findViewById(2131493599);
        iconView = (StylingImageView) itemView.findViewById(2131493597);

        // Size the date column to fit a formatted sample time
        dateView.setText(adapter.utcTimeFormat.format(new Date(37980000L)));
        // Unspecified measure specs give the text's natural width, with no limit applied.
        dateView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ViewGroup dateContainer = (ViewGroup) dateView.getParent();
        ViewGroup.LayoutParams params = dateContainer.getLayoutParams();
        // The width is set on the date's parent rather than on the text view, so rows built under
        // the same format share one column width whatever time they show.
        params.width = dateView.getMeasuredWidth();
        dateContainer.setLayoutParams(params);

        adapterVersion = adapter.refreshCount;
    }

}
