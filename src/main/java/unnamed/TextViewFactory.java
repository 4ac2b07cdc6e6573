package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Builds a plain TextView from a context and layout attributes. It is registered wrapped so that
 * the font is applied.
 */
final class TextViewFactory
  implements LayoutViewFactory<TextView>
{
  @Override
  public final TextView createView(Context context, AttributeSet attrs)
  {
    return new TextView(context, attrs);
  }
}
