/*
 * Collapsed layout where getBaseSize is 0 and getExtraSpacing is 1. With itemSize 48 and minSize
 * 32, computeSizes gives collapsedSize 32 and expandedSize 48.
 */
package unnamed;

final class CollapsedLayoutHelper extends TabBarLayoutHelper {

    CollapsedLayoutHelper(BaseToolbar tabBar) {
        super(tabBar);
    }

    @Override
    protected final int getBaseSize() {
        return 0;
    }

    @Override
    protected final int getExtraSpacing() {
        return super.getExtraSpacing() + 1;
    }
}
