/*
 * Constant state for ScaledDrawable. newDrawable copies the wrapped drawable through its own
 * constant state, which therefore must not be null, and wraps the copy at the same size.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class ScaledDrawableState extends Drawable.ConstantState {

  final ScaledDrawable owner;

  ScaledDrawableState( ScaledDrawable owner ) {
    this.owner = owner;
  }

  @Override
  public final int getChangingConfigurations() {
    return owner.drawable.getChangingConfigurations();
  }

  @Override
  public final Drawable newDrawable() {
    Drawable newDrawable = owner.drawable.getConstantState().newDrawable();
    return new ScaledDrawable( newDrawable, owner.width, owner.height );
  }

}
