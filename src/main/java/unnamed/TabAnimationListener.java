/*
 * Animation callbacks: start, each frame's value with source and target tab indexes, and end.
 */
package unnamed;

public interface TabAnimationListener {
    void onStart();

    void onFrame(int animation, float currentValue, int tabIndexFrom, int tabIndexTo);

    void onEnd();
}
