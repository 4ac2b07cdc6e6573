/*
 * One tab page listing follow candidates of a single source kind, shown through an ItemListAdapter
 * over the model's observable item list. onCreate builds the model and adapter, reads the source
 * kind from the arguments and seeds either an expand item, when the network type is unknown, or a
 * placeholder row. onViewCreated starts the first load. loadSourceItems chooses the request by
 * source kind and stores the returned presenter in currentList or fallbackList, which
 * showExpandItem compares against incoming events. Scrolling onto a READY placeholder fetches the
 * next page, and the destroy callbacks undo the registrations made earlier.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

public final class InterestSourceFragment extends RecyclerFragmentBase {
    /**
     * Presenter of the follow-count request that facebook and twitter pages send when no counts
     * are cached.
     */
    SourceListPresenter fallbackList;
    /**
     * Expand row shown when the network type is unknown or a load ends without interest items;
     * null while none is shown.
     */
    ExpandItem pendingItem;
    /**
     * Follow waiting for the account start hook; PendingFollowListener applies it and then clears
     * it.
     */
    SocialSourceItem pendingFollow;
    SocialSourceItem pendingUnfollow;
    SourceItem sourceHeader;
    InterestSourceType sourceType;
    DashboardService service;
    InterestSourceModel model;

    ItemListAdapter tabAdapter;
    private Object eventSubscriber = new SignInSubscriber(this);
    private LifecycleHooks refreshObserver = new PendingFollowListener(this);
    /**
     * Set in newInstance, before onCreate hands it to the model as its completion listener.
     */
    OnCompleteCallback completionListener;
    OnCompleteCallback cancelListener;
    private DoneCallback onDoneListener;
    SourceListPresenter interestList;
    SourceListPresenter currentList;
    ContentListener adapterListener = new InterestActionListener(this);
    private ListObserver<ListItem> itemObserver = new InterestListObserver(this);

    // When a list request finishes without interest items, the placeholder is replaced by the expand item
    static void showExpandItem(InterestSourceFragment fragment, ContentEvent event) {
        // Only events from this fragment's own current or fallback request count, and only while
        // no interest item (type 101) is listed.
        if ((event == fragment.currentList || event == fragment.fallbackList) && !fragment.model.items.hasItemOfType(101)) {
            if (fragment.pendingItem == null) {
                fragment.pendingItem = new ExpandItem(new ExpandState(-1.0f));
            } else {
                fragment.pendingItem.value.height = -1.0f;
            }
            fragment.pendingItem.value.expanded = false;
            // Drops type 1 rows, the placeholders that onLastItemVisible uses for paging, so the
            // expand row takes their place.
            fragment.model.items.removeItemsOfType(1);
            // Type 105 is the expand row type; the check avoids listing the item a second time.
            if (!fragment.model.items.hasItemOfType(105)) {
                fragment.model.items.addItem(fragment.pendingItem);
            }
            fragment.model.items.notifyItemChanged(fragment.pendingItem);
        }
    }

    /**
     * Retries only when an expand item exists and the network type is known: it expands the item,
     * appends a placeholder row and starts a load.
     */
    static void handleSignIn(InterestSourceFragment fragment) {
        if ((fragment.pendingItem != null) && !NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            fragment.pendingItem.value.expanded = true;
            fragment.model.items.notifyItemChanged(fragment.pendingItem);
            fragment.model.items.addItem(new PlaceholderItem());
            fragment.loadSourceItems();
        }
    }

    /**
     * Clears the fragment's expand item and always returns null.
     */
    static ExpandItem clearPendingItem(InterestSourceFragment fragment) {
        fragment.pendingItem = null;
        return null;
    }

    @Override
    public final void onContextAttached(Context context) {
        super.onContextAttached(context);
        // With any other context the service is not set here and stays null.
        if (context instanceof DashboardServiceHolder)
            service = ((DashboardServiceHolder) context).getDashboardService();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        model = new InterestSourceModel(service);
        model.addListener(adapterListener);
        model.listener = completionListener;

        // Each list view type needs a factory: 101 interest items, 1 placeholder rows, 102 follow
        // rows and 105 expand rows.
        tabAdapter = new ItemListAdapter(model.items);
        tabAdapter.registerViewType(101, SocialSourceItemViewHolder.FACTORY);
        tabAdapter.registerViewType(1, SpacerViewHolder.FACTORY);
        tabAdapter.registerViewType(102, InterestFollowViewHolder.FACTORY);
        tabAdapter.registerViewType(105, ExpandViewHolder.FACTORY);
        tabAdapter.clickListener = new InterestCardClickListener(this);

        // newInstance stores the enum's name() under this key so valueOf maps it back; a missing
        // or unknown name throws.
        sourceType = InterestSourceType.valueOf(getArguments().getString("source_type"));
        // With an unknown network type the page starts with the expand row instead of a loading
        // placeholder.
        if (NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            pendingItem = new ExpandItem(new ExpandState(-1.0f));
            model.items.addItem(pendingItem);
        } else {
            model.items.addItem(new PlaceholderItem());
        }
        model.listener = completionListener;
        // Registered on the main scope; onDestroy unregisters it.
        EventBus.registerScoped(eventSubscriber, EventScope.Main);
    }

    public static InterestSourceFragment newInstance(int title, InterestSourceType interestSourceType, OnCompleteCallback completionListener, DoneCallback stateListener) {
        InterestSourceFragment fragment = new InterestSourceFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("source_type", interestSourceType.name());
        fragment.setArguments(args);

        // The caller's listener is wrapped twice: one wrapper becomes the model's completion
        // listener in onCreate, and the other is kept as cancelListener.
        fragment.completionListener = new DelegateCallback(fragment, completionListener);
        fragment.cancelListener = new ToggleStateCallback(fragment, completionListener);
        fragment.onDoneListener = stateListener;
        return fragment;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean dealtWith = false;
        // The toolbar home button acts as Back; any other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            dealtWith = true;
        }
        if (!dealtWith)
            dealtWith = super.onOptionsItemSelected(menuItem);

        return dealtWith;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        model.items.addListener(itemObserver);
        service.addAccountListener(refreshObserver);
        // A load starts only while no current list request exists, so a recreated view does not
        // fetch the first page again.
        if (currentList == null) {
            loadSourceItems();
        }
        super.onViewCreated(view, bundle);
    }

    final void loadSourceItems() {
        // Nothing is requested while the network type is unknown; handleSignIn calls this again
        // later.
        if (!NewsFeedUtils.getNetworkType().equals(NetworkType.UNKNOWN)) {
            // The first four kinds send the enum's own value string as the followings type.
            switch (sourceType) {
                case INTEREST_SOURCE_TOPIC:
                    currentList = model.loadSourcesByType("topic");
                    break;
                case INTEREST_SOURCE_PUBLISHER:
                    currentList = model.loadSourcesByType("source");
                    break;
                case INTEREST_SOURCE_PEOPLE:
                    currentList = model.loadSourcesByType("user");
                    break;
                case INTEREST_SOURCE_TWITTER_FEEDS:
                    currentList = model.loadSourcesByType("influencer");
                    break;
                case INTEREST_SOURCE_FACEBOOK:
                    // Without cached follow counts, the counts are fetched first into
                    // fallbackList; otherwise the network's external friends are listed.
                    if (NewsFeedStore.getFollowings() == null) {
                        fallbackList = model.loadFeedsForSource(null);
                    } else {
                        currentList = model.loadMoreSources("facebook");
                    }
                    break;
                case INTEREST_SOURCE_TWITTER:
                    if (NewsFeedStore.getFollowings() == null) {
                        fallbackList = model.loadFeedsForSource(null);
                    } else {
                        currentList = model.loadMoreSources("twitter");
                    }
                    break;
            }
        }
    }

    @Override
    public final ItemListAdapter createAdapter() {
        return tabAdapter;
    }

    @Override
    public final void onLastItemVisible(int position) {
        // Paging: reaching a type 1 placeholder in READY state loads the next page from the
        // model's nextCursor, while END stops further loads.
        if (tabAdapter.getItemViewType(position) == 1) {
            PlaceholderItem item = (PlaceholderItem) model.items.getItem(position);
            if (item != null && item.state == ItemStates.READY) {
                loadSourceItems();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations from onViewCreated, then tells the owner that the page view is
        // gone.
        service.removeAccountListener(refreshObserver);
        model.items.removeListener(itemObserver);
        if (onDoneListener != null)
            onDoneListener.run();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventSubscriber);
        // Cancels a delayed item refresh so it cannot run after the fragment is destroyed.
        model.cancelPendingRemoval();
    }
}
