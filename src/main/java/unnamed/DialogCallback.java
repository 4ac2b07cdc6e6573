package unnamed;

/**
 * Answers a page's dialog: confirmed with the entered text (and whether the page's further dialogs
 * are to be suppressed), or cancelled.
 */
public interface DialogCallback {
    void onConfirm(String text, boolean disableSameSession);

    void onCancel();
}
