/*
 * Fades a tab's children out toward one edge. setFade stores a horizontal range and a direction.
 * dispatchDraw then draws the children into an offscreen layer and erases them with a shared
 * black-to-transparent gradient: content beyond the range edge vanishes and content near it fades.
 * With no range set, drawing is plain.
 */
package com.opera.android.bar.tablet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.opera.android.custom_views.PrivateLinearLayout;

public class TabView
  extends PrivateLinearLayout
{
  /**
   * Shared by all instances and built once from the first context's resources; it runs from opaque
   * at x 0 to transparent at the fade width.
   */
  private static LinearGradient fadeGradient;
  private final Rect clipRect = new Rect();
  private final Paint fadePaint = new Paint();
  private final Matrix gradientMatrix = new Matrix();
  private boolean mirrored;
  private int startX;
  private int endX;
  
  public TabView(Context context)
  {
    super(context);
    ensureGradient(context);
  }
  
  public TabView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    ensureGradient(context);
  }
  
  public TabView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    ensureGradient(context);
  }
  
  private static void ensureGradient(Context context)
  {
    if (fadeGradient == null)
    {
      int fadeWidth = context.getResources().getDimensionPixelSize(2131427573);
      fadeGradient = new LinearGradient(0.0F, 0.0F, fadeWidth, 0.0F, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
    }
  }
  
  public void onFinishInflate()
  {
    super.onFinishInflate();
    setWillNotDraw(false);
    setDrawingCacheEnabled(false);
    setAlwaysDrawnWithCacheEnabled(false);
    // DST_OUT removes drawn pixels in proportion to the paint's alpha, so opaque parts of the
    // gradient erase the children.
    this.fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
  }
  
  public final void setTitle(String title)
  {
    ((TextView)findViewById(2131493910)).setText(title);
  }
  
  final void setButtonEnabled(boolean enabled)
  {
    findViewById(2131493909).setEnabled(enabled);
  }
  
  final void setFade(int startX, int endX, boolean mirrored)
  {
    // Invalidates only when a value changes, so repeated identical calls cause no redraw.
    if ((startX != this.startX) || (endX != this.endX) || (this.mirrored != mirrored))
    {
      this.startX = startX;
      this.endX = endX;
      this.mirrored = mirrored;
      invalidate();
    }
  }
  
  public void dispatchDraw(Canvas canvas)
  {
    int width = getWidth();
    // No fade is drawn when startX equals endX (the default 0 and 0 included) or when the range
    // lies wholly outside the view.
    if ((this.startX == this.endX) || (this.startX >= width) || (this.endX <= 0))
    {
      super.dispatchDraw(canvas);
      return;
    }
    int height = getHeight();
    int saveCount = canvas.getSaveCount();
    // The layer confines the erasing to the children; without it, DST_OUT would also remove what
    // was already drawn beneath this view.
    canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
    super.dispatchDraw(canvas);
    if (this.mirrored)
    {
      // The gradient starts opaque at startX, and CLAMP extends that end, so everything left of
      // startX is erased and content fades in over the fade width to its right.
      this.gradientMatrix.setTranslate(this.startX, 0.0F);
    }
    else
    {
      // The flipped gradient is moved to endX, so everything right of endX is erased and content
      // fades out over the fade width before it.
      this.gradientMatrix.setScale(-1.0F, 1.0F);
      this.gradientMatrix.postTranslate(this.endX, 0.0F);
    }
    fadeGradient.setLocalMatrix(this.gradientMatrix);
    this.fadePaint.setShader(fadeGradient);
    this.clipRect.set(0, 0, width, height);
    canvas.drawRect(this.clipRect, this.fadePaint);
    // Restoring composites the faded layer onto the canvas.
    canvas.restoreToCount(saveCount);
  }
}
