/*
 * Opens a SearchFragment on click by posting a FragmentNavigation on the EventBus, with the same
 * transit value the other permission screens pass.
 */
package unnamed;

import android.view.View;

final class DefaultActionClickListener implements View.OnClickListener {
   final PermissionsPageFragment owner;

   DefaultActionClickListener(PermissionsPageFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SearchFragment fragment = new SearchFragment();
      FragmentNavigation navigation = FragmentNavigation.forFragmentTransit(fragment, 4099);
      EventBus.post(navigation);
   }
}
