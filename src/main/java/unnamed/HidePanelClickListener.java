/*
 * When the search field opens, hides the panel in the owner's root view; ShowPanelOnCloseListener
 * shows it again when the search closes. It relies on rootView being set in onCreateView.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.PrivateLinearLayout;

final class HidePanelClickListener implements View.OnClickListener {
   final PermissionListFragment owner;

   HidePanelClickListener(PermissionListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      View rootView = this.owner.rootView;
      PrivateLinearLayout panel = (PrivateLinearLayout)rootView.findViewById(2131493067);
      panel.setVisibility(View.GONE);
   }
}
