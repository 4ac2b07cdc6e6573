/*
 * Adapts a Picasso image load to one Listener callback. While a load is in flight, the static set
 * holds a strong reference to the target. Each outcome removes it before the listener is notified.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public final class BitmapLoadTarget implements Target {

  private static final Set<Target> activeTargets = new HashSet<>();

  private final Listener<Bitmap> callback;

  public BitmapLoadTarget( Listener<Bitmap> callback ) {
    this.callback = callback;
  }

  @Override
  public final void onBitmapLoaded( Bitmap bitmap, Picasso.LoadedFrom from ) {
    activeTargets.remove( this );
    callback.onEvent( bitmap );
  }

  @Override
  public final void onBitmapFailed( Drawable errorDrawable ) {
    activeTargets.remove( this );
    // A failed load reaches the listener as null, so listeners must handle a null bitmap.
    callback.onEvent( null );
  }

  @Override
  public final void onPrepareLoad( Drawable placeHolderDrawable ) {
    activeTargets.add( this );
  }

}
