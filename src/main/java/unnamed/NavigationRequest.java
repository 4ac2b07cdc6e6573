/*
 * Immutable request to open a navigation, posted on the EventBus by NavigationParamsBuilder.open;
 * withUrl and builder start that builder. The constructor copies each builder field once, four of
 * them under other names: the builder's showsUi becomes replaceExisting, historyPolicy becomes
 * incognito, storageMode becomes historyPolicy and ownerState becomes showsUi.
 */
package unnamed;

import com.opera.android.browser.Referrer;

/**
 * Request to open a new navigation.
 *
 * @see EventBus
 */
public class NavigationRequest {

    public final String url;
    public final Referrer referrer;
    public final boolean incognito;
    public final BrowserFlag postDataPolicy;
    public final TabPosition historyPolicy;
    public final int requestedIndex;
    public final TabOpenSource showsUi;
    public final TabPlacement tabPosition;
    public final boolean replaceExisting;
    public final String title;

    public static NavigationParamsBuilder withUrl(String url) {
        NavigationParamsBuilder builder = new NavigationParamsBuilder((byte) 0);
        builder.url = url;
        return builder;
    }

    public static NavigationParamsBuilder builder() {
        return new NavigationParamsBuilder((byte) 0);
    }

    /**
     * Reference fields such as referrer are shared with the builder, not copied.
     */
    public NavigationRequest(NavigationParamsBuilder builder) {
        url = builder.url;
        replaceExisting = builder.showsUi;
        this.incognito = builder.historyPolicy;
        this.historyPolicy = builder.storageMode;
        postDataPolicy = builder.postDataPolicy;
        requestedIndex = builder.requestedIndex;
        tabPosition = builder.tabPosition;
        showsUi = builder.ownerState;
        referrer = builder.referrer;
        title = builder.title;
    }
}
