/*
 * Callbacks behind a LoadingView's title and loading display; LoadingStateListener calls setTitle
 * and setLoading through it.
 */
package unnamed;

import com.opera.android.LoadingView;

public interface LoadingListener
{

    void onLoadingStarted();

    void setLoadingView(LoadingView loadingView);

    void setTitle(String title);

    void setLoading(boolean visible);

    void setProgressVisible(boolean visible);
}
