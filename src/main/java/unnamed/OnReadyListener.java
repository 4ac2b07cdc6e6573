package unnamed;

/** Told when the news service has its device id (user id). */
public interface OnReadyListener {
    void onReady();
}
