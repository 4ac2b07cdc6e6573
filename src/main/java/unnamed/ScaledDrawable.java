/*
 * Draws a wrapped drawable stretched to a fixed width and height, which it reports as its
 * intrinsic size. The wrapped drawable keeps bounds at its own intrinsic size, and draw scales the
 * canvas to fit. Alpha is applied through an offscreen layer, while color filters and opacity go
 * to the wrapped drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class ScaledDrawable extends Drawable {

  final int width;
  final int height;
  final Drawable drawable;
  private int alpha = 255;

  public ScaledDrawable( Drawable drawable, int width, int height ) {
    this.drawable = drawable;
    this.width = width;
    this.height = height;
    // draw relies on these bounds matching the intrinsic size it scales from.
    this.drawable.setBounds( 0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight() );
  }

  public ScaledDrawable( Drawable drawable, int size ) {
    this( drawable, size, size );
  }

  @Override
  public final int getIntrinsicWidth() {
    return width;
  }

  @Override
  public final int getIntrinsicHeight() {
    return height;
  }

  @Override
  public final void draw( Canvas canvas ) {
    int intrinsicWidth = drawable.getIntrinsicWidth();
    int intrinsicHeight = drawable.getIntrinsicHeight();
    // Needs a positive intrinsic size; e.g. a 24x24 drawable with width 48 scales by 2.0.
    float scaleX = ( float )width / intrinsicWidth;
    float scaleY = ( float )height / intrinsicHeight;
    int save = canvas.save();
    canvas.translate( getBounds().left, getBounds().top );
    canvas.scale( scaleX, scaleY );
    // The layer covers the wrapped drawable's own bounds in scaled coordinates. restoreToCount
    // pops both the layer and the transform.
    canvas.saveLayerAlpha( 0, 0, intrinsicWidth, intrinsicHeight, alpha, Canvas.ALL_SAVE_FLAG );
    drawable.draw( canvas );
    canvas.restoreToCount( save );
  }

  @Override
  public final void setAlpha( int alpha ) {
    this.alpha = alpha;
  }

  @Override
  public final void setColorFilter( ColorFilter cf ) {
    drawable.setColorFilter( cf );
  }

  @Override
  public final int getOpacity() {
    return drawable.getOpacity();
  }

  @Override
  public final ConstantState getConstantState() {
    return new ScaledDrawableState( this );
  }

}
