/*
 * Builds a plain EditText from a context and layout attributes. TextViewFactories registers it
 * wrapped so that the font is applied.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

final class EditTextFactory
  implements LayoutViewFactory<EditText>
{
  @Override
  public final EditText createView(Context context, AttributeSet attrs)
  {
    return new EditText(context, attrs);
  }
}
