/*
 * Base class with empty callbacks, so TabModel observers override only the events they need.
 */
package unnamed;

public class TabModelObserver {
    public void onTabMoved(Tab2 tab, Tab2 fromIndex) {
    }

    public void onTabRemoved(Tab2 tab) {
    }

    public void onCountChanged(int count) {
    }

    public void onTabSelected(Tab2 previous, Tab2 selected) {
    }
}
