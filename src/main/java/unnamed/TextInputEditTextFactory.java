package unnamed;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

/**
 * Builds a TextInputEditText from a context and layout attributes. TextViewFactories registers it
 * behind a font-applying wrapper.
 */
final class TextInputEditTextFactory
  implements LayoutViewFactory<TextInputEditText>
{
  @Override
  public final TextInputEditText createView(Context context, AttributeSet attrs)
  {
    return new TextInputEditText(context, attrs);
  }
}
