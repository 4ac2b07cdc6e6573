/*
 * Builds an OperaEditText from a context and layout attributes. It is registered wrapped so that
 * the font is applied.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.OperaEditText;

final class OperaEditTextFactory
  implements LayoutViewFactory<OperaEditText>
{
  @Override
  public final OperaEditText createView(Context context, AttributeSet attrs)
  {
    return new OperaEditText(context, attrs);
  }
}
