/*
 * Phone variant of the toolbar that adds a tab-count button, a logo button and a profile avatar
 * inside a side container. Its constructor depends on createUrlBarPresenter having already run
 * from the superclass constructor, because it adds a listener to omniBarController straight away.
 * Tab selection, loading changes and field visibility changes all lead into updateLoadingState.
 * That method decides whether the container shows and whether it holds the logo or the avatar,
 * then re-lays out through the state holder.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.TabCountButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PhoneToolbar
extends BaseToolbar {
    final CircleImageView profileImage;
    private final ViewGroup container;
    private final StylingImageView logoImage;
    private OmniBarController omniBarController;
    private AvatarImageTarget profileLoader;
    public final ListenerList<SwipeRefreshLayout.OnRefreshListener> listeners = new ListenerList<>();

    public PhoneToolbar(ViewGroup viewGroup, TabModel tabModel, ToolbarHost toolbarHost, SearchBridge searchBridge, OmniLayoutListener omniLayoutListener, AccountManager accountManager) {
        super(viewGroup, tabModel, toolbarHost, searchBridge, omniLayoutListener);
        TabCountButton tabCountButton = (TabCountButton)ViewFinder.find(viewGroup, 2131493877);
        // Seeds the button with the current count; TabCountUpdater keeps it updated afterwards.
        tabCountButton.setCount(tabModel.getTabCount());
        tabCountButton.setOnClickListener(new ListenersClickListener(this));
        this.container = (ViewGroup)ViewFinder.find(viewGroup, 2131493874);
        this.omniBarController.addListener(new PhoneToolbarStateListener(this));
        this.logoImage = (StylingImageView)ViewFinder.find(viewGroup, 2131493876);
        this.logoImage.setOnClickListener(new ProfileClickListener(this, tabModel));
        tabModel.addObserver(new TabCountUpdater(this, tabCountButton));
        tabModel.addSelectionListener(new PhoneToolbarObserver(this));
        this.profileImage = (CircleImageView)ViewFinder.find(viewGroup, 2131493875);
        AuthProvider authProvider = accountManager.getProvider(AccountType.OPERA);
        // The second icon is chosen only when an Opera provider exists and is signed in; the same
        // two ids are passed to ProfileImageLoader.
        int iconRes = authProvider == null || !authProvider.isSignedIn() ? 2130837920 : 2130837581;
        this.profileImage.setImageDrawable(ResourceDrawables.getDrawable(this.root.getContext(), iconRes));
        // The click listener keeps the provider fetched here and checks isSignedIn again at tap
        // time.
        this.profileImage.setOnClickListener(new ProfileButtonClickListener(this, authProvider, accountManager));
        this.profileLoader = new ProfileImageLoader(this, this.profileImage);
        // The avatar is loaded only for a signed-in provider; otherwise the loader gets null.
        this.setProfile(authProvider != null && authProvider.isSignedIn() ? authProvider : null);
        // Later account changes reach the image through PhoneAccountListener.
        accountManager.addObserver(new PhoneAccountListener(this, (byte)0));
    }

    /**
     * Shows the container unless the URL field has focus, find-in-page is visible, or the
     * current tab is a private start page.
     */
    final void updateLoadingState() {
        Tab2 tab;
        // For example, a private start page hides the container even while the field is unfocused
        // and find-in-page is closed.
        boolean showContainer = !this.omniBarController.urlField.isFocused() && (this.findInPage == null || this.findInPage.getVisibility() != View.VISIBLE) && !((tab = this.tabManager.currentTab).isPrivate() && tab.isStartPage());
        if (showContainer) {
            this.container.setVisibility(View.VISIBLE);
            tab = this.tabManager.currentTab;
            // Start and internal pages show the profile image. Other pages show the logo instead.
            if (tab.isStartPage() || tab.hasInternalPage()) {
                this.logoImage.setVisibility(View.GONE);
                this.profileImage.setVisibility(View.VISIBLE);
            } else {
                this.logoImage.setVisibility(View.VISIBLE);
                this.profileImage.setVisibility(View.GONE);
            }
        } else {
            this.container.setVisibility(View.GONE);
        }
        // Re-lays out after every visibility change, because PhoneTabsHolder measures the
        // container and reports its minimum size while it is GONE.
        this.stateHolder.updateLayout();
    }

    final void setProfile(AuthProvider authProvider) {
        this.profileLoader.load(authProvider);
    }

    @Override
    protected final TabBarLayoutHelper createStateHolder() {
        // Runs inside the superclass constructor, before this.container is assigned, so it looks
        // up the same container id itself.
        View view = ViewFinder.find(this.root, 2131493874);
        return new PhoneTabsHolder(this, view);
    }

    @Override
    protected final UrlBarController createUrlBarPresenter(SearchBridge searchBridge) {
        this.omniBarController = new OmniBarController(this.omniBar, searchBridge, this.tabManager);
        return this.omniBarController;
    }

    @Override
    protected final boolean isTabVisible(Tab2 tab) {
        // On phones the side toolbar stays available on start and internal pages as well.
        return true;
    }

    @Override
    protected final void onShow() {
        this.updateLoadingState();
    }

    @Override
    public final void onHide() {
        this.updateLoadingState();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // While expanded the logo shows a back icon, and ProfileClickListener posts its mode event
        // instead of opening the tab overview.
        this.logoImage.setImageResource(expanded ? com.opera.android.R.drawable.button_back : 2130837883);
    }
}
