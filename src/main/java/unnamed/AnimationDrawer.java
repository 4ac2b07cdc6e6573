package unnamed;

import android.graphics.Canvas;
import android.view.animation.Transformation;

/**
 * Draws an animation step onto the given {@link android.graphics.Canvas}
 * using the given {@link android.view.animation.Transformation}.
 */
public interface AnimationDrawer {
  void draw(Canvas canvas, Transformation transformation);
}
