/*
 * Bus subscriber that dismisses the favorites fragment when the folder it shows is reported, or
 * when a navigation comes from favorites.
 */
package unnamed;

import com.squareup.otto.Subscribe;

final class FragmentEventSubscriber {
  final FavoritesFragment fragment;

  FragmentEventSubscriber(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Subscribe
  public final void onFolderChanged(PageHolder holder) {
    if (holder.page == fragment.folder) {
      // Cleared before dismissing so that dismiss does not write the title back into this folder.
      fragment.folder = null;

      fragment.dismiss();
    }
  }

  @Subscribe
  public final void onDataChanged(NavigationRequest data) {
    if (data.showsUi == TabOpenSource.Favorite) {
      fragment.dismiss();
    }
  }
}
