/*
 * Hosts the browser's tab area. onCreate builds the tab model and the factories, collection and
 * controllers around it. onCreateView adds the page container and hands it to them, and
 * onViewCreated finds the fast scroll button and creates the media notification receiver. Static
 * methods take the fragment as an argument to expose its state and to handle tab scrolls, media
 * changes and removed tabs. highlightTab shows a highlight and posts a runnable 5 seconds later on
 * the shared handler, while onPause and onResume switch the media receiver in and out of its
 * suspended state.
 */
package com.opera.android.browser;

import android.content.Context;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.BrowserActivity;
import com.opera.android.MediaButtonReceiver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AppServices;
import unnamed.ArticleTransitionController;
import unnamed.BaseActivity;
import unnamed.ChromiumTabFactory;
import unnamed.BrowserFragmentTabObserver;
import unnamed.BrowserNavigationListener;
import unnamed.Tab2;
import unnamed.BrowserTabListener;
import unnamed.BrowserTabObserver;
import unnamed.ContentViewContainer;
import unnamed.EventBus;
import unnamed.FastScrollAnimatorListener;
import unnamed.FastScrollState;
import unnamed.TransitionMode;
import unnamed.AudioTabsObserver;
import unnamed.MediaNotificationReceiver;
import unnamed.NavigationClickListener;
import unnamed.NoOpTabObserver;
import unnamed.PageProvider;
import unnamed.AudioState;
import unnamed.ResourceDrawables;
import unnamed.SetVisibilityRunnable;
import unnamed.TabAudioObserver;
import unnamed.TabCollection;
import unnamed.TabFactory;
import unnamed.TabModel;
import unnamed.WebTabFactory;
import unnamed.TabSwitchRunnable;
import unnamed.TabVisibilityController;
import unnamed.TitleHolder;
import unnamed.TitleProvider;
import unnamed.TopControlsManager;

public class BrowserFragment extends Fragment  {

    public final Map<String, PageProvider> entries = new HashMap<String, PageProvider>();
    /**
     * removePendingTab takes tabs out of this set; getPendingTabs hands other classes the live set
     * itself.
     */
    private final Set<Tab2> pendingTabs = new HashSet<Tab2>();
    private final Handler handler = new Handler();
    /**
     * A single shared observer, so highlightTab can remove it before adding it and a tab never
     * holds it twice.
     */
    private final NoOpTabObserver listener = new BrowserTabListener(this);
    public TabModel tabs;
    public TabCollection tabsAdapter;
    public TabVisibilityController pageController;
    public TopControlsManager overlay;
    public TabFactory windowHelper;
    public FastScrollButton fastScrollButton;
    public ContentViewContainer pageView;
    public WebTabFactory preferences;
    public ChromiumTabFactory hostHelper;
    private ArticleTransitionController shareHelper;
    /**
     * Last runnable posted by highlightTab; it is replaced and posted again on each highlight and
     * removed in onDestroy.
     */
    private Runnable hideRunnable;
    /**
     * Delayed hide from setVisible(false) that may still be waiting on the handler.
     */
    private Runnable pendingHide;
    /**
     * Starts false, so a first call to setVisible(false) returns at once.
     */
    private boolean visible;
    /**
     * Created only in onViewCreated; removePendingTab, onMediaStateChanged, onPause, onResume and
     * onDestroy all dereference it, so they need onViewCreated to have run.
     */
    private MediaNotificationReceiver mediaReceiver;

    /**
     * Static accessors expose private fields to other classes, which receive the fragment as an
     * argument.
     */
    public static Set<Tab2> getPendingTabs(BrowserFragment fragment) {
        return fragment.pendingTabs;
    }

