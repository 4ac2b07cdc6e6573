/*
 * Maps start and end padding, margins and horizontal gravity onto left and right for a view's
 * direction. fromAttributes fills the values from the LayoutDirection styleable. Padding follows
 * AppInfo.isRtl, while margins and gravity follow the nearest DirectionHost, or the configuration
 * when there is none. Layout params are reassigned only when something changed.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class RtlViewAdjuster {

  /**
   * Padding sides left at this keep the view's current padding. Margin sides left at this become 0
   * when the other side is set.
   */
  private static final int POSITION_UNDEFINED = -5000;

  public int paddingStart = POSITION_UNDEFINED;
  public int paddingEnd = POSITION_UNDEFINED;
  public int marginStart = POSITION_UNDEFINED;
  public int marginEnd = POSITION_UNDEFINED;
  public boolean gravityStart = false;
  public boolean gravityEnd = false;
  
  public RtlViewAdjuster() {
  }

  public final void applyTo( View view ) {
    boolean rtl = AppInfo.isRtl( view );
    if( paddingStart != POSITION_UNDEFINED || paddingEnd != POSITION_UNDEFINED ) {
      // In RTL, start maps to right. For example, paddingStart 8 with paddingEnd unset gives right
      // 8 and keeps the current left padding.
      int left = rtl ? paddingEnd : paddingStart;
      int right = rtl ? paddingStart : paddingEnd;
      left = left != POSITION_UNDEFINED ? left : view.getPaddingLeft();
      right = right != POSITION_UNDEFINED ? right : view.getPaddingRight();
      view.setPadding( left, view.getPaddingTop(), right, view.getPaddingBottom() );
    }
    DirectionHost host = AppInfo.findDirectionHost( view );
    if( host == null ) {
      // Direction is resolved again here, so padding and margins can follow different sources.
      rtl = TextDirectionHelper.resolveDirection( view.getContext() ) == 1;
    } else {
      rtl = host.getDirectionHelper().getDirection() == 1;
    }
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    // LinearLayout and FrameLayout params carry gravity as well as margins. They are tested before
    // the general case because both extend MarginLayoutParams.
    if( layoutParams instanceof LinearLayout.LayoutParams ) {
      LinearLayout.LayoutParams params = ( LinearLayout.LayoutParams )layoutParams;
      int gravity = applyGravity( params.gravity, rtl );
      if( applyMargins( params, rtl ) || gravity != params.gravity ) {
        params.gravity = gravity;
        // setLayoutParams makes the view request a new layout, so it is skipped when nothing
        // differs.
        view.setLayoutParams( params );
      }
    } else if( layoutParams instanceof FrameLayout.LayoutParams ) {
      FrameLayout.LayoutParams params = ( FrameLayout.LayoutParams )layoutParams;
      int gravity = applyGravity( params.gravity, rtl );
      if( applyMargins( params, rtl ) || gravity != params.gravity ) {
        params.gravity = gravity;
        view.setLayoutParams( params );
      }
    } else if( layoutParams instanceof ViewGroup.MarginLayoutParams ) {
      if( applyMargins( ( ViewGroup.MarginLayoutParams )layoutParams, rtl ) ) {
        view.setLayoutParams( layoutParams );
      }
    }
  }

  /**
   * When either margin is set, both horizontal margins are overwritten and an unset side becomes
   * 0. For example, marginStart 16 alone in RTL gives right 16 and left 0. Returns whether either
   * value differed.
   */
  private boolean applyMargins( ViewGroup.MarginLayoutParams params, boolean rtl ) {
    boolean changed = false;
    if( marginStart != POSITION_UNDEFINED || marginEnd != POSITION_UNDEFINED ) {
      int start = marginStart != POSITION_UNDEFINED ? marginStart : 0;
      int end = marginEnd != POSITION_UNDEFINED ? marginEnd : 0;
      if( rtl ) {
        changed |= params.rightMargin != start || params.leftMargin != end;
        params.rightMargin = start;
        params.leftMargin = end;
      } else {
        changed |= params.leftMargin != start || params.rightMargin != end;
        params.leftMargin = start;
        params.rightMargin = end;
      }
    }
    return changed;
  }

  /**
   * Horizontal bits are cleared first, and the -1 these params use for no gravity becomes 0. Start
   * in RTL gives RIGHT; setting both flags ORs LEFT and RIGHT together.
   */
  private int applyGravity( int gravity, boolean rtl ) {
    if( gravityStart || gravityEnd ) {
      if( gravity < 0 ) {
        gravity = 0;
      } else {
        gravity &= ~Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
      }
    }
    if( gravityStart ) {
      gravity |= rtl ? Gravity.RIGHT : Gravity.LEFT;
    }
    if( gravityEnd ) {
      gravity |= rtl ? Gravity.LEFT : Gravity.RIGHT;
    }
    return gravity;
  }

  /**
   * Returns null when attrs set none of the styleable's attributes. Indices follow the styleable's
   * entry order; index 2 is the mode that TextDirectionHelper reads. The array is recycled in both
   * branches.
   */
  public static RtlViewAdjuster fromAttributes( Context context, AttributeSet attrs ) {
    TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.LayoutDirection );
    RtlViewAdjuster result;
    if( a.getIndexCount() == 0 ) {
      result = null;
      a.recycle();
    } else {
      result = new RtlViewAdjuster();
      result.paddingStart = a.getLayoutDimension( 0, result.paddingStart );
      result.paddingEnd = a.getLayoutDimension( 1, result.paddingEnd );
      result.marginStart = a.getLayoutDimension( 5, result.marginStart );
      result.marginEnd = a.getLayoutDimension( 6, result.marginEnd );
      result.gravityStart = a.getBoolean( 3, result.gravityStart );
      result.gravityEnd = a.getBoolean( 4, result.gravityEnd );
      a.recycle();
    }
    return result;
  }

}
