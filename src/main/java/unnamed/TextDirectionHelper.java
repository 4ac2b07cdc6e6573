/*
 * Works out and caches a host's layout direction, with 1 meaning right-to-left, until refresh or a
 * mode change. Modes 2 and 3 resolve the direction; any other mode is used as the direction
 * itself. When a resolution changes the value, the host is told, with initial true the first time.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class TextDirectionHelper {

  private final Context context;
  private final DirectionHost owner;
  /**
   * Default 2 defers to the parent; styleable index 2 can override it.
   */
  private int mode = 2;
  /**
   * 4 marks the direction as unresolved, so the first change reports initial as true.
   */
  private int direction = 4;
  private boolean resolved = false;

  public TextDirectionHelper( Context context, DirectionHost host, AttributeSet attrs ) {
    this.context = context;
    this.owner = host;
    TypedArray array = context.obtainStyledAttributes( attrs, R.styleable.LayoutDirection );
    // If the attribute is absent or 2, nothing resolves until getDirection. Another value resolves
    // at once and calls back into the host during construction.
    setMode( array.getInteger( 2, mode ) );
    array.recycle();
  }

  /** Returns 1 for right-to-left and 0 for left-to-right. */
  public static int resolveDirection( Context context ) {
    // The resource flag alone yields 1. The configuration's layout direction is consulted only
    // from API 17.
    boolean asPref = context.getResources().getBoolean( R.bool.rtl_is_lang );
    boolean resolvedLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
      && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    return asPref || resolvedLayout ? 1 : 0;
  }

  public final boolean isRtl() {
    return getDirection() == 1;
  }

  public final int getDirection() {
    update();
    return direction;
  }

  public final void setMode( int mode ) {
    if( mode != this.mode ) {
      this.mode = mode;
      refresh();
    }
  }

  public final void refresh() {
    resolved = false;
    // Only this helper is forced to resolve again. Children in mode 2 keep their cached value
    // until their own refresh.
    update();
  }

  private void update() {
    if( !resolved ) {
      int oldDirection = direction;
      if( mode == 2 ) {
        // follow the parent host, falling back to the configuration
        DirectionHost parent = owner.getParentDirection();
        if( parent != null ) {
          direction = parent.getDirectionHelper().getDirection();
        } else {
          direction = resolveDirection( context );
        }
      } else if( mode == 3 ) {
        direction = resolveDirection( context );
      } else {
        direction = mode;
      }
      resolved = true;
      if( oldDirection != direction ) {
        owner.onDirectionChanged( oldDirection == 4 );
      }
    }
  }

}
