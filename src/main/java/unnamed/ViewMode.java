/*
 * The two list modes, each carrying a resource id. BookmarksAdapter refreshes the selection count
 * only in EDIT.
 */
package unnamed;

public enum ViewMode {
    NORMAL(2130837601),
    EDIT(2130837599);
    
    public final int resId;

    private ViewMode(int resId) {
        this.resId = resId;
    }
}
