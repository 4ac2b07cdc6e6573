/*
 * No-op OmniBarCallbacks implementation whose every callback has an empty body, so a subclass can
 * override only the callbacks it needs.
 */
package unnamed;

public class EmptyOmniListener implements OmniBarCallbacks {
    @Override
    public void onTextChanged(CharSequence newText) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onVisibilityChanged(boolean shown) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
