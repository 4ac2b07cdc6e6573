package unnamed;

/**
 * Told once when an BaseAnimator runs to its end; a stopped animation does not call it.
 */
interface AnimationListener {
    void onAnimationEnd();
}
