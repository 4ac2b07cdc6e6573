/*
 * Lets a plain ActionMode.Callback be used where a Callback2 is needed: the four basic calls
 * return the wrapped callback's answers unchanged, and only the content rect depends on what the
 * wrapped callback is.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Hands every action mode callback on to the wrapped one; subclasses add to the calls they override.
 */
public class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    private final ActionMode.Callback delegate;

    public ActionModeCallbackWrapper(ActionMode.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return delegate.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return delegate.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return delegate.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        delegate.onDestroyActionMode(mode);
    }

    @Override
    public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        // A delegate that is itself a Callback2 places the floating toolbar's content rect; a
        // plain Callback falls back to Callback2's default, which fills the view's whole bounds.
        if (delegate instanceof ActionMode.Callback2) {
            ((ActionMode.Callback2) delegate).onGetContentRect(mode, view, outRect);
        } else {
            super.onGetContentRect(mode, view, outRect);
        }
    }
}
