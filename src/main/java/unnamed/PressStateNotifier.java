/*
 * Sets each view it receives to a fixed pressed state, animated or not as chosen when it was
 * built; every view passed in must be Pressable.
 */
package unnamed;

final class PressStateNotifier implements ViewConsumer {

    final PressedStateHelper helper;

    final boolean pressed;

    final boolean animated;

    PressStateNotifier(PressedStateHelper helper, boolean pressed, boolean animated) {
        this.helper = helper;
        this.pressed = pressed;
        this.animated = animated;
    }

    @Override
    public final void accept(Object view) {
        ((Pressable) view).setPressedState(pressed, animated);
    }
}
