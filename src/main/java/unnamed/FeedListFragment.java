/*
 * Base fragment for a pull-to-refresh feed list. Subclasses supply the adapter, loadData and
 * loadMore; this class builds the view and wires the scroll, refresh and click listeners. Pulling
 * down and the retry and reload buttons all lead to onRefresh and then loadData. Scrolling down
 * calls loadMore with the last visible position. showState chooses which overlay is visible.
 * onCreateView must run before onViewCreated, because onViewCreated uses the views that
 * onCreateView finds.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.OverScrollSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.opera.android.custom_views.CustomRecyclerView;
import com.opera.android.dashboard.newsfeed.helper.FeedEmptyView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

public abstract class FeedListFragment extends BaseToolbarFragment implements SwipeRefreshLayout.OnRefreshListener {
    private CustomRecyclerView recyclerView;
    private OverScrollSwipeRefreshLayout swipeRefresh;
    LinearLayoutManager layoutManager;
    private View loadingView;
    private View errorView;
    private View reloadView;
    private View retryView;
    private View loginView;
    private View emptyView;
    /**
     * Both listeners are created with the fragment itself, so they hold this fragment before any
     * view exists.
     */
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
    private View.OnClickListener clickListener = new FeedClickListener(this);

    /**
     * Called on every downward scroll that has visible items, so the same position can arrive many
     * times.
     */
    public abstract void loadMore(int position);

    public abstract ItemListAdapter getAdapter();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the feed layout into contentContainer. The views below are then looked up from
        // the root returned by super.
        inflater.inflate(2130903256, contentContainer);
        this.recyclerView = ((CustomRecyclerView) ViewFinder.find(view, 2131493555));
        this.swipeRefresh = ((OverScrollSwipeRefreshLayout) ViewFinder.find(view, 2131493554));
        this.swipeRefresh.setAnimations((AnimationDrawable) getResources().getDrawable(2130837788), (AnimationDrawable) getResources().getDrawable(2130837787));
        this.swipeRefresh.setTexts(getResources().getString(2131296896), getResources().getString(2131296897), getResources().getString(2131297090));
        this.swipeRefresh.setStripAndSpinnerBackground(android.R.color.white);
        this.swipeRefresh.setTriggerDistance(getResources().getDimensionPixelSize(2131427681));
        this.swipeRefresh.setTextAndSpinnerColor(getResources().getColor(2131558697));
        this.loadingView = ViewFinder.find(view, 2131493556);
        this.errorView = ViewFinder.find(view, 2131493557);
        this.retryView = ViewFinder.find(view, 2131493559);
        this.reloadView = ViewFinder.find(view, 2131493560);
        this.loginView = ViewFinder.find(view, 2131493558);
        this.emptyView = ViewFinder.find(view, 2131493525);
        ((FeedEmptyView) this.emptyView.findViewById(2131493526)).setTileDrawable(2130838063);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getContext();
        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        // showState calls getAdapter again to count items, so it should return the adapter set
        // here.
        this.recyclerView.setAdapter(getAdapter());
        int spacing = getResources().getDimensionPixelSize(2131427673);
        Drawable drawable = getResources().getDrawable(2131558798);
        SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, 0, drawable);
        this.recyclerView.addItemDecoration(decoration);
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.swipeRefresh.refreshListener = this;
        // Scroll events reach loadMore through LoadMoreScrollListener from now on.
        this.recyclerView.addOnScrollListener(this.scrollListener);
        hideToolbar();
        this.reloadView.setOnClickListener(this.clickListener);
        this.loginView.setOnClickListener(this.clickListener);
        this.retryView.setOnClickListener(this.clickListener);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Shows the spinner before loading. showState turns it off in its content, reload and retry
     * cases, but not in the error or empty cases.
     */
    @Override
    public final void onRefresh() {
        this.swipeRefresh.showRefreshing(true);
        loadData();
    }

    /**
     * Maps the state through FeedStateSwitchMap.CASES at index state - 1, so state must be at
     * least 1 and inside the table. Pull-to-refresh is re-enabled first, and only the error-view
     * case turns it off again.
     */
    protected final void showState(int state) {
        this.swipeRefresh.setEnabled(true);
        switch (FeedStateSwitchMap.CASES[state - 1]) {
            // Content case: hides the overlays. With no items it recurses with FeedState.EMPTY;
            // otherwise only the list stays visible.
            case 3:
                hideAllStates();
                this.swipeRefresh.showRefreshing(false);
                if (getAdapter().getItemCount() == 0) {
                    showState(FeedState.EMPTY);
                    return;
                } else {
                    this.loadingView.setVisibility(View.GONE);
                    return;
                }
            // Shows the loading view together with the reload button.
            case 1:
                hideAllStates();
                this.swipeRefresh.showRefreshing(false);
                this.loadingView.setVisibility(View.VISIBLE);
                this.reloadView.setVisibility(View.VISIBLE);
                return;
            // A failed load that already has items only shows a toast and keeps the list. With no
            // items it shows the loading and retry views.
            case 2:
                this.swipeRefresh.showRefreshing(false);
                if (getAdapter().getItemCount() > 0) {
                    Toast.makeText(getContext(), 2131297177, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    hideAllStates();
                    this.loadingView.setVisibility(View.VISIBLE);
                    this.retryView.setVisibility(View.VISIBLE);
                    return;
                }
            // Shows the error view and disables pull-to-refresh; only a later showState call
            // enables it again.
            case 4:
                hideAllStates();
                this.swipeRefresh.setEnabled(false);
                this.loadingView.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.VISIBLE);
                return;
            // Shows only the empty view and leaves the spinner as it was.
            case 5:
                hideAllStates();
                this.emptyView.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * loginView is not touched here, so it keeps its current visibility.
     */
    private void hideAllStates() {
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        reloadView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
    }
}
