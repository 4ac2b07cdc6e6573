/*
 * Error handler for the profile refresh; it ignores the error, so the card keeps the source from
 * the arguments.
 */
package unnamed;

import rx.functions.Action1;

final class OnSourceErrorAction implements Action1 {
final SocialSourceFragment fragment;

OnSourceErrorAction(SocialSourceFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void call(Object t) {
}
}
