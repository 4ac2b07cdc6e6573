package unnamed;

/**
 * Told when the search engine dialog closes; engineChosen is true when an engine was picked.
 */
public interface SearchEngineDialogListener {
    void onDialogClosed(boolean engineChosen);
}
