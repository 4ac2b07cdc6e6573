/*
 * ViewConsumer that sets each accepted object, which must be a View, to one fixed clickable flag;
 * the byte constructor ignores its argument and delegates.
 */
package unnamed;

import android.view.View;

final class ClickableSetter
    implements ViewConsumer
{

    private final boolean clickable;

    @Override
    public final void accept(Object obj)
    {
        ((View)obj).setClickable(clickable);
    }

    private ClickableSetter(boolean clickable)
    {
        this.clickable = clickable;
    }

    ClickableSetter(boolean clickable, byte marker)
    {
        this(clickable);
    }
}
