/*
 * Resolves a tab in a given direction and receives attach and detach notices for tabs.
 */
package unnamed;

public interface TabStateHandler {
    Tab2 resolveTab(boolean forward, Tab2 tab);

    void onTabDetached(Tab2 tab);

    void onTabAttached(Tab2 tab);
}
