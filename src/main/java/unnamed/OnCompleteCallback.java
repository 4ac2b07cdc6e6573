package unnamed;

/**
 * Single-method callback; the model calls it after each successful follow or unfollow.
 */
public interface OnCompleteCallback {
    void onComplete();
}
