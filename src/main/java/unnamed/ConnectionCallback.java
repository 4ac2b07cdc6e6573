package unnamed;

/** Told by AnalyticsServiceConnection when the analytics service is bound. */
interface ConnectionCallback {
    void onConnected();
}
