/*
 * Computes and applies the start margin, end margin and height of the toolbar's content view.
 * Subclasses choose how many items wide the collapsed and expanded widths are; computeSizes must
 * run before updateLayout, because the widths default to 0. In updateLayout the start margin uses
 * collapsedSize and the end margin uses a target chosen from the toolbar's hidden and pending
 * flags.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class TabBarLayoutHelper {
    /**
     * Private, so subclasses reach it only through getTargetSize.
     */
    private int expandedSize;
    protected int collapsedSize;
    protected int minSize;
    final BaseToolbar tabBar;
    protected final int defaultSize;
    protected final int itemSize;

    TabBarLayoutHelper(BaseToolbar tabBar) {
        this.tabBar = tabBar;
        Context ctx = tabBar.root.getContext();
        // Read from a theme attribute, and used as the fixed content height in updateLayout.
        this.defaultSize = AppInfo.getDimensionFromAttr(ctx, 2130772085);
        this.itemSize = ctx.getResources().getDimensionPixelSize(2131427506);
    }

    protected void updateLayout() {
        int start = getCurrentSize();
        // The end margin follows tabBar.hidden: expandedSize when it is true and minSize when it
        // is false, or 0 while tabBar.pending is set.
        int end = getTargetSize(this.tabBar.hidden);
        int height = this.defaultSize;

        boolean changed = false;
        boolean isRtl = AppInfo.isRtl(this.tabBar.root);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.tabBar.contentView.getLayoutParams();
        // Both margins are always applied; the layout is only pushed when something changed.
        changed = changed | AppInfo.setStartMargin(isRtl, params, start);
        changed = AppInfo.setEndMargin(isRtl, params, end) || changed;
        // The height is reapplied even when no margin changed if it differs from defaultSize.
        if (changed || params.height != height) {
            params.height = height;
            this.tabBar.contentView.setLayoutParams(params);
        }
    }

    protected abstract int getBaseSize();

    protected void computeSizes(Context ctx, boolean isHidden) {
        // When hidden, every width is 0, so both margins are 0 on the next updateLayout.
        if (isHidden) {
            this.minSize = 0;
            this.expandedSize = 0;
            this.collapsedSize = 0;
        } else {
            this.minSize = ctx.getResources().getDimensionPixelSize(2131427668);
            // Each width is an item count times itemSize, but never below minSize; with itemSize
            // 48, minSize 32 and a count of 0, the result is 32.
            this.expandedSize = Math.max(this.minSize, this.itemSize * getExtraSpacing());
            this.collapsedSize = Math.max(this.minSize, this.itemSize * getBaseSize());
        }
    }

    /**
     * The default of 0 makes expandedSize fall back to minSize.
     */
    protected int getExtraSpacing() {
        return 0;
    }

    protected int getCurrentSize() {
        return this.collapsedSize;
    }

    /**
     * Despite its name, a true argument selects expandedSize here.
     */
    final int getTargetSize(boolean collapsed) {
        // A pending toolbar state overrides both cases and gives 0.
        if (this.tabBar.pending) {
            return 0;
        }
        if (collapsed) {
            return this.expandedSize;
        }
        return this.minSize;
    }
}
