/*
 * Builds a view of type V from a context and layout attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface LayoutViewFactory<V extends View> {
    V createView(Context context, AttributeSet attrs);
}
