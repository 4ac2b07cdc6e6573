/*
 * Dismisses the favorites fragment on any click on the view it is attached to.
 */
package unnamed;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
  final FavoritesFragment fragment;

  FragmentClickListener(FavoritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.dismiss();
  }
}
