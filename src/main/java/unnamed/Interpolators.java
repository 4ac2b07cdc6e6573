/*
 * Shared interpolator instances, so animations reuse one object per easing curve.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class Interpolators {
  public static final Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();
  public static final Interpolator ACCELERATE = new AccelerateInterpolator();
  public static final Interpolator DECELERATE = new DecelerateInterpolator();
  /**
   * Higher factors ease out harder: DecelerateInterpolator computes 1 - (1 - t)^(2 * factor), so
   * at t = 0.5 this gives 0.875 and DECELERATE_STRONG about 0.969.
   */
  public static final DecelerateInterpolator DECELERATE_SOFT = new DecelerateInterpolator(1.5f);
  public static final DecelerateInterpolator DECELERATE_STRONG = new DecelerateInterpolator(2.5f);
  public static final Interpolator LINEAR = new LinearInterpolator();
}
