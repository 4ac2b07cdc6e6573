/*
 * Base class for toolbar entries. Subclasses build the view in createView, and inflate applies the
 * shared id, visibility, enabled state and click listener. An item built without a listener keeps
 * its inflated id and loses its background.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ToolbarItem {
    private final int id;

    private final View.OnClickListener listener;

    /**
     * No code in this class changes enabled or hidden after construction, so views come out
     * enabled and visible.
     */
    private boolean enabled;
    private boolean hidden;

    ToolbarItem(final byte b) {
        this();
    }

    ToolbarItem(final View.OnClickListener onClickListener, final int n, final byte b) {
        this(onClickListener, n);
    }

    private ToolbarItem(final View.OnClickListener onClickListener, final int id) {
        this.enabled = true;
        this.listener = onClickListener;
        this.id = id;
    }

    private ToolbarItem() {
        this(null, -1);
    }

    protected abstract View createView(final ViewGroup parent, final LayoutInflater inflater);

    final View inflate(final ViewGroup viewGroup, final LayoutInflater layoutInflater) {
        final View view = this.createView(viewGroup, layoutInflater);
        // NO_ID leaves the id alone; any other value overrides the inflated view's id.
        if (this.id != View.NO_ID) {
            view.setId(this.id);
        }
        if (this.hidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setEnabled(this.enabled);
        if (this.listener != null) {
            view.setOnClickListener(this.listener);
        }
        else {
            // Resource 0 removes the background of views that have no click listener.
            view.setBackgroundResource(0);
        }
        return view;
    }
}
