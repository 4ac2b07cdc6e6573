/*
 * Holds the views of a find bar: the root view is passed in, and callers assign the container,
 * labels and close button to the public fields later. isVisible reports whether the container is
 * showing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.custom_views.StylingImageButton;

public final class FindBarViews {
    public ViewGroup container;
    public TextView label;
    public TextView actionView;
    public StylingImageButton closeButton;
    public final View view;

    public FindBarViews(View v) {
        view = v;
    }

    /**
     * A container that has not been assigned yet counts as not visible.
     */
    public final boolean isVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    /**
     * closeButton and actionView must be assigned before these setters run.
     */
    public final void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public final void setActionListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }
}
