package unnamed;

/**
 * Told on every frame of an Animation2, after its progress has been updated.
 */
interface AnimationUpdateListener {
    void onAnimationUpdate();
}
