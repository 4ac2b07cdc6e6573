/*
 * Screen for one permission type: an expandable list fed by a PermissionAdapter whose child rows
 * are origins, a search box, a button that shows and changes the type's default status, and a
 * reset button. onCreateView builds the view and wires the listener classes, and each listener
 * holds this fragment to read its adapter, permissionType or rootView. The adapter is created in
 * the constructor, so it exists before the view. The PermissionEventSubscriber is registered in
 * onCreateView and unregistered in onDestroyView, so permission changes refilter the list only
 * while the view exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.settings.StatusButton;

public final class PermissionListFragment extends BaseFragment
   implements View.OnClickListener {
   /**
    * Shared with the listeners: the query listener, the child-click listener and the event
    * subscriber all go through this adapter.
    */
   final PermissionAdapter adapter;
   private final PermissionEventSubscriber listener = new PermissionEventSubscriber(this, (byte)0);
   PermissionType permissionType;
   /**
    * Set in onCreateView. The panel hide and show listeners look views up through it, so they need
    * the view to have been created.
    */
   View rootView;

   public PermissionListFragment(int titleRes, PermissionType permissionType) {
      super(titleRes);
      this.itemView.setBinder(ToolbarItemBinder.create(new SingleItemProvider()));
      this.permissionType = permissionType;
      PermissionType type = this.permissionType;
      PermissionAdapter permissionAdapter = new PermissionAdapter(type);
      this.adapter = permissionAdapter;
   }

   /**
    * Expands every group. It is called after setting the adapter and again after each query, so
    * whatever groups the filter leaves are shown open.
    */
   void expandAllGroups(ExpandableListView listView) {
      int groupCount = this.adapter.getGroupCount();

      for(int index = 0; index < groupCount; ++index) {
         listView.expandGroup(index);
      }

   }

   @Override
   public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
      Activity activity = this.getActivity();
      Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
      return AppInfo.createAnimation(activity, animation, transit, enter, nextAnim);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      this.rootView = view;
      inflater.inflate(2130903416, this.contentContainer);
      SearchView searchView = (SearchView)this.rootView.findViewById(2131493551);
      searchView.setVisibility(View.VISIBLE);
      ExpandableListView listView = (ExpandableListView)this.rootView.findViewById(2131493858);
      listView.setAdapter(this.adapter);
      this.expandAllGroups(listView);
      searchView.setIconifiedByDefault(true);
      searchView.setQueryHint(this.getString(2131296882));
      searchView.setOnQueryTextListener(new PermissionQueryListener(this, listView));
      searchView.setOnSearchClickListener(new HidePanelClickListener(this));
      searchView.setOnCloseListener(new ShowPanelOnCloseListener(this));
      listView.setOnChildClickListener(new ChildClickListener(this));
      StatusButton statusButton = (StatusButton)this.rootView.findViewById(2131493857);
      // Fills the label and subtitle before the click listener is attached;
      // PermissionMenuItemListener calls updateStatusButton again after each change.
      this.updateStatusButton(statusButton);
      // Only these three statuses are offered, and their order sets the menu item ids.
      PermissionStatus[] statuses = new PermissionStatus[]{PermissionStatus.ASK, PermissionStatus.GRANTED, PermissionStatus.DENIED};
      statusButton.setOnClickListener(new DefaultStatusMenuClickListener(this, statuses, statusButton));
      ((Button)this.rootView.findViewById(2131493787)).setOnClickListener(new ResetPermissionsClickListener(this));
      EventBus.register(this.listener);
      return this.rootView;
   }

   /**
    * The label is the permission name and the subtitle is the type's current default status read
    * from PermissionManager.
    */
   final void updateStatusButton(StatusButton button) {
      button.setLabel(AppInfo.getPermissionLabel(this.permissionType));
      PermissionStores.getDefaultStore();
      PermissionStatus status = PermissionManager.getDefaultStatus(this.permissionType);
      button.setSubtitle(AppInfo.getStatusLabel(status));
   }

   @Override
   public final void onDestroyView() {
      // Matches the register in onCreateView, so permission events stop refiltering the list once
      // the view is gone.
      EventBus.unregister(this.listener);
      super.onDestroyView();
   }
}
