package unnamed;

import android.graphics.Bitmap;

import java.util.HashSet;
import java.util.Set;

public final class BitmapLoadTarget implements BitmapCallback {

  /**
   * Holds a strong reference to each target from onPrepareLoad until a result arrives, so the
   * target stays reachable while loading.
   */
  private static final Set<BitmapCallback> activeTargets = new HashSet<>();

  private final Listener<Bitmap> callback;

  public BitmapLoadTarget( Listener<Bitmap> callback ) {
    this.callback = callback;
  }

  @Override
  public final void onBitmapLoaded( Bitmap bitmap ) {
    activeTargets.remove( this );
    callback.onEvent( bitmap );
  }

  @Override
  public final void onLoadFailed() {
    activeTargets.remove( this );
    // A failed load is reported to the listener as a null bitmap.
    callback.onEvent( null );
  }

  @Override
  public final void onPrepareLoad() {
    activeTargets.add( this );
  }

}
