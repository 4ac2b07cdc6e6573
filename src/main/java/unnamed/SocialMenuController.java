package unnamed;

import android.view.Gravity;
import com.opera.android.R;
import android.view.MenuItem;
import android.view.View;

import com.opera.android.SocialBrowserActivity;

/**
 * Shows the social browser's grid menu from a pressed view and dispatches the chosen items. A
 * press while the menu is already showing just closes it. Otherwise a new menu is built, filled
 * from one of two menu resources depending on the view's id, and trimmed to the current tab. This
 * controller is set as its listener, so item clicks come back to onMenuItemClick, which logs most
 * choices and hands them to the activity, the share helpers or EventBus.
 */
public final class SocialMenuController extends MainMenuHandler {
	final SocialBrowserActivity activity;

	@Override
	public final void onMenuButtonClick(View view) {
		// showMenu holds the last menu built. If it is still showing, the press acts as a toggle
		// and builds nothing new.
		if (this.showMenu != null && this.showMenu.popup.isShowing()) {
			this.showMenu.popup.dismiss();
			return;
		}
		GridMenuFactory factory = new GridMenuFactory(this.activity);
		factory.anchor = view;
		this.showMenu = factory.setGravity(Gravity.END).setStyleAttr(R.attr.browserGridMenuStyle).build();
		// The dedicated menu button gets the extra menu, and any other anchor view gets the action
		// menu.
		if (view.getId() == R.id.menu_button) {
			this.showMenu.inflate(R.menu.social_extra_menu);
		} else {
			this.showMenu.inflate(R.menu.social_action_menu);
		}
		// When the current tab shows an internal page, both extra groups are hidden. Otherwise
		// both are shown.
		boolean specialPage = this.activity.tabManager.currentTab.hasInternalPage();
		this.showMenu.menu.setGroupVisible(R.id.extraActionGroup, (specialPage ? false : true));
		this.showMenu.menu.setGroupVisible(R.id.extraSocialActionGroup, (specialPage ? false : true));

		// Find in page is enabled only while the current tab has a page action listener.
		this.showMenu.menu.findItem(R.id.social_menu_find_in_page).setEnabled(this.activity.tabManager.currentTab.getPageActionListener() != null);
		// The listener must be set before show so that selections reach onMenuItemClick.
		this.showMenu.listener = this;
		// The menu is prepared before updateFindItem adjusts the find item and before the menu is
		// anchored and shown.
		this.showMenu.prepare();
		updateFindItem(this.showMenu.menu, this.activity.tabManager.currentTab);
		this.showMenu.setAnchorView(view);
		this.showMenu.show();
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// Returns true for every id handled here and false for any other id, so the caller can
		// process unknown items.
		switch (item.getItemId()) {
			case R.id.social_menu_settings:
				logEvent("settings_clicked");
				this.activity.showSettings();
				break;
			case R.id.social_menu_share_to_speed_dial:
				logEvent("share_to_speed_dial");
				shareToSpeedDial();
				break;
			case R.id.social_menu_share_to_bookmarks:
				logEvent("share_to_bookmarks");
				shareToBookmarks();
				break;
			case R.id.social_menu_share_to_reading_list:
				logEvent("share_to_reading_list");
				addToReadingList();
				break;
			case R.id.social_menu_share_to_home_screen:
				logEvent("share_to_home_screen");
				// Home-screen and navigation items post events to EventBus instead of calling the
				// activity directly.
				EventBus.post(new AddToHomeScreenEvent());
				break;
			case R.id.social_menu_bookmarks_menu_item:
				logEvent("bookmarks_menu_item_clicked");
				EventBus.post(new FragmentNavigation(new BookmarksFragment()));

				break;
			case R.id.social_menu_reading_list_menu_item:
				logEvent("reading_list_menu_item_clicked");
				EventBus.post(new FragmentNavigation(new ReadingListFragment()));

				break;
			case R.id.social_menu_history_menu_item:
				logEvent("history_menu_item_clicked");
				EventBus.post(new FragmentNavigation(new HistoryFragment()));

				break;
			case R.id.social_menu_downloads_menu_item:
				logEvent("downloads_menu_item_clicked");
				EventBus.post(new FragmentNavigation(new DownloadsFragment()));

				break;
			case R.id.social_menu_exit:
				logEvent("exit_clicked");
				this.activity.exitBrowser();

				break;
			case R.id.social_menu_find_in_page:
				// This entry logs nothing, checks the page action listener again, and still
				// reports the click as handled even when nothing opens.
				if (this.activity.tabManager.currentTab.getPageActionListener() != null) {
					this.activity.showFindInPage();
				}
				break;
			case R.id.social_menu_find:
				// Unlike the entry above, this one opens find in page without checking the tab.
				logEvent("find_in_page_clicked");
				this.activity.showFindInPage();
				break;
			case R.id.social_menu_translate:
				logEvent("translate_clicked");
				translatePage();
				break;
			case R.id.social_menu_share:
				logEvent("share");
				this.activity.sharePage();

				break;
			default:
				return false;
		}
		return true;
	}

	private SocialMenuController(SocialBrowserActivity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * The byte parameter only gives this public constructor a signature distinct from the private
	 * one.
	 */
	public SocialMenuController(SocialBrowserActivity activity, byte b) {
		this(activity);
	}
}
