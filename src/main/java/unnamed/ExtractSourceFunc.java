/*
 * Unwraps a fetched user's response into a SocialSource for fetchSource, turning a missing payload
 * into a stream error.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Func1;

final class ExtractSourceFunc implements Func1 {
    ExtractSourceFunc(SocialRepository repository) {
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        if (response.getData() != null) {
            return (SocialSource) response.getData();
        }
        // A null payload becomes onError, so OnSourceLoadedAction never receives null.
        throw new RuntimeException("Request failed");
    }
}
