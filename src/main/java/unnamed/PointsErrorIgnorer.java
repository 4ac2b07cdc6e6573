/*
 * Error action for the points request; errors are dropped and the cached point count stays shown.
 */
package unnamed;

import rx.functions.Action1;

final class PointsErrorIgnorer implements Action1 {
    final SocialProfileFragment profile;

    PointsErrorIgnorer(SocialProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public final void call(Object throwable) {}
}
