/*
 * Click handler that the fragment puts on its adapter in onCreate; it dispatches on the view type
 * of the tapped row. Source rows either open the source's page or follow it. Account rows open the
 * Twitter or Facebook source list, the topic header opens a list for the page's own type, and the
 * no-network spacer retries loading. Navigation is done by posting a FragmentNavigation on the
 * EventBus with the fragment's refresh callbacks, so the child page can update this one.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

final class SourceClickListener implements ItemClickListener {
    final InterestSourcePageFragment fragment;

    SourceClickListener(InterestSourcePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ItemViewHolder itemViewHolder, View view) {
        switch (itemViewHolder.item.getViewType()) {
            case 101:
                // A tap anywhere except the follow area (the checkbox and its row, as
                // SocialSourceItemViewHolder binds them) opens the source's page.
                // The one-shot FollowCallback refreshes this row when the source changes there.
                if (view.getId() != R.id.checkbox && view.getId() != R.id.row) {
                    this.fragment.clickedSource = (SocialSourceItem) ((SocialSourceItemViewHolder) itemViewHolder).item;
                    SocialSource source = this.fragment.clickedSource.value;
                    source.addListener(new FollowCallback(this));
                    EventBus.post(FragmentNavigation.forFragment(SocialSourceFragment.newInstance(source, this.fragment.refreshListener)));
                    return;
                }
                DashboardService service = this.fragment.dashboardService;
                if (!DashboardService.isSignedIn()) {
                    // While signed out the follow does not happen: the checkbox is reset, the row
                    // is kept as pendingSource and the sign-in screen opens with origin
                    // "source_follow".
                    if (view instanceof AppCompatCheckBox) {
                        ((AppCompatCheckBox) view).setChecked(false);
                    }
                    // Remembered so the follow completes after signing in
                    this.fragment.pendingSource = (SocialSourceItem) ((SocialSourceItemViewHolder) itemViewHolder).item;
                    SignInFragment.show("source_follow");
                    return;
                }
                // Signed in: the model applies the follow for this row and source type.
                this.fragment.dataSource.setSourceFollowed((SocialSourceItem) ((SocialSourceItemViewHolder) itemViewHolder).item, this.fragment.sourceType);
                return;
            case 102:
                InterestSourceViewHolder holder = (InterestSourceViewHolder) itemViewHolder;
                SourceHeader payload = ((SourceItem) holder.item).value;
                switch (payload.accountType) {
                    case TWITTER:
                        // The Twitter list opens only when the user is signed in to both the
                        // dashboard and Twitter; otherwise the tap does nothing, whereas a
                        // Facebook tap shows sign-in.
                        if (DashboardService.isSignedIn() && AppServices.getAccountManager().isTwitterSignedIn()) {
                            EventBus.post(FragmentNavigation.forFragment(InterestSourceFragment.newInstance(holder.labelRes, InterestSourceType.INTEREST_SOURCE_TWITTER, this.fragment.refreshListener, this.fragment.sourceRefreshListener)));
                        }
                        return;
                    case FACEBOOK:
                        // The Facebook list needs a dashboard sign-in and a valid Facebook token;
                        // if either is missing, the sign-in screen opens instead.
                        if (DashboardService.isSignedIn()) {
                            AppServices.getAccountManager();
                            if (AccountManager.isFacebookTokenValid()) {
                                EventBus.post(FragmentNavigation.forFragment(InterestSourceFragment.newInstance(holder.labelRes, InterestSourceType.INTEREST_SOURCE_FACEBOOK, this.fragment.refreshListener, this.fragment.sourceRefreshListener)));
                                return;
                            }
                        }
                        SignInFragment.show("source_follow");
                        return;
                    default:
                        return;
                }
            case 103:
                // Opens a list for this page's own source type with a fixed label resource.
                EventBus.post(FragmentNavigation.forFragment(InterestSourceFragment.newInstance(2131297120, this.fragment.sourceType, this.fragment.refreshListener, this.fragment.sourceRefreshListener)));
                return;
            case 105:
                // Only the no-network view inside the spacer reacts, and only once the network is
                // known; other taps on the spacer do nothing.
                if (view.getId() == R.id.no_network) {
                    if (this.fragment.spacerItem != null && !NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
                        this.fragment.spacerItem.value.expanded = true;
                        this.fragment.dataSource.items.notifyItemChanged(this.fragment.spacerItem);
                        this.fragment.feedItem = this.fragment.dataSource.loadSources(this.fragment.sourceKey, true);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
