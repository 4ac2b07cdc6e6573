package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.opera.android.R;
import com.opera.android.SocialBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The social timeline (circle) and following sources through the social browser's screens, signed in to the news account. */
// A sandbox of its own (an extra, empty instrumented package): the app's singletons start as in a new process.
@Config(qualifiers = "w411dp-h731dp-xxhdpi", instrumentedPackages = {"com.opera.android", "rx.internal.util", "unnamed.circle"})
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** The fragment of this class on the browser's screen, once it has its view. */
    static <T extends Fragment> T shown(SocialBrowserActivity browser, Class<T> type) {
        List<T> found = new ArrayList<>();
        AppStart.idleUntil(() -> {
            found.clear();
            for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found.add(type.cast(fragment));
                }
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    /** The list's row holding the text, scrolled to. */
    static View row(RecyclerView list, String text) {
        assertTrue(AppStart.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return NewsFeedTest.texts(list).contains(text);
        }));
        return NewsFeedTest.row(list, text);
    }

    /** The circle (the social bar's discover tab) once it shows the text; a pull on it first when asked. */
    static View circle(SocialBrowserActivity browser, boolean pull, String text) {
        browser.findViewById(R.id.social_bottom_circle_button).performClick();
        if (pull) {
            EventBus.post(new FeedRequestParams(FeedConfig.CIRCLE, RefreshTrigger.PULL_TO_REFRESH)); // what the pull posts
        }
        boolean shows = AppStart.idleUntil(() -> NewsFeedTest.texts(browser.findViewById(R.id.social_feed_view)).contains(text));
        assertTrue(text + " in " + NewsFeedTest.texts(browser.findViewById(R.id.social_feed_view)), shows);
        return browser.findViewById(R.id.social_feed_view);
    }

    /** The list of the sources screen's feeds tab. */
    static RecyclerView feedsTab(SocialBrowserActivity browser) {
        InterestSourcesFragment sources = shown(browser, InterestSourcesFragment.class);
        sources.viewPager.setCurrentItem(1, false); // shown at once (a smooth scroll moves only as frames are drawn)
        for (Fragment tab : sources.getChildFragmentManager().getFragments()) {
            if (((InterestSourcePageFragment) tab).sourceType == InterestSourceType.INTEREST_SOURCE_PUBLISHER) {
                return tab.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no feeds tab");
    }

    /** Taps the source row's Follow where it shows, which then reads the new state, the row where it was; no unlabelled box shows beside it. */
    private static void toggle(SocialBrowserActivity browser, RecyclerView list, String name, int nowRes) {
        int[] before = new int[2], after = new int[2];
        row(list, name).getLocationInWindow(before);
        SettingsScreenTest.tap(row(list, name).findViewById(R.id.checkbox));
        assertTrue(AppStart.idleUntil(() -> NewsFeedTest.texts(NewsFeedTest.row(list, name)).contains(browser.getString(nowRes))));
        assertFalse(NewsFeedTest.texts(NewsFeedTest.row(list, name)).contains(""));
        NewsFeedTest.row(list, name).getLocationInWindow(after);
        assertEquals(before[1], after[1]);
    }

    static List<RecyclerView> lists(View view) {
        List<RecyclerView> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void circleShowsTheSourcesFollowedFromItsOfferUntilUnfollowed() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Lee");
        // Following nothing, the circle offers to follow; its button opens the sources.
        View offer = circle(browser, false, browser.getString(R.string.circle_follow_card_title));
        // The card's filter row, tapped where it shows, lists its reasons, each with its box, one under another above the buttons.
        SettingsScreenTest.tap(browser.findViewById(R.id.feedcard_facebook_filter));
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ViewGroup reasons = filter.findViewById(R.id.filter_content);
        int[] last = new int[2], apply = new int[2];
        reasons.getChildAt(reasons.getChildCount() - 1).getLocationInWindow(last);
        filter.findViewById(R.id.filter_ok_btn).getLocationInWindow(apply);
        assertTrue(reasons.getChildCount() > 1 && last[1] >= reasons.getChildAt(0).getHeight() && last[1] < apply[1]);
        assertTrue(((android.widget.TextView) reasons.getChildAt(0)).getCompoundDrawables()[0] != null);
        filter.dismiss();
        offer.findViewById(R.id.circle_follow_button).performClick();
        RecyclerView feeds = feedsTab(browser);
        toggle(browser, feeds, "Daily Herald", R.string.text_following);
        toggle(browser, feeds, "Tech Wire", R.string.text_following);
        toggle(browser, feeds, "Tech Wire", R.string.text_not_following); // a second tap unfollows
        toggle(browser, feeds, "Tech Wire", R.string.text_following);
        browser.onBackPressed();
        circle(browser, true, "Tall ships sail into the harbour");
        // The circle card's icon, tapped where it shows above the social bar, opens the sources again; the feeds tab's header opens the feeds followed.
        SettingsScreenTest.tap(browser.findViewById(R.id.feedcard_facebook_icon));
        RecyclerView again = feedsTab(browser);
        AppStart.idleUntil(() -> again.findViewHolderForAdapterPosition(0) != null);
        assertTrue(NewsFeedTest.texts(again.findViewHolderForAdapterPosition(0).itemView).contains("All publishers you follow"));
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        toggle(browser, lists(shown(browser, InterestSourceFragment.class).getView()).get(0), "Daily Herald", R.string.text_not_following);
        browser.onBackPressed();
        browser.onBackPressed();
        // The next pull brings the other source's posts in place of the unfollowed one's.
        View feed = circle(browser, true, "Rocket lift-off in slow motion");
        assertTrue(AppStart.idleUntil(() -> !NewsFeedTest.texts(feed).contains("Tall ships sail into the harbour")));
    }

    /** A suggested source's card on the circle: its Follow box, tapped twice where it shows, reads and shows followed. */
    @Test
    public void suggestedSourceCardsBoxShowsTheSourceFollowed() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Max");
        List<Object> done = new ArrayList<>();
        com.opera.android.dashboard.newsfeed.api.DashboardService.getInstance().newsBarRepo.followById("daily-herald").subscribe(done::add);
        AppStart.idleUntil(() -> !done.isEmpty());
        RecyclerView feed = lists(circle(browser, true, "Sport Desk")).get(0); // among the suggested sources
        RecyclerView card = lists(feed).stream().filter(list -> list != feed && NewsFeedTest.texts(list).contains("Sport Desk")).findFirst().get();
        int[] at = new int[2], top = new int[2];
        card.getLocationInWindow(at);
        feed.getLocationInWindow(top);
        feed.scrollBy(0, at[1] - top[1]); // the card at the top, where the user scrolls it
        CompoundButton box = NewsFeedTest.row(card, "Sport Desk").findViewById(R.id.follow_btn);
        SettingsScreenTest.tap(box);
        SettingsScreenTest.tap(box); // a second tap follows too, as the first
        assertTrue(AppStart.idleUntil(() -> box.getText().toString().startsWith(browser.getString(R.string.text_following))));
        assertTrue(box.isChecked());
    }

    /** A suggested source's close mark, tapped twice before the card lays out again, takes the source off the card once. */
    @Test
    public void suggestedSourceDoubleTappedCloseTakesItOffOnce() throws Exception {
        SocialBrowserActivity browser = CommentsTest.socialBrowser("Max");
        List<Object> done = new ArrayList<>();
        com.opera.android.dashboard.newsfeed.api.DashboardService.getInstance().newsBarRepo.followById("daily-herald").subscribe(done::add);
        AppStart.idleUntil(() -> !done.isEmpty());
        RecyclerView feed = lists(circle(browser, true, "Ana Reporter")).get(0);
        RecyclerView card = lists(feed).stream().filter(list -> list != feed && NewsFeedTest.texts(list).contains("Ana Reporter")).findFirst().get();
        int count = card.getAdapter().getItemCount();
        View close = NewsFeedTest.row(card, "Ana Reporter").findViewById(R.id.suggest_close);
        close.performClick();
        close.performClick();
        assertEquals(count - 1, card.getAdapter().getItemCount());
    }
}
