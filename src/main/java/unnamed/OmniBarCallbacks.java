/*
 * Notifications about omnibar text edits, cancellation, showing, hiding and visibility changes.
 */
package unnamed;

public interface OmniBarCallbacks {
    void onCancel();

    void onHide();

    void onShow();

    void onTextChanged(CharSequence charSequence);

    void onVisibilityChanged(boolean visible);
}
