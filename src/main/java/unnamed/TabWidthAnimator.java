/*
 * Animates a tab view's alpha and width together from a single float animator, writing new layout
 * params on each frame. The initial frame is applied in the constructor, so the view takes its
 * start state before the animator first fires.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.bar.tablet.TabletTabBar$Container;

public final class TabWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
    final TabletTabBar$Container container;
    private final ViewGroup.LayoutParams layoutParams;
    final float startAlpha;
    final float endAlpha;
    final int startWidth;
    final int endWidth;
    final View view;

    public TabWidthAnimator(TabletTabBar$Container container, View view, float startAlpha, float endAlpha, int startWidth, int endWidth) {
        this.container = container;
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        // The same params object is reused and changed in place on every frame.
        this.layoutParams = view.getLayoutParams();
        // Applying progress 0 right away keeps the view from flashing its old size before the
        // first update.
        applyProgress(0.0f);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example one built with ofFloat; any other
        // type makes this cast throw.
        float progress = ((Float) animation.getAnimatedValue()).floatValue();
        // The raw fraction is eased by the animators' default easing before use.
        applyProgress(Interpolators.ACCELERATE_DECELERATE.getInterpolation(progress));
    }

    private void applyProgress(float progress) {
        float alpha = this.startAlpha;
        float endAlpha = this.endAlpha;
        this.view.setAlpha(endAlpha + ((alpha - endAlpha) * progress));
        this.layoutParams.width = ViewFinder.interpolate(this.startWidth, this.endWidth, progress);
        // The params are set again so the width change is laid out.
        this.view.setLayoutParams(this.layoutParams);
    }
}
