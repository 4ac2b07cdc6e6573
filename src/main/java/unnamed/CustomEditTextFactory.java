/*
 * Builds an AppCompatEditText from a context and layout attributes. TextViewFactories registers it
 * for that class behind a font-applying wrapper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatEditText;

final class CustomEditTextFactory
  implements LayoutViewFactory<AppCompatEditText> {
  @Override
  public final AppCompatEditText createView(Context context, AttributeSet attrs)
  {
    return new AppCompatEditText(context, attrs);
  }
}
