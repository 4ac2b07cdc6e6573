/*
 * Removes a closed tab from NewsfeedBarController's seenArticles, so the set does not keep tabs
 * that no longer exist.
 */
package unnamed;

final class TabRemovedListener extends TabModelObserver {

    final NewsfeedBarController owner;

    TabRemovedListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabRemoved(Tab2 tab) {
        this.owner.seenArticles.remove(tab);
    }
}
