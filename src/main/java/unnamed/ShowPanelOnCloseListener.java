/*
 * Shows the panel again when the search view closes, undoing HidePanelClickListener.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.PrivateLinearLayout;

final class ShowPanelOnCloseListener implements android.support.v7.widget.SearchView.OnCloseListener {
   final PermissionListFragment owner;

   ShowPanelOnCloseListener(PermissionListFragment owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onClose() {
      PrivateLinearLayout panel = (PrivateLinearLayout)this.owner.rootView.findViewById(2131493067);
      panel.setVisibility(View.VISIBLE);
      // Returning false lets the search view run its own close handling, clearing the query and
      // collapsing.
      return false;
   }
}
