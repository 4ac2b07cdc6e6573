package unnamed;

import android.support.v7.widget.LinearLayoutManager;

/**
 * List layout in the given orientation (0 horizontal, 1 vertical) whose right-to-left layout is
 * decided by isRtl, which by default follows the list's own layout direction.
 */
public class BaseDirectionSetting extends LinearLayoutManager {

    public BaseDirectionSetting(int orientation) {
        // The support library's constructor does not use its context.
        super(null, orientation, false);
    }

    /**
     * The byte only selects this constructor.
     */
    BaseDirectionSetting(int orientation, byte ignored) {
        this(orientation);
    }

    @Override
    protected final boolean isLayoutRTL() {
        return isRtl();
    }

    protected boolean isRtl() {
        return super.isLayoutRTL();
    }
}
