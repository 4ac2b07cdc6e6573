/*
 * Success callback of the follow request; it does nothing because the followed state was already
 * flipped when the box was tapped.
 */
package unnamed;

import rx.functions.Action1;

final class SourceFollowSuccessAction implements Action1 {
    final SourceFollowClickListener clickListener;

    SourceFollowSuccessAction(SourceFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void call(Object object) {
    }
}
