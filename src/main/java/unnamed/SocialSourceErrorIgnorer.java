/*
 * Error action for the source fetch started in the profile constructor; a failure leaves
 * socialSource null.
 */
package unnamed;

import rx.functions.Action1;

final class SocialSourceErrorIgnorer implements Action1 {
    final SocialProfileFragment profile;

    SocialSourceErrorIgnorer(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object throwable) {}
}
