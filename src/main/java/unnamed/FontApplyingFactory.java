/*
 * Decorator around another LayoutViewFactory. It lets the delegate build the view, passes that
 * view to FontHelper.applyFont, and returns the same instance, so every wrapped factory yields
 * views with the font already applied.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

final class FontApplyingFactory<V extends TextView>
  implements LayoutViewFactory<V>
{
  @Override
  public final V createView(Context context, AttributeSet attrs)
  {
    TextView view = this.delegate.createView(context, attrs);
    FontHelper.applyFont(view);
    // The cast back to V is unchecked, but it holds because the delegate returned a V.
    return (V)view;
  }
  
  private final LayoutViewFactory<V> delegate;
  
  /**
   * The byte parameter only gives this package-visible constructor a signature distinct from the
   * private one.
   */
  FontApplyingFactory(LayoutViewFactory<V> delegate, byte b)
  {
    this(delegate);
  }
  
  private FontApplyingFactory(LayoutViewFactory<V> delegate)
  {
    this.delegate = delegate;
  }
}
