/*
 * Profile screen of one social source: a card with the source's details and follow button, over a
 * pager with top and latest post tabs. The source arrives in the arguments, is read in onCreate
 * and drives the card and tab keys in onViewCreated, which also starts a fetch whose result
 * rebinds the card. The optional completion listener tells the opener after a follow or unfollow.
 * onDestroyView detaches the card; onDestroy ends the login subscription.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import java.util.Map;

public class SocialSourceFragment extends BaseToolbarFragment {
    /**
     * Passed to the sign-in overlay when a signed-out user taps follow.
     */
    static final String TAG = SocialSourceFragment.class.getSimpleName();
    SocialSourceCard cardView;
    private DashboardService dashboardService;
    /**
     * Field initializers run before the constructor body, so the receiver exists when the
     * constructor registers it.
     */
    private LoginEventReceiver loginReceiver = new LoginEventReceiver(this, (byte) 0);
    FeedPagerAdapter pagerAdapter;
    /**
     * Set only by newInstance and not saved in the arguments, so a fragment rebuilt from its
     * arguments has none.
     */
    OnCompleteCallback completionListener;
    SocialSource source;

    /**
     * The source is passed as a parcelable argument; the listener is held in a field.
     */
    public static SocialSourceFragment newInstance(SocialSource source, OnCompleteCallback listener) {
        Bundle args = new Bundle();
        args.putParcelable("social_source", source);
        SocialSourceFragment fragment = new SocialSourceFragment();
        fragment.setArguments(args);
        fragment.completionListener = listener;
        return fragment;
    }

    /**
     * Pairs with the unregister in onDestroy. While registered, a login event pops all
     * fragments.
     */
    public SocialSourceFragment() {
        EventBus.registerScoped(this.loginReceiver, EventScope.Main);
    }

    @Override
    public final void onContextAttached(Context context) {
        // If the context is no holder, the field stays null and the card gets a null service.
        if (context instanceof DashboardServiceHolder) {
            this.dashboardService = ((DashboardServiceHolder) context).getDashboardService();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments from newInstance; a missing source would fail in onViewCreated.
        this.source = (SocialSource) getArguments().getParcelable("social_source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // The profile layout goes inside the base fragment's content container, and the base's
        // root view is returned.
        inflater.inflate(R.layout.fragment_social_source, this.contentContainer, true);
        return parent;
    }

    @Override
    public void onViewCreated(View containerView, Bundle savedInstanceState) {
        super.onViewCreated(containerView, savedInstanceState);
        this.cardView = new SocialSourceCard(this, AppInfo.getImageLoader(), containerView.findViewById(R.id.social_source_card), this.dashboardService, (byte) 0);
        SocialSourceCard cardView = this.cardView;
        SocialSource source = this.source;
        // The argument source is bound inline, the card becoming its listener, before any fetched
        // copy arrives.
        cardView.source = source;
        cardView.source.addListener(cardView);
        cardView.updateViews();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextColor(getResources().getColor(R.color.purple));
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(getResources().getColor(R.color.purple), PorterDuff.Mode.SRC_ATOP);
        }
        // Both tabs use the source id, one with the top kind and one with the latest kind.
        FeedKey topKey = new FeedKey(FeedKind.SOCIAL_TOP, this.source.getId());
        FeedKey lastKey = new FeedKey(FeedKind.SOCIAL_LATEST, this.source.getId());
        // Sized for the two tabs; the ArrayMap keeps insertion order.
        Map<FeedKey, String> pagers = new ArrayMap(2);
        pagers.put(topKey, getResources().getString(R.string.social_source_source_top_posts));
        pagers.put(lastKey, getResources().getString(R.string.social_source_source_recent_posts));
        this.pagerAdapter = new SocialPagerAdapter(this, LayoutInflater.from(getContext()), pagers);
        ViewPager pager = (ViewPager) ViewFinder.find(containerView, R.id.feed_pager);
        pager.setAdapter(this.pagerAdapter);
        // Selecting a tab reloads that page through the adapter.
        pager.addOnPageChangeListener(new PageSelectListener(this));
        ((TabLayout) ViewFinder.find(containerView, R.id.feed_tabs)).setupWithViewPager(pager);
        String sourceId = this.source.getId();
        // The result arrives on the main thread; a success rebinds the card, and an error is
        // ignored.
        DashboardService.getInstance().newsBarRepo.fetchSource(sourceId).subscribe(new OnSourceLoadedAction(this), new OnSourceErrorAction(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base class has torn down its views.
        this.pagerAdapter.refreshAll();
        // Detach the card from its source and stop any pending avatar load
        SocialSourceCard cardView = this.cardView;
        if (cardView.source != null) {
            cardView.imageLoader.cancelRequest(cardView.avatar);
            cardView.source.removeListener(cardView);
            // With source cleared, later refreshes and follow taps on this card do nothing.
            cardView.source = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base class is destroyed, ending the login subscription made in
        // the constructor.
        EventBus.unregister(this.loginReceiver);
        super.onDestroy();
    }
}
