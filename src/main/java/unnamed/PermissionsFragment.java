/*
 * Shows and edits the permissions of one site origin. onCreateView builds a PermissionListAdapter
 * and adds its rows once into a linear layout, with this fragment as every row's click listener.
 * onClick does one of two things. For the reset control, it clears the origin and leaves the
 * screen. For a permission row, it opens a menu of ASK, GRANTED and DENIED whose pick
 * PermissionMenuClickListener applies. PermissionsObserver is registered while the view exists and
 * reloads the adapter's data when permissions change.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.settings.IconStatusButton;
import com.opera.android.settings.StatusView;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-visible so PermissionsObserver can reload it.
     */
    PermissionListAdapter adapter;
    private final PermissionsObserver observer;
    private View contentView;
    /**
     * Also read by PermissionMenuClickListener when it saves a choice.
     */
    String siteOrigin;

    public PermissionsFragment(String siteOrigin) {
        super(2131296874);
        this.observer = new PermissionsObserver(this, (byte) 0);
        this.siteOrigin = siteOrigin;
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AppInfo.createAnimation(getActivity(), super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        layoutInflater.inflate(2130903368, this.contentContainer);
        ((StatusView) this.contentView.findViewById(2131493785)).setDescription(this.siteOrigin);
        LayoutDirectionLinearLayout layoutDirectionLinearLayout = (LayoutDirectionLinearLayout) this.contentView.findViewById(2131493786);
        this.adapter = new PermissionListAdapter(this.siteOrigin);
        EventBus.register(this.observer);
        int count = this.adapter.getCount();
        // The container is a plain linear layout, not an adapter view, so each row is built
        // through getView and added by hand.
        for (int i = 0; i < count; i++) {
            View view = this.adapter.getView(i, null, layoutDirectionLinearLayout);
            layoutDirectionLinearLayout.addView(view);
            // Every row shares this listener; onClick tells rows from other views by the parent's
            // id.
            view.setOnClickListener(this);
        }
        this.contentView.findViewById(2131493787).setOnClickListener(this);
        return this.contentView;
    }

    @Override
    public final void onDestroyView() {
        EventBus.unregister(this.observer);
        super.onDestroyView();
    }

    @Override
    public final void onClick(View view) {
        // Reset control: clears every stored permission for the origin and pops this screen at
        // once.
        if (view.getId() == 2131493787) {
            PermissionStores.getDefaultStore().resetOrigin(this.siteOrigin);
            getFragmentManager().popBackStackImmediate();
            return;
        }
        View parent = (View) view.getParent();
        // Any click whose parent is not the rows container is handed to the base fragment.
        if (parent == null || parent.getId() != 2131493786) {
            super.onClick(view);
            return;
        }
        // A permission row was tapped: offer the possible statuses in a menu
        PermissionStatus[] permissionStatusArr = new PermissionStatus[]{PermissionStatus.ASK, PermissionStatus.GRANTED, PermissionStatus.DENIED};
        // Positions in this list become the menu item ids that PermissionMenuClickListener looks
        // up.
        ArrayList arrayList = new ArrayList(Arrays.asList(permissionStatusArr));
        Pair pair = (Pair) view.getTag();
        PermissionType permissionType = (PermissionType) pair.first;
        IconStatusButton iconStatusButton = (IconStatusButton) view;
        MenuDialogFragment menuDialogFragment = new MenuDialogFragment(AppServices.getContext());
        menuDialogFragment.itemClickListener = new PermissionMenuClickListener(this, arrayList, permissionType, iconStatusButton);
        ContextMenu menu = menuDialogFragment.menu;
        // For example, a current status of GRANTED gives index 1. A status outside these three
        // gives -1 and leaves no item checked.
        int indexOf = arrayList.indexOf(PermissionStores.getDefaultStore().getPermissions(this.siteOrigin).getStatus(permissionType, null));
        for (int i = 0; i < arrayList.size(); i++) {
            menu.add(1, i, 0, AppInfo.getStatusLabel((PermissionStatus) arrayList.get(i))).setChecked(i == indexOf);
        }
        menu.setHeaderTitle(AppInfo.getPermissionLabel(permissionType));
        // Exclusive, so the three statuses show as a single choice.
        menu.setGroupCheckable(1, true, true);
        // The dialog is shown by posting it on the event bus rather than adding it here.
        EventBus.post(new FragmentHolder(menuDialogFragment));
        DialogLayoutFragment.attachWidthListener(getView().findViewById(2131493111), menuDialogFragment);
    }
}