    /**
     * Dismisses the menu for the tab, drops it from the pending set and cancels its media
     * notification, then unregisters the media button if no tab still has audio.
     */
    public static void removePendingTab(BrowserFragment fragment, Tab2 tab) {
        ((BaseActivity) fragment.getActivity()).menuHelper.dismissFor(tab, false);
        fragment.pendingTabs.remove(tab);
        fragment.mediaReceiver.cancelNotification(tab);
        fragment.updateMediaButton();
    }

    // Updates the fast scroll button from a scroll of the foreground tab and replays its animation
    public static void onTabScrolled(BrowserFragment fragment, Tab2 tab, int scrollY, float velocity,
            int contentHeight, int viewportHeight) {
        // Ignored for background tabs, while the activity is in fullscreen, and before
        // onViewCreated has set the button.
        if (tab.isActive() && !((BaseActivity) fragment.getActivity()).pendingTasks.isInFullscreen()
                && fragment.fastScrollButton != null) {
            FastScrollButton button = fragment.fastScrollButton;
            // computeScrollState gets scrollY, the maximum scroll (content height minus viewport
            // height) and the viewport height; for example, content 5000 with viewport 1000 gives
            // a maximum of 4000.
            button.setScrollState(FastScrollButton.computeScrollState(button.scrollState, button.threshold,
                    velocity, scrollY, contentHeight - viewportHeight, viewportHeight));
            // Any running animation is cancelled first, so each scroll event restarts it instead
            // of stacking a second animator on the button.
            if (button.animator != null) {
                button.animator.cancel();
                button.animator = null;
            }
            if (button.scrollState != FastScrollState.NONE) {
                button.animator = AnimatorInflater.loadAnimator(button.getContext(), 2131034112);
                button.animator.setTarget(button);
                // setFrameDelay applies to every ValueAnimator in the process, so the previous
                // delay is read before switching to 50 ms and is handed to the animator listener.
                long frameDelay = ValueAnimator.getFrameDelay();
                ValueAnimator.setFrameDelay(50L);
                button.animator.addListener(new FastScrollAnimatorListener(button, frameDelay));
                button.animator.start();
            }
        }
    }

    public static TabModel getTabs(BrowserFragment fragment) {
        return fragment.tabs;
    }

    public static void refreshMediaButton(BrowserFragment fragment) {
        fragment.updateMediaButton();
    }

    public static BaseActivity getBaseActivity(BrowserFragment fragment) {
        return (BaseActivity) fragment.getActivity();
    }

    public static MediaNotificationReceiver getMediaReceiver(BrowserFragment fragment) {
        return fragment.mediaReceiver;
    }

    public static ArticleTransitionController getShareHelper(BrowserFragment fragment) {
        return fragment.shareHelper;
    }

    public static Runnable getHideRunnable(BrowserFragment fragment) {
        return fragment.hideRunnable;
    }

    public static Handler getHandler(BrowserFragment fragment) {
        return fragment.handler;
    }

    public static FastScrollButton getFastScrollButton(BrowserFragment fragment) {
        return fragment.fastScrollButton;
    }

    public static NoOpTabObserver getListener(BrowserFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Order matters here: preferences needs hostHelper and windowHelper, tabs needs preferences,
     * and tabsAdapter, pageController and shareHelper all take tabs. hostHelper gets its tab
     * fields only after these exist. Its tabModel field and pageController's container are filled
     * later, in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with the fullscreen manager. While in fullscreen, onTabScrolled leaves the fast scroll
        // button alone.
        overlay = ((BaseActivity) getActivity()).createPrimaryPresenter();
        ((BaseActivity) getActivity()).pendingTasks.addListener(overlay);

        // The activity is cast both to TitleProvider and to BaseActivity, so it must implement
        // both.
        TitleProvider activity = (TitleProvider) getActivity();
        hostHelper = ((BaseActivity) getActivity()).createBrowserBinder();
        windowHelper = new TabFactory(new TitleHolder(activity), hostHelper);
        preferences =
            new WebTabFactory(
                getActivity().getSharedPreferences("BrowserFragmentPrefs", Context.MODE_PRIVATE),
                new BrowserFragmentTabObserver(this, (byte) 0),
                activity,
                windowHelper, ((BaseActivity) getActivity()).menuHelper);

        tabs = new TabModel(this, preferences, AppServices.getSettings());
        tabsAdapter = new TabCollection(tabs);
        tabs.addObserver(new BrowserTabObserver(this, (byte) 0));
        tabs.addTabObserver(new BrowserNavigationListener(this, (byte) 0));

        pageController = new TabVisibilityController(tabs);
        hostHelper.tabBuilder = preferences;
        hostHelper.tabNavigator = tabsAdapter;
        hostHelper.tabStateHolder = tabs;
        hostHelper.tabSettings = overlay;

        shareHelper = new ArticleTransitionController(this, pageController, tabs);
    }

