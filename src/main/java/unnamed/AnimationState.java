package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A wrapper that binds an Android animation to a view and to a
 * corresponding drawer.
 */
public final class AnimationState {
  public final Animation animation;
  public final Transformation transformation = new Transformation();
  public final View view;
  public final AnimationDrawer drawer;

  /**
   * Arguments come in view, animation, drawer order, unlike the field declarations.
   */
  public AnimationState(View view, Animation animation, AnimationDrawer drawer) {
    this.animation = animation;
    this.view = view;
    this.drawer = drawer;
  }
}
