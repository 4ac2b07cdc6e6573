/*
 * Reduces scroll gestures to a vertical delta that subclasses receive through onScrollDelta and
 * onDownHandled. After a single-pointer down, the first scroll adds the vertical distance between
 * the down event and the current event to distanceY. Later scrolls pass distanceY through
 * unchanged.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

  private boolean pendingDown = false;

  @Override
  public final boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
    if( pendingDown ) {
      e2.getX();
      e1.getX();
      distanceY += e2.getY() - e1.getY();
      pendingDown = false;
    }
    return onScrollDelta( distanceY );
  }

  public boolean onScrollDelta( float scrollDelta ) {
    return false;
  }

  @Override
  public final boolean onDown( MotionEvent event ) {
    if( event.getPointerCount() == 1 ) {
      pendingDown = true;
    }
    return onDownHandled();
  }

  public boolean onDownHandled() {
    return false;
  }

}
