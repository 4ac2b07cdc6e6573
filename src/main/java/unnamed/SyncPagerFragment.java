/*
 * Base fragment for a synced-content pager. It puts a ViewPager with a tab strip into its content
 * container. When sync status is 1 or 3 it shows items from getItems; otherwise it shows a loading
 * view with a sign-in overlay. It listens to SyncController: data changes redraw the items, and
 * state changes, resume and each tick re-arm a 15-second poll, which pause cancels. A back-stack
 * listener closes the fragment when the user returns to it while the status is still neither 1 nor
 * 3. Subclasses supply items, titles, dates, pages, list adapters and the loading view.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.SpacingPagerTabStrip;
import com.opera.android.op.OpURLColorTable;
import com.opera.android.sync.NativeSyncManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import android.support.v7.widget.RecyclerView;

public abstract class SyncPagerFragment<S> extends BaseFragment implements FragmentManager.OnBackStackChangedListener, SyncListener {
    static final OpURLColorTable colorTable;
    protected ViewPager pager;
    protected LayoutInflater inflater;
    private View loadingView;
    private boolean pendingReload;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pollRunnable = new PeriodicSyncRunnable(this);

    // Bundled site colour table; an empty table is used when the asset can't be read.
    static {
        byte[] array;
        InputStream stream = null;
        try {
            stream = AppServices.getContext().getAssets().open("lut_pruned.bin");
            array = new byte[stream.available()];
            stream.read(array);
        } catch (IOException e) {
            array = new byte[0];
        } finally {
            AppInfo.closeQuietly(stream);
        }
        colorTable = new OpURLColorTable(array, array.length);
    }

    public SyncPagerFragment(int layout) {
        super(R.layout.base_synced_fragment, layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater = LayoutInflater.from(getActivity());
        // Inflated against contentContainer without attaching, and added once the adapter is set.
        final View pagerLayout = this.inflater.inflate(AppInfo.resolveId(R.layout.synced_pager), contentContainer, false);
        final ViewPager pager = (ViewPager) pagerLayout.findViewById(R.id.pager);
        pager.setAdapter(new SyncPagerAdapter(this));
        contentContainer.addView(pagerLayout);
        pager.setOnPageChangeListener(new PagerChangeListener(this));
        final SpacingPagerTabStrip tabStrip = (SpacingPagerTabStrip) pager.findViewById(R.id.strip);
        if (tabStrip != null) {
            // The strip stays hidden until showItems finds items.
            tabStrip.setVisibility(View.GONE);
            tabStrip.setTabIndicatorColor(tabStrip.getContext().getResources().getColor(R.color.tab_selector_line_color));
            tabStrip.invalidate();
            tabStrip.setNonPrimaryAlpha(getResources().getInteger(R.integer.idle_tab_text_alpha) / 100.0f);
            final int textColor = ResourceDrawables.getColor(getActivity(), R.color.actionbar_foreground_color);
            // The other titles keep the text RGB with nonPrimaryAlpha in the top byte: alpha 0x80 on
            // 0xFFFFFFFF gives 0x80FFFFFF.
            tabStrip.setTextColor(textColor);
            tabStrip.setTextSpacing(getResources().getDimensionPixelSize(R.dimen.pager_strip_text_padding));
            tabStrip.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.tab_selector_height));
        }
        AppServices.getSyncController();
        // With status 1 or 3 items show at once. Otherwise the loading view shows a sign-in
        // message, the sign-in overlay opens, and back-stack changes are watched.
        if (SyncController.isSyncPaused()) {
            showItems();
        } else {
            showLoadingView();
            EmptyPlaceholder.setTextResource(loadingView, R.string.synced_affected_items_login_required);
            SignInFragment.showAsOverlay("synced-login-fragment");
            getFragmentManager().addOnBackStackChangedListener(this);
        }
        // Registered in both cases and removed in onDestroyView.
        AppServices.getSyncController().addListener(this);
        return rootView;
    }

    @Override
    public final void onBackStackChanged() {
        // An empty back stack is ignored, and any other entry on top sets pendingReload. Returning
        // to the "synced-fragment" entry with that flag set pops this fragment, unless the status
        // is 1 or 3, which keeps both the fragment and the flag.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            if (!"synced-fragment".equals(getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName())) {
                pendingReload = true;
                return;
            }
            if (!pendingReload) {
                return;
            }
            AppServices.getSyncController();
            if (SyncController.isSyncPaused()) {
                return;
            }
            pendingReload = false;
            popFragment();
        }
    }

    private void removeLoadingView() {
        if (loadingView != null) {
            contentContainer.removeView(loadingView);
            loadingView = null;
        }
    }

    private void showLoadingView() {
        // Nothing here adds the new view to contentContainer, so createLoadingView has to, or
        // removeLoadingView cannot take it out again.
        removeLoadingView();
        (loadingView = createLoadingView()).setVisibility(View.VISIBLE);
    }

    protected void showItems() {
        final View containerView = rootView.findViewById(R.id.common_pager_container);
        final Context context = getContext();
        final int backgroundAttr = R.drawable.synced_pager_selector;
        final int defaultColor = R.color.synced_pager_background;
        containerView.setBackgroundColor(AppInfo.getThemeColor(context, backgroundAttr, defaultColor));
        final Object[] items = getItems();
        pager = (ViewPager) contentContainer.findViewById(R.id.pager);
        final SpacingPagerTabStrip tabStrip = (SpacingPagerTabStrip) pager.findViewById(R.id.strip);
        // With no items, the loading view replaces the pager and the strip.
        if (items.length <= 0) {
            showLoadingView();
            pager.setVisibility(View.GONE);
            tabStrip.setVisibility(View.GONE);
        } else {
            removeLoadingView();
            pager.setVisibility(View.VISIBLE);
            tabStrip.setVisibility(View.VISIBLE);
            // This pulls the current items array into the adapter and rebuilds pages whose keys
            // have gone.
            pager.getAdapter().notifyDataSetChanged();
            final boolean rtl = AppInfo.isRtl(rootView);
            // Right-to-left layouts start on the last item, for example index 4 of 5.
            if (rtl) {
                pager.setCurrentItem(items.length - 1);
            }
        }
    }

    @Override
    public final void close(boolean exit) {
        if (exit) {
            // On exit, an open dialog is dismissed instead of closing, so the first exit call only
            // removes the dialog.
            if (dismissDialog()) {
                return;
            }
        }
        super.close(exit);
    }

    final boolean dismissDialog() {
        BaseDialogFragment dialog;
        // The cast requires the fragment tagged "dialog" to be a BaseDialogFragment. The result
        // tells the caller whether one was dismissed.
        boolean found = (dialog = (BaseDialogFragment) getFragmentManager().findFragmentByTag("dialog")) != null;
        if (found) {
            dialog.dismiss();
        }
        return found;
    }

    @Override
    public void onDestroyView() {
        AppServices.getSyncController().removeListener(this);
        if (pager != null) {
            // Clearing the adapter makes the pager destroy its pages, which detaches their list
            // adapters.
            pager.setAdapter(null);
        }
        pager = null;
        getFragmentManager().removeOnBackStackChangedListener(this);
        super.onDestroyView();
    }

    // While sync is enabled but not yet in a settled state, keep polling every 15 seconds.
    protected final void schedulePoll() {
        AppServices.getSyncController();
        if (SyncController.isSyncEnabled()) {
            AppServices.getSyncController();
            final boolean ready = InitGate.isReady(1);
            boolean busy = false;
            if (ready) {
                final int status = NativeSyncManager.getStatus();
                // Status 2 or 4 ends the polling chain, because PeriodicSyncRunnable re-arms only
                // through this method.
                if (status == 2 || status == 4) {
                    busy = true;
                }
            }
            if (!busy) {
                // Removing before posting keeps at most one pending tick, however many triggers
                // arrive.
                handler.removeCallbacks(pollRunnable);
                handler.postDelayed(pollRunnable, 15000L);
            }
        }
    }

    @Override
    public final void onSyncDataChanged() {
        showItems();
    }

    @Override
    public final void onSyncStateChanged() {
        schedulePoll();
    }

    @Override
    public void onPause() {
        // The pending tick is dropped here and re-armed by onResume.
        handler.removeCallbacks(pollRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        schedulePoll();
    }

    protected abstract RecyclerView.Adapter createAdapter(S item);

    /**
     * The adapter adds the returned container to the pager, so the container must not already have
     * a parent.
     */
    protected abstract PagerPage createPage(ViewGroup container, Object item);

    protected abstract String getTitle(S item);

    protected abstract Date getTime(S item);

    protected abstract View createLoadingView();

    /**
     * Must not return null, because showItems and the adapter read its length. An empty array
     * shows the loading view.
     */
    protected abstract S[] getItems();
}
