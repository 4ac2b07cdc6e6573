/*
 * Receives per-frame animation progress and a completion signal from section animations.
 */
package unnamed;

public interface AnimationCallback {

    void finish();

    void update(float progress);

}
