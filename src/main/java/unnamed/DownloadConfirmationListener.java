package unnamed;

/**
 * Told when the download confirmation screen goes away, whether or not the download was started.
 */
interface DownloadConfirmationListener {
    void onDismiss();
}
