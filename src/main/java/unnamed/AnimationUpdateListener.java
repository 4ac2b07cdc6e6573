package unnamed;

/**
 * Told on every frame of an BaseAnimator, after its progress has been updated.
 */
interface AnimationUpdateListener {
    void onAnimationUpdate();
}
