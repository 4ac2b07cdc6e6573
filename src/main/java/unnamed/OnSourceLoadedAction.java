/*
 * Binds a freshly fetched source to the profile card, keeping the followed flag from the source
 * the fragment was opened with.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.social.SocialSource;
import rx.functions.Action1;

final class OnSourceLoadedAction implements Action1 {
final SocialSourceFragment fragment;

OnSourceLoadedAction(SocialSourceFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void call(Object obj) {
    SocialSource result = (SocialSource) obj;
    // A response arriving after the fragment is removed is dropped, because the card's views may
    // be gone.
    if (this.fragment.isAdded()) {
        if (this.fragment.source != null) {
            // The fetched copy takes the local flag, so a follow toggled before the response keeps
            // its state.
            result.setFollowed(this.fragment.source.isFollowed());
        }
        this.fragment.cardView.bind(result);
    }
}
}
