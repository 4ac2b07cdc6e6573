/*
 * Shows the signed-in user's profile: a toolbar with a menu, the Opera account's name and avatar,
 * follower, following and point counts, and tiles that open other screens. Counts are first drawn
 * from values cached in NewsFeedStore. Two requests then refresh them, and their subscribers write
 * the fresh values back into both the views and the store. The subscriptions are kept so that
 * onDestroyView can cancel them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.dashboard.newsfeed.api.DashboardService;
import com.opera.android.dashboard.newsfeed.social.SocialSource;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public final class SocialProfileFragment extends BaseToolbarFragment {
    TextView friendsCount;
    /**
     * Set only by newInstance. A fragment made by the no-arg constructor leaves it null, so
     * getOperaAccount returns null and the name, avatar and sign-out steps are skipped.
     */
    AccountManager accountStore;
    TextView followingCount;
    TextView notificationCount;
    /**
     * Filled asynchronously by SocialSourceSetter from the constructor's fetch. It stays null
     * until that fetch succeeds, and while it is null the source tile does nothing.
     */
    SocialSource socialSource;
    private AvatarImageTarget avatarLoader;
    private Subscription pointsSubscription;
    private Subscription sourceSubscription;

    public static SocialProfileFragment newInstance(AccountManager manager) {
        SocialProfileFragment fragment  = new SocialProfileFragment();
        fragment.accountStore = manager;
        return fragment;
    }

    /**
     * Starts the source fetch at construction, before any view exists. Its subscription is not
     * kept, so onDestroyView cannot cancel it.
     */
    public SocialProfileFragment() {
        DashboardService.getInstance().newsBarRepo.fetchSource(NewsFeedStore.getNfaId())
        .subscribe(new SocialSourceSetter(this), new SocialSourceErrorIgnorer(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(2130903463, contentContainer, true);

        toolbar.setBackgroundColor(getResources().getColor(2131558779));
        toolbar.setTitleTextColor(getResources().getColor(2131558774));
        toolbar.setTitle("My profile");
        toolbar.inflateMenu(2131886099);
        toolbar.setOnMenuItemClickListener(new ProfileMenuListener(this, (byte) 0));
        ((ImageView) ViewFinder.find(view, 2131493967))
                .setOnClickListener(new ProfileEditClickListener(this));

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CircleImageView avatar = (CircleImageView) ViewFinder.find(view, 2131493488);
        avatarLoader = new ProfileAvatarTarget(this, avatar);
        SocialActionClickListener clickListener = new SocialActionClickListener(this, (byte) 0);
        // One shared listener handles all seven tiles by switching on the view id.
        for (View tile : Arrays.asList(new View[] {
                ViewFinder.find(view, 2131493957),
                ViewFinder.find(view, 2131493960),
                ViewFinder.find(view, 2131493961),
                ViewFinder.find(view, 2131493958),
                ViewFinder.find(view, 2131493959),
                ViewFinder.find(view, 2131493956),
                ViewFinder.find(view, 2131493962)
        })) {
            tile.setOnClickListener(clickListener);
        }

        friendsCount = (TextView) ViewFinder.find(view, 2131493964);
        followingCount = (TextView) ViewFinder.find(view, 2131493965);
        notificationCount = (TextView) ViewFinder.find(view, 2131493966);
        // Cached counts are shown at once, so the screen is filled before the network replies. A
        // point count of 0 hides the counter, as ProfileCountSubscriber also does.
        friendsCount.setText(NewsFeedUtils.formatCount(NewsFeedStore.getUserFollowerCount()));
        followingCount.setText(NewsFeedUtils.formatCount(NewsFeedStore.getUserFollowingCount()));
        notificationCount.setText(NewsFeedUtils.formatCount(NewsFeedStore.getUserPointCount()));
        notificationCount.setVisibility(NewsFeedStore.getUserPointCount() == 0 ? View.GONE : View.VISIBLE);
        sourceSubscription = DashboardService.getInstance().newsBarRepo.fetchSource(NewsFeedStore.getNfaId())
        .subscribe(new ProfileSourceSubscriber(this), new EmptySubscriber(this));

        SocialRepository socialServiceClient = DashboardService.getInstance().newsBarRepo;
        String accountId = NewsFeedStore.getNfaId();

        // The points request runs on the io scheduler and delivers on the main thread, because
        // ProfileCountSubscriber writes to views.
        pointsSubscription = socialServiceClient.api.getPoints(accountId, socialServiceClient.getCommonParams(), socialServiceClient.getAuthHeaders())
        .map(new ExtractResultFunc(socialServiceClient))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ProfileCountSubscriber(this), new PointsErrorIgnorer(this));

        AuthProvider operaAccount = getOperaAccount();
        View currentView = getView();
        // The name and avatar are filled only when there is both an Opera account and a view.
        if (!(operaAccount == null || currentView == null)) {
            ((TextView) ViewFinder.find(currentView, 2131493150)).setText(operaAccount.getAccountName());
            avatarLoader.load(operaAccount);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the subscribers from touching the count views after this view is
        // gone. The fields are nulled so that a second call skips them.
        if (pointsSubscription != null) {
            pointsSubscription.unsubscribe();
            pointsSubscription = null;
        }
        if (sourceSubscription != null) {
            sourceSubscription.unsubscribe();
            sourceSubscription = null;
        }
        super.onDestroyView();
    }

    final AuthProvider getOperaAccount() {
        // Null when no AccountManager was supplied; otherwise whatever the manager returns for the
        // Opera account type.
        return accountStore == null ? null : accountStore.getProvider(AccountType.OPERA);
    }
}
