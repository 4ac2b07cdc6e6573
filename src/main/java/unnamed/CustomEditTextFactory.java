package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Creates acw views from the given inflation attributes.
 */
final class CustomEditTextFactory
  implements ViewFactory2<acw> {
  @Override
  public final acw createView(Context context, AttributeSet attrs)
  {
    return new acw(context, attrs);
  }
}
