/*
 * Tablet layout helper that sizes the side toolbar and pads the tab strip to match it.
 * computeSizes saves the helper's item size as padding and hides the menu icon and another tab-bar
 * button while collapsed, and updateLayout applies that padding. getCurrentSize shrinks the
 * reported size as the omni layout hides.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.bar.OmniLayout;
import com.opera.android.bar.tablet.TabletTabBar;

final class TabletStateHolder
extends TabBarLayoutHelper {
    private int savedPadding;
    private final TabletTabBar tabletTabBar;
    final TabletToolbar toolbar;
    private final ImageView menuIcon;

    TabletStateHolder(TabletToolbar tabletToolbar) {
        super(tabletToolbar);
        this.toolbar = tabletToolbar;
        // Built from createStateHolder inside the BaseToolbar constructor, after root has been
        // assigned, so these lookups already work.
        this.menuIcon = (ImageView)ViewFinder.find(this.toolbar.root, 2131493236);
        this.menuIcon.setImageDrawable(DrawableUtils.loadThemedIcon(this.toolbar.root.getContext()));
        this.tabletTabBar = (TabletTabBar)ViewFinder.find(this.toolbar.root, 2131493935);
    }

    @Override
    protected final void updateLayout() {
        super.updateLayout();
        boolean rtl = AppInfo.isRtl(this.toolbar.root);
        TabletTabBar tabletTabBar = this.tabletTabBar;
        int padding = this.savedPadding;
        // The tab bar leaves room for the side toolbar on its start edge
        if (rtl) {
            tabletTabBar.setPadding(padding, tabletTabBar.getPaddingTop(), tabletTabBar.getPaddingRight(), tabletTabBar.getPaddingBottom());
        } else {
            tabletTabBar.setPadding(tabletTabBar.getPaddingLeft(), tabletTabBar.getPaddingTop(), padding, tabletTabBar.getPaddingBottom());
        }
    }

    @Override
    protected final void computeSizes(Context context, boolean collapsed) {
        super.computeSizes(context, collapsed);
        // The padding is captured after the superclass has recomputed itemSize for the new
        // collapsed state.
        this.savedPadding = this.itemSize;
        this.menuIcon.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        // This button and the menu icon follow the same rule: both are GONE when collapsed and
        // both are VISIBLE otherwise.
        ViewFinder.find(this.toolbar.root, 2131493239).setVisibility(!collapsed ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final int getBaseSize() {
        return 0;
    }

    @Override
    protected final int getExtraSpacing() {
        return super.getExtraSpacing() + 1;
    }

    @Override
    protected final int getCurrentSize() {
        float visibleFraction = 1.0f - OmniLayout.getHideProgress(this.toolbar.actionBar.omniLayout);
        // Scales the size by how much of the omni layout is still visible: a size of 50 at hide
        // progress 0.25 gives 50 × 0.75 = 37.5, which truncates to 37, and a fully hidden layout
        // gives 0.
        return (int)((float)super.getCurrentSize() * visibleFraction);
    }
}
