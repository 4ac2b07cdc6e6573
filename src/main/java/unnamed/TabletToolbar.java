/*
 * Tablet variant of the toolbar that adds a tab strip, a menu button, a tabs button and a themed
 * button that posts an event. collapse hides the strip and shrinks the action bar to a themed
 * height before the base collapse runs, and expand restores both before the base expand.
 * TabletStateHolder, created during the base constructor, pads the strip to match the side
 * toolbar's size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.ActionBar;
import com.opera.android.bar.tablet.TabletTabBar;
import com.opera.android.custom_views.StylingImageView;

public final class TabletToolbar
extends BaseToolbar {

    /**
     * The tabs button's selected state mirrors whether the given tab is private.
     */
    static void updateTabsButton(TabletToolbar tabletToolbar, Tab2 tab) {
        boolean highlighted = tab.isPrivate();
        tabletToolbar.root.findViewById(2131493243).setSelected(highlighted);
    }

    public TabletToolbar(ViewGroup viewGroup, TabModel tabModel, ToolbarHost toolbarHost, SearchBridge searchBridge, OmniLayoutListener omniLayoutListener, BaseBrowserActivity activity) {
        super(viewGroup, tabModel, toolbarHost, searchBridge, omniLayoutListener);
        tabModel.addSelectionListener(new TabletToolbarObserver(this));
        StylingImageView stylingImageView = (StylingImageView)ViewFinder.find(this.root, 2131493239);
        stylingImageView.setOnClickListener(new TabletButtonClickListener(this, stylingImageView));
        // The drawable is tinted for the theme, then the view refreshes its drawable state so the
        // tint shows.
        DrawableUtils.applyThemeIconTint(viewGroup.getContext(), stylingImageView.getDrawable());
        stylingImageView.refreshDrawableState();
        this.root.findViewById(2131493236).setOnClickListener(new TabletMenuClickListener(this, activity));
        this.root.findViewById(2131493243).setOnClickListener(new TabletTabsClickListener(this, activity));
        // The tab strip shows the model's tabs and follows its changes; its clicks act on the model.
        TabletTabBar tabBar = (TabletTabBar)ViewFinder.find(this.root, 2131493935);
        // The model and the strip hold references to each other, and two observers keep the strip
        // in step with tab changes and selection.
        tabModel.tabBar = tabBar;
        tabBar.container.tabModel = tabModel;
        tabBar.tabController = new TabletTabController(activity, tabModel);
        tabModel.addObserver(new TabSelectionListener(tabBar, (byte)0));
        tabModel.addSelectionListener(new TabItemListener(tabBar, (byte)0));
    }

    @Override
    public final FindBarViews collapse() {
        ViewFinder.find(this.root, 2131493935).setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = this.actionBar.getLayoutParams();
        // The collapsed height comes from a theme attribute, while expand restores a fixed
        // dimension resource.
        layoutParams.height = AppInfo.getDimensionFromAttr(this.actionBar.getContext(), 2130772085);
        this.actionBar.setLayoutParams(layoutParams);
        return super.collapse();
    }

    @Override
    public final void expand() {
        ViewFinder.find(this.root, 2131493935).setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = this.actionBar.getLayoutParams();
        layoutParams.height = this.actionBar.getResources().getDimensionPixelSize(2131427499);
        this.actionBar.setLayoutParams(layoutParams);
        super.expand();
    }

    @Override
    protected final TabBarLayoutHelper createStateHolder() {
        return new TabletStateHolder(this);
    }
}
