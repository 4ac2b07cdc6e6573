/*
 * Builds and shows the browser's main popup menu and acts on its items. onMenuButtonClick toggles
 * the popup, choosing the menu resource by the pressed view and trimming items; onMenuItemClick
 * logs each recognised choice under the main_menu analytics event and then runs it. The helpers
 * act on the current tab of the activity's tab manager, except the reading list, which uses the
 * navigation controller's active tab. dismiss and expand let other code close or open the same
 * popup.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.articles.ArticleOverlay;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.dashboard.newsfeed.data.Article;

import org.chromium.content_public.browser.WebContents;

public class MainMenuHandler implements OptionsItemListener
{
    /**
     * The last popup built, kept so a later press, dismiss or expand can tell whether it is still
     * showing.
     */
    protected PopupMenu showMenu;
    final BaseBrowserActivity host;

    protected MainMenuHandler(BaseBrowserActivity browserActivity2)
    {
        host = browserActivity2;
    }

    public void onMenuButtonClick(View view)
    {
        // A second press while the menu is showing closes it
        if (showMenu != null && showMenu.popup.isShowing())
        {
            showMenu.popup.dismiss();
        } else
        {
            // A fresh popup is built on every opening, anchored at the pressed view and aligned to
            // its end.
            PopupMenuBuilder popupMenuBuilder = new PopupMenuBuilder(host);
            popupMenuBuilder.anchor = view;
            showMenu = popupMenuBuilder.setGravity(Gravity.END).setStyleAttr(2130772079).build();
            // Menu contents depend on which button opened the popup.
            if (view.getId() == 2131493239)
            {
                showMenu.inflate(2131886098);
            } else
            {
                showMenu.inflate(2131886086);
            }
            // With sync enabled and no recent tabs, the item that onMenuItemClick maps to
            // showRecentlyClosed is removed.
            if (SyncController.isSyncEnabled() && host.tabManager.recentTabs.tabs.isEmpty())
            {
                showMenu.menu.removeItem(2131494075);
            }
            // Set before showing, so item clicks come back to onMenuItemClick.
            showMenu.listener = this;
            showMenu.prepare();
            // Find in page is enabled only when the current tab has a page action listener.
            updateFindItem(showMenu.menu, host.tabManager.currentTab);
            showMenu.setAnchorView(view);
            showMenu.show();
        }
    }

    /** Closes the menu if it is showing. */
    public final void dismiss()
    {
        if (showMenu != null && showMenu.popup.isShowing())
        {
            showMenu.popup.dismiss();
        }
    }

    /** Opens the menu at the bottom bar's menu button, or closes it. */
    public final void expand(boolean open)
    {
        if (!open)
        {
            dismiss();
        } else if (showMenu == null || !showMenu.popup.isShowing())
        {
            onMenuButtonClick(host.findViewById(R.id.bottom_navigation_bar_bottom_menu_button));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Returns false only for ids not listed, leaving them to the caller; every listed item
        // logs its event name before acting.
        boolean handled = true;
        switch (menuItem.getItemId())
        {
        case 2131494003:
            logEvent("share");
            host.sharePage();
            break;

        case 2131494004:
            logEvent("translate_clicked");
            translatePage();
            break;

        case 2131494005:
            logEvent("find_in_page_clicked");
            host.showFindInPage();
            break;

        case 2131494007:
            logEvent("share_to_speed_dial");
            shareToSpeedDial();
            break;

        case 2131494008:
            logEvent("share_to_bookmarks");
            shareToBookmarks();
            break;

        case 2131494009:
            logEvent("share_to_reading_list");
            addToReadingList();
            break;

        case 2131494010:
            logEvent("share_to_home_screen");
            // Adding to the home screen is left to whatever subscribes to AddToHomeScreenEvent on
            // the EventBus.
            EventBus.post(new AddToHomeScreenEvent());
            break;

        case 2131494073:
            logEvent("create_new_tab");
            // The second argument selects a private tab: false here, true for the private tab item
            // below.
            BaseBrowserActivity.createNewTab(host, false);
            break;

        case 2131494074:
            logEvent("create_new_private_tab");
            BaseBrowserActivity.createNewTab(host, true);
            break;

        case 2131494075:
            logEvent("recently_closed_tabs");
            BaseBrowserActivity.showRecentlyClosed(host);
            break;

        case 2131494076:
            logEvent("close_all_tabs");
            host.tabManager.openNewTab();
            break;

        case 2131494077:
            logEvent("close_other_tabs");
            host.tabManager.closeOthers(host.tabManager.currentTab);
            break;

        case 2131494078:
            logEvent("sync_tabs");
            SyncedTabs.show();
            break;

        default:
            handled = false;
            break;
        }
        return handled;
    }

    protected final void translatePage()
    {
        // Builds a Google Translate address for the current tab URL with source language auto,
        // target set to the device locale language and js=y; Uri.Builder encodes the query values.
        NavigationParamsBuilder navigationParamsBuilder = NavigationRequest.withUrl((new Uri.Builder()).scheme("https").authority("translate.google.com").path("translate").appendQueryParameter("sl", "auto").appendQueryParameter("tl", DeviceUtils.getLocaleLanguage()).appendQueryParameter("js", "y").appendQueryParameter("u", host.tabManager.currentTab.getUrl()).build().toString());
        // The navigation is tagged with Translate as its open source before it is opened.
        navigationParamsBuilder.ownerState = TabOpenSource.Translate;
        navigationParamsBuilder.open();
    }

    protected final void shareToSpeedDial()
    {
        AppServices.getSavedPages().requestThumbnail(new UrlEntry(host.tabManager.currentTab));
    }

    protected final void addToReadingList()
    {
        PageSaver pageSaver = OperaApplication.getOperaApplication(host).getServiceHandle();
        Tab tab = host.getNavigationController().getActiveTab();
        String url = tab.getUrl();
        String originalUrl = tab.getOriginalUrl();
        WebContents webContents = tab.chromiumTab.getWebContents();
        ArticleOverlay articleOverlay = ArticleOverlay.fromWebContents(webContents);
        Article article;
        boolean saved;
        // A visible article in the page's ArticleOverlay is saved as that article; otherwise the
        // page is written to a file and, only if that succeeds, also saved under its URL.
        if (articleOverlay != null && (article = articleOverlay.getVisibleArticle()) != null)
        {
            saved = pageSaver.savePageForArticle(webContents, article);
        } else
        if (pageSaver.savePageToFile(webContents, url, originalUrl))
        {
            pageSaver.savePageForUrl(webContents, url);
            saved = true;
        } else
        {
            saved = false;
        }
        // The reading list is marked updated and a short toast shown only after a successful save;
        // a failure gives no feedback.
        if (saved)
        {
            NewsFeedStore.markReadingListUpdated();
            Toast.makeText(host, host.getString(2131296892), Toast.LENGTH_SHORT).show();
        }
    }

    protected final void shareToBookmarks()
    {
        Tab2 tab2 = host.tabManager.currentTab;
        String title = tab2.getTitle();
        // A null or empty title ends the action, so no bookmark editor opens.
        if (!TextUtils.isEmpty(title))
        {
            String url = tab2.getUrl();
            // Menus are closed and content refreshed before the editor fragment is posted for
            // navigation.
            host.closeMenus();
            BaseBrowserActivity.refreshContent(host);
            BookmarkViewBuilder bookmarkViewBuilder = BookmarkViewBuilder.forNode(SimpleBookmarkItem.createNew(title, url));
            bookmarkViewBuilder.showHidden = true;
            BookmarkEditFragment bookmarkFragment = bookmarkViewBuilder.build();
            EventBus.post(new FragmentNavigation(bookmarkFragment));
        }
    }

    protected static void logEvent(String event)
    {
        // Every choice is logged under the main_menu event name with the choice in its event
        // field, for example event=share.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("main_menu").put("event", event).build());
    }

    protected static void updateFindItem(Menu menu, Tab2 tab2)
    {
        MenuItem menuItem = menu.findItem(2131494005);
        if (menuItem != null)
        {
            boolean hasPageActions;
            // The Find item is disabled rather than removed; menus without that item are left
            // alone.
            if (tab2.getPageActionListener() != null)
            {
                hasPageActions = true;
            } else
            {
                hasPageActions = false;
            }
            menuItem.setEnabled(hasPageActions);
        }
    }
}