    /**
     * Cancels the notification of every tab the receiver tracks, then detaches the receiver from
     * the activity, the tab model and the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        MediaNotificationReceiver receiver = mediaReceiver;
        for (Tab2 tab : Collections.unmodifiableList(receiver.tabs.tabs)) {
            receiver.cancelNotification(tab);
        }
        receiver.activity.unregisterReceiver(receiver);
        receiver.tabs.removeObserver(receiver.cancelNotification);
        EventBus.unregister(tabs.commandHandler);
        handler.removeCallbacks(hideRunnable); // the tab highlight's hide needs the view
    }

    /**
     * The current tab goes to the background before the fragment's own stop; with no current tab,
     * only super.onStop runs.
     */
    @Override
    public void onStop() {
        if (tabs.currentTab != null) {
            tabs.currentTab.onBackground();
        }
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Index 1 places the page view over the background placeholder and beneath the layout's other children.
        FrameLayout view = (FrameLayout) inflater.inflate(2130903119, container, false);
        pageView = new ContentViewContainer(((BaseActivity) getActivity()).windowHelper, view);
        view.addView(pageView, 1, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The container exists only from this point, so hostHelper and pageController, built in
        // onCreate, receive it here.
        hostHelper.tabModel = pageView;
        pageController.tabContainer = pageView;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Until this runs, fastScrollButton is null, which onTabScrolled checks for.
        fastScrollButton = (FastScrollButton) view.findViewById(2131493234);
        fastScrollButton.setOnClickListener(new NavigationClickListener(this));
        mediaReceiver = new MediaNotificationReceiver(tabs, new TabAudioObserver(this, (byte) 0), getActivity());
    }

    public final void setVisible(boolean visible) {
        // Repeated calls with the same value do nothing. Showing happens at once, while hiding
        // waits 100 ms. A hide still waiting is dropped by any later change.
        if (this.visible == visible) return;
        this.visible = visible;
        Runnable visibilityRunnable = new SetVisibilityRunnable(this, visible);
        handler.removeCallbacks(pendingHide);
        if (visible) {
            visibilityRunnable.run();
        } else {
            pendingHide = visibilityRunnable;
            handler.postDelayed(pendingHide, 100);
        }
    }

    /**
     * Does nothing for TransitionMode.NONE or for a crashed tab. Otherwise it sets the highlight
     * background, shows the highlight, attaches the shared listener and schedules a new
     * hideRunnable 5000 ms later in place of any earlier one.
     */
    public final void highlightTab(Tab2 tab, int reason) {
        if (reason == TransitionMode.NONE) return;
        if (tab.isCrashed()) return;

        // Because && binds before ||, the plain color is used when the tab is neither private nor
        // a start page, when it is a new tab, or outside a BrowserActivity. Only a private or
        // start page tab that is not new, in a BrowserActivity, gets the themed drawable.
        if (!tab.isPrivate() && !tab.isStartPage() || tab.isNewTab()
                || !((BaseActivity) getActivity() instanceof BrowserActivity)) {
            getView().findViewById(2131493233).setBackgroundColor(
                ResourceDrawables.getColor(getContext(), 2131558529));
        } else {
            int[] attrs = {2130772478};
            // Reads one themed attribute; the finally block recycles the TypedArray even if
            // getDrawable throws.
            TypedArray a = getContext().obtainStyledAttributes(attrs);
            try {
                Drawable drawable = a.getDrawable(0);
                getView().findViewById(2131493233).setBackground(drawable);
            } finally {
                a.recycle();
            }
        }
        setVisible(true);

        // Removing before adding keeps a single registration when the same tab is highlighted
        // again.
        tab.removeObserver(listener);
        tab.addObserver(listener);
        this.handler.removeCallbacks(hideRunnable);
        this.hideRunnable = new TabSwitchRunnable(this, tab);
        this.handler.postDelayed(this.hideRunnable, 5000);
    }

    /**
     * Only GONE counts as hidden for the overlay layout; VISIBLE and INVISIBLE both call onShow.
     */
    public final void setPageViewVisibility(int visibility) {
        pageView.setVisibility(visibility);
        if (visibility == View.GONE) {
            overlay.layout.onHide();
        } else {
            overlay.layout.onShow();
        }
    }

    @Override
    public void onPause() {
        // Loads under way stop while the browser is paused (reloading every tab here started a
        // load in each, and they went on after the browser was gone).
        for (Tab2 tab : Collections.unmodifiableList(tabs.tabs)) {
            tab.stopLoading();
        }

        // Only the first tab in notifiedTabs whose isActive returns true gets its notification
        // shown, and then the receiver is marked suspended.
        MediaNotificationReceiver receiver = mediaReceiver;
        for (Tab2 entry: receiver.notifiedTabs) {
            if (entry.isActive()) {
                receiver.showNotification(entry);
                break;
            }
        }
        receiver.suspended = true;

        super.onPause();
    }

    /**
     * Mirrors onPause and onStop: after super.onResume the current tab returns to the foreground,
     * the notification of the first active notified tab is cancelled, and the receiver leaves the
     * suspended state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (tabs.currentTab != null ) {
            tabs.currentTab.onForeground();
        }

        MediaNotificationReceiver receiver = mediaReceiver;
        for (Tab2 entry: receiver.notifiedTabs) {
            if (entry.isActive()) {
                receiver.cancelNotification(entry);
                break;
            }
        }

        receiver.suspended = false;
    }

    /**
     * Unregisters the media button only when no tab has an audio state other than INACTIVE, which
     * includes an empty tab list; it never registers it.
     */
    private void updateMediaButton() {
        boolean found = false;
        for (Tab2 tab : Collections.unmodifiableList(tabs.tabs)) {
            if (tab.getAudioState() != AudioState.INACTIVE) {
                found = true;
                break;
            }
        }
        if (!found) {
            MediaButtonReceiver.unregister();
        }
    }

    public static void noOp() {}

    /**
     * A tab stays in notifiedTabs while it has audio or active media and leaves once both are
     * gone; for example, a tab with INACTIVE audio but hasActiveMedia true stays listed.
     */
    public static void onMediaStateChanged(BrowserFragment fragment, Tab2 tab) {
        MediaNotificationReceiver receiver = fragment.mediaReceiver;
        if (tab.getAudioState() == AudioState.INACTIVE && !tab.hasActiveMedia()) {
            receiver.notifiedTabs.remove(tab);
        } else {
            receiver.notifiedTabs.add(tab);
        }
        receiver.updateTab(tab);
        // Any audio registers the media button with a new AudioTabsObserver; INACTIVE audio
        // unregisters it only if no other tab has audio.
        if (tab.getAudioState() == AudioState.INACTIVE) {
            fragment.updateMediaButton();
        } else {
            MediaButtonReceiver.register(new AudioTabsObserver(fragment, (byte) 0), fragment.getActivity());
        }
    }
}
