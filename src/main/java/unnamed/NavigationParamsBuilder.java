/*
 * Collects navigation options in public fields, set directly or through the chained forcePost and
 * incognito; open wraps the builder in a NavigationRequest and posts it on the EventBus.
 * NavigationRequest.withUrl and builder call the package-private byte constructor.
 */
package unnamed;

import com.opera.android.browser.Referrer;

/**
 * Builder for {@link NavigationRequest}.
 */
public final class NavigationParamsBuilder {

    public String url;
    public TabOpenSource ownerState;
    public boolean showsUi;
    public Referrer referrer;
    public boolean historyPolicy;
    public TabPosition storageMode;
    public BrowserFlag postDataPolicy;
    public int requestedIndex;
    public TabPlacement tabPosition;
    public String title;

    NavigationParamsBuilder(byte b) {
        this();
    }

    /**
     * Fields not set here start as null or false: url, title, referrer, ownerState and showsUi.
     */
    private NavigationParamsBuilder() {
        postDataPolicy = BrowserFlag.NO;
        historyPolicy = true;
        storageMode = TabPosition.PERSISTENT;
        requestedIndex = Integer.MIN_VALUE;
        tabPosition = TabPlacement.AT_END;
    }

    public final NavigationParamsBuilder forcePost() {
        this.postDataPolicy = BrowserFlag.YES;
        return this;
    }

    public final NavigationParamsBuilder incognito(boolean incognito) {
        // NavigationRequest copies this into its historyPolicy field.
        this.storageMode = (incognito ? TabPosition.INCOGNITO : TabPosition.PERSISTENT);
        return this;
    }

    public final void open() {
        EventBus.post(new NavigationRequest(this));
    }
}
