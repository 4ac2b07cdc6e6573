package unnamed;

/**
 * Told when the install referrer parameters change.
 */
public interface ReferrerListener {
    void onReferrerUpdated(String campaign, String installReferrer, String distribution);
}
