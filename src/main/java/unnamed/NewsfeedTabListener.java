/*
 * Keeps the news feed bar in step with tabs: a tab's URL picks the bar's selected category, and
 * dialog requests and resumes refresh the bar's visibility.
 */
package unnamed;

final class NewsfeedTabListener extends NoOpTabObserver {

    final NewsfeedBarController owner;

    NewsfeedTabListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDialogRequested(Tab2 tab, boolean changed) {
        int index = this.owner.categories.getIndex(tab.getUrl());
        // An index of 0 leaves the selection unchanged; visibility is refreshed either way.
        if (index != 0) {
            this.owner.navigationBar.updateSelection(index);
        }
        this.owner.updateVisibility();
    }

    @Override
    public final void onResume(Tab2 tab) {
        this.owner.updateVisibility();
    }
}
