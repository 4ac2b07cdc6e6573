package unnamed;

/**
 * A failed fetch is ignored, and the card keeps showing the source from the arguments.
 */
final class OnSourceErrorAction implements ResultCallback2 {
final SocialSourceFragment fragment;

OnSourceErrorAction(SocialSourceFragment fragment) {
    this.fragment = fragment;
}

@Override
public final void call(Object t) {
}
}
