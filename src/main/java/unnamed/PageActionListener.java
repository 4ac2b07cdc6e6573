package unnamed;

/**
 * Callbacks for start, with or without a URL, and for stop and close.
 */
public interface PageActionListener {
    void onStart();

    void onStart(String url);

    void onStop();

    void onClose();
}
