/*
 * Callback run by a SocialSource when it changes, with the changed source.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;

public interface SocialSourceListener {
    void onSourceChanged(SocialSource socialSource);
}
