/*
 * Tracks omnibar visibility and whether text changed while it was visible; hiding clears the
 * change flag, and changes while hidden are ignored.
 */
package unnamed;

final class InputState extends EmptyOmniListener {

    boolean textChanged = false;
    boolean enabled = false;

    @Override
    public final void onTextChanged(CharSequence text) {
        if (enabled) {
            textChanged = true;
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        enabled = visible;
        if (!visible) textChanged = false;
    }
}
