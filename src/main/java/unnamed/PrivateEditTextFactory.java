/*
 * Builds a PrivateEditText from a context and layout attributes. TextViewFactories registers it
 * behind a font-applying wrapper.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.PrivateEditText;

final class PrivateEditTextFactory
  implements LayoutViewFactory<PrivateEditText>
{
  @Override
  public final PrivateEditText createView(Context context, AttributeSet attrs)
  {
    return new PrivateEditText(context, attrs);
  }
}
