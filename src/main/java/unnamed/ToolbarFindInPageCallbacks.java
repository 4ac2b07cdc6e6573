/*
 * Callbacks the find-in-page bar uses to take room from the toolbar and give it back. show hides
 * the current content, switches the layout helper to collapsed sizes, sets the content margin at
 * once, slides the side toolbar away and re-lays out. hide reverses these steps, but only while
 * the action bar is in find-in-page mode.
 */
package unnamed;

import android.view.ViewGroup;

final class ToolbarFindInPageCallbacks
implements FindInPageCallbacks {
    final BaseToolbar toolbar;

    ToolbarFindInPageCallbacks(BaseToolbar baseToolbar) {
        this.toolbar = baseToolbar;
    }

    @Override
    public final void show() {
        ((BaseActivity) this.toolbar.root.getContext()).hideCurrentContent();
        this.toolbar.stateHolder.computeSizes(this.toolbar.root.getContext(), true);
        boolean rtl = AppInfo.isRtl(this.toolbar.root);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.toolbar.contentView.getLayoutParams();
        // The layout params are reapplied only when setStartMargin reports that it changed the
        // margin.
        if (AppInfo.setStartMargin(rtl, marginLayoutParams, this.toolbar.stateHolder.getCurrentSize())) {
            this.toolbar.contentView.setLayoutParams(marginLayoutParams);
        }
        this.toolbar.setToolbarShown(false, true);
        this.toolbar.reset();
        // The onShow and onHide hooks let PhoneToolbar re-check its container.
        this.toolbar.onShow();
    }

    @Override
    public final void hide() {
        // hide sets the mode back to DEFAULT, so a second call does nothing.
        if (this.toolbar.actionBar.barMode == LoadState.FIND_IN_PAGE) {
            this.toolbar.host.setFindInPageVisible(false);
            this.toolbar.setActionBarCount(LoadState.DEFAULT);
            this.toolbar.stateHolder.computeSizes(this.toolbar.root.getContext(), false);
            boolean rtl = AppInfo.isRtl(this.toolbar.root);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)this.toolbar.contentView.getLayoutParams();
            if (AppInfo.setStartMargin(rtl, marginLayoutParams, this.toolbar.stateHolder.getCurrentSize())) {
                this.toolbar.contentView.setLayoutParams(marginLayoutParams);
            }
            this.toolbar.setToolbarShown(true, true);
            this.toolbar.reset();
            this.toolbar.onHide();
        }
    }
}
