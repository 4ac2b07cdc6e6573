/*
 * Animation listener that sets the animated view visible when the animation starts, so the view is
 * shown for the whole animation instead of only afterwards.
 */
package unnamed;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;

public final class ShowViewListener extends ViewPropertyAnimatorListenerAdapter
{
    final TextInputLayout layout;

    public ShowViewListener(TextInputLayout textinputlayout)
    {
        layout = textinputlayout;
    }

    @Override
    public final void onAnimationStart(View view)
    {
        view.setVisibility(View.VISIBLE);
    }
}
