package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Reports a fixed rect as the epicenter of a {@link Transition}.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback
{
    final Rect epicenter;

    public RectEpicenterCallback(Rect epicenter)
    {
        super();
        this.epicenter = epicenter;
    }

    /**
     * Returns the same Rect each time, so changes the caller makes to it move the epicenter.
     */
    @Override
    public final Rect onGetEpicenter(Transition transition)
    {
        return epicenter;
    }
}
