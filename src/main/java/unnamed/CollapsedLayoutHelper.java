package unnamed;

final class CollapsedLayoutHelper extends TabBarLayoutHelper {
    final BaseToolbar tabBar3;

    CollapsedLayoutHelper(BaseToolbar tabBar) {
        super(tabBar);
        this.tabBar3 = tabBar;
    }

    @Override
    protected final int getBaseSize() {
        return 0;
    }

    /**
     * With the base 0, expandedSize becomes max(minSize, itemSize) and collapsedSize stays
     * minSize.
     */
    @Override
    protected final int getExtraSpacing() {
        return super.getExtraSpacing() + 1;
    }
}
