/*
 * Loads tab drawing resources once from a Context. These are two tinted copies of the same
 * background drawable, for active and inactive tabs, and four integer values. It also holds a
 * Canvas and an anti-aliased TextPaint meant for reuse.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/** A group of shared Android resources that may be used to render tabs. */
public final class TabRenderResources {
  public TabRenderResources(Context context) {
    activeBackground = DrawableUtils.tintDrawableColor(
        ResourceDrawables.getDrawable(context, 2130837853),
        ResourceDrawables.getColor(context, 2131558562));
    inactiveBackground = DrawableUtils.tintDrawableColor(
        ResourceDrawables.getDrawable(context, 2130837853),
        ResourceDrawables.getColor(context, 2131558567));
    thumbWidth = ResourceDrawables.getColor(context, 2131558615);
    thumbHeight = ResourceDrawables.getColor(context, 2131558616);
    cornerRadius = ResourceDrawables.getColor(context, 2131558538);
    padding = ResourceDrawables.getColor(context, 2131558546);
  }

  public final Drawable activeBackground;

  public final Drawable inactiveBackground;

  public final int thumbWidth;

  public final int thumbHeight;

  public final int cornerRadius;

  public final int padding;

  /**
   * Shared and mutable: callers reuse this Canvas and the TextPaint below, so any settings left on
   * them carry over to the next use.
   */
  public final Canvas canvas = new Canvas();

  /**
   * ANTI_ALIAS_FLAG smooths glyph edges when text is drawn with this paint.
   */
  public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
}
