/*
 * Builds WebTab objects for the tab model. Each create path ends in createTabWithRequest, which
 * gives the tab the next persisted id and a JsDialogHost as navigation handler. The other methods
 * only decide how the underlying Tab is made: from a Chromium tab, from a URL, or from the title
 * holder's defaults.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.ChromiumTab;

public final class WebTabFactory {
    final TabObserver tabObserver;
    private final SharedPreferences prefs;
    final TitleProvider titleProvider;
    final TabFactory tabFactory;
    final DialogQueue dialogQueue;

    public final Tab2 createTab(ChromiumTab target, TabOpenSource openSource) {
        return createTabWithRequest(new Tab(target), openSource);
    }

    public final Tab2 createTabForUrl(boolean openInBackground, String url, TabOpenSource openSource, Referrer httpRef) {
        return createTabWithRequest(tabFactory.createTabWithUrl(openInBackground, url, openSource, httpRef), openSource);
    }

    public final Tab2 createTabFromDefaults(boolean openInBackground, TabOpenSource openSource) {
        TitleHolder titleHolder = tabFactory.titleHolder;
        // A foreground tab uses the holder's name when set; a background tab, or a missing name,
        // uses the source label.
        String url = titleHolder.name == null || openInBackground ? titleHolder.source.getLabel(openInBackground) : titleHolder.name;
        return createTabWithRequest(tabFactory.createTabWithUrl(openInBackground, url, openSource, null), openSource);
    }

    public WebTabFactory(SharedPreferences sharedPreferences, TabObserver tabObserver, TitleProvider titleProvider, TabFactory tabFactory, DialogQueue dialogQueue) {
        prefs = sharedPreferences;
        this.tabObserver = tabObserver;
        this.titleProvider = titleProvider;
        this.tabFactory = tabFactory;
        this.dialogQueue = dialogQueue;
    }

    public final Tab2 createTabWithRequest(final Tab tab, TabOpenSource openSource) {
        TabObserver tabObserver = this.tabObserver;
        TitleProvider titleProvider = this.titleProvider;
        // Tab ids start just above Integer.MIN_VALUE and grow with every new tab.
        int i = prefs.getInt("next_tab_id", -2147483647);
        // The successor id is stored through apply, which updates the in-memory preferences at
        // once and writes to disk later, so the next call already sees it.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("next_tab_id", i + 1);
        edit.apply();
        WebTab browserTab = new WebTab(tabObserver, titleProvider, tab, i, openSource);
        DialogQueue dialogQueue = this.dialogQueue;
        // The dialog host gets the new WebTab, while the handler is set on the wrapped Tab.
        tab.navigationHandler = new JsDialogHost(browserTab, dialogQueue);
        return browserTab;
    }
}
