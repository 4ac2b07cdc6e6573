package unnamed;

/**
 * Told which choice the user made in the renderer-unresponsive dialog (a HangDialogChoice).
 */
public interface HangDialogListener {
    void onHangDialogResult(int choice);
}
