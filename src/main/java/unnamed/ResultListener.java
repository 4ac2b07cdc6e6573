/*
 * Callback that receives an AnimationHelper once a result is ready.
 */
package unnamed;

public interface ResultListener {
    void onResult(AnimationHelper result);
}
