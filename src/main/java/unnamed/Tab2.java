/*
 * Contract for a browser tab as seen by the rest of the app: navigation, loading, observers, page
 * state flags, snapshots, audio and lifecycle. State is saved through a TabStateSerializer, and
 * changes reach TabObserver2 implementations registered with addObserver.
 */
package unnamed;

import android.app.Activity;
import android.net.http.SslCertificate;

import com.opera.android.browser.Referrer;

import org.chromium.content_public.browser.LoadUrlParams;

public interface Tab2 {
    void stopLoading();

    /**
     * The returned serializer's write emits the tab to a stream, and its create rebuilds a Tab2
     * from a WebTabFactory.
     */
    TabStateSerializer saveState();

    boolean isSelected();

    boolean isHidden();

    DescriptorList getDescriptorList();

    int getId();

    void reloadTab();

    void show();

    void hide();

    void goToOffset(int count);

    boolean canGoBack();

    /**
     * Observers registered here receive the TabObserver2 callbacks until removeObserver drops
     * them.
     */
    void addObserver(TabObserver2 observer);

    void loadUrl(String url, Referrer referrer, TabOpenSource source);

    void loadUrlParams(LoadUrlParams loadedParam);

    int getProgress();

    void removeObserver(TabObserver2 observer);

    String getUrl();

    String getTitle();

    String getOriginalUrl();

    SearchEngineEntry getSearchEngine();

    int getSecurityLevel();

    SslCertificate getCertificate();

    boolean isFullscreen();

    boolean isCrashed();

    boolean isNewTab();

    boolean isSecure();

    boolean isPrivate();

    boolean isPinned();

    boolean isActive();

    DescriptorList getHistoryEntries();

    Object getUserData();

    PageActionListener getPageActionListener();

    String getConnectionStatusInfo();

    String getDisplayString();

    String getEditableString();

    String getExternalUrl();

    String getRendererUrl();

    String getTag();

    TabOpenSource getOrigin();

    boolean canGoForward();

    boolean hasContent();

    boolean hasImages();

    boolean hasInternalPage();

    boolean isAtTop();

    boolean isIdle();

    boolean isInternalUrl();

    boolean isLoading();

    boolean hasActiveMedia();

    boolean isStandalonePage();

    boolean isStartPage();

    int getAudioState();

    int getIndex();

    void addToHomescreen(Activity activity);

    /**
     * The snapshot, or a failure, is delivered through the given BitmapSink instead of being
     * returned.
     */
    void captureSnapshot(BitmapSink filter);

    void destroy();

    /**
     * The fetched icon is delivered through the callback's BitmapSink, as with captureSnapshot.
     */
    void fetchIcon(String url, BitmapSink callback);

    void goBack();

    void goToTop();

    void onSettingChanged(String setting);

    void openStartPage(TabOpenSource newTarget);

    void requestFrameCallback(Runnable callback);

    void resumeAudio();

    void scrollToBottom();

    void scrollToTop();

    void search(SearchEngineEntry entry);

    void setActive(boolean visible);

    void setUserData(Object d);

    void stopScrolling();

    void suspendAudio();

    void setSelected(boolean selected);

    void onBackground();

    void onForeground();
}
