/*
 * Error action for the profile's source fetch; errors are dropped and the cached counts stay
 * shown.
 */
package unnamed;

import rx.functions.Action1;

final class EmptySubscriber implements Action1 {
    final SocialProfileFragment profile;

    EmptySubscriber(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object socialSourceError) {}
}
