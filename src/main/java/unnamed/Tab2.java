package unnamed;

import android.app.Activity;
import android.net.http.SslCertificate;

import com.opera.android.browser.Referrer;

import org.chromium.content_public.browser.LoadUrlParams;

/**
 * Tab contract. During restore, applyState calls isPrivate on each created tab to count private
 * tabs and addObserver to attach the model's observer, so both must work right after creation.
 */
public interface Tab2 {
    void stopLoading();

    void saveState();

    void restoreState();

    TabStateSerializer getStateSerializer();

    boolean isSelected();

    boolean isHidden();

    boolean isDisposed();

    void resume();

    void pause();

    void deactivate();

    void activate();

    DescriptorList getDescriptorList();

    Object getNativeView();

    boolean isNavigating();

    int getId();

    void dispose();

    void reloadTab();

    void clearHistory();

    void show();

    void hide();

    void goToOffset(int count);

    boolean canGoBack();

    void attachActivity(Activity activity);

    /**
     * Restore attaches the model's observer once per created tab.
     */
    void addObserver(TabObserver2 observer);

    void setSource(TabOpenSource source);

    void setSearchEngine(SearchEngineEntry searchEngine);

    void setListener(ResultCallback listener);

    void setTag(Object tag);

    void runWhenReady(Runnable runnable);

    void loadUrl(String url);

    void loadUrl(String url, Referrer referrer, TabOpenSource source);

    void loadUrl(String url, ResultCallback callback);

    void loadUrlParams(LoadUrlParams loadedParam);

    void setPrivate(boolean privateMode);

    int getProgress();

    void removeObserver(TabObserver2 observer);

    String getUrl();

    String getTabId();

    String getTitle();

    String getOriginalUrl();

    String getMimeType();

    String getFaviconUrl();

    SearchEngineEntry getSearchEngine();

    TabOpenSource getSource();

    String getSearchText();

    int getSecurityLevel();

    SslCertificate getCertificate();

    String getReferrerUrl();

    boolean isClosed();

    PageActionListener getActionListener();

    boolean isFullscreen();

    boolean isCrashed();

    boolean isNewTab();

    boolean isSecure();

    int getEntryCount();

    boolean isPrivate();

    boolean isPinned();

    boolean hasPendingState();

    boolean isSuspended();

    boolean isActive();

    /** Fetches the page's icon at the address for the speed dial and hands it to the callback. */
    void fetchIcon(String url, BitmapSink callback);
}
