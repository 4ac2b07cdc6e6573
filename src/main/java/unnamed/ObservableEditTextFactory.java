/*
 * Builds an ObservableEditText from a context and layout attributes. TextViewFactories registers
 * it behind a font-applying wrapper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.ObservableEditText;

final class ObservableEditTextFactory
  implements LayoutViewFactory<ObservableEditText>
{
  @Override
  public final ObservableEditText createView(Context context, AttributeSet attrs)
  {
    return new ObservableEditText(context, attrs);
  }
}
