package unnamed;

import android.view.View;

/** The view a fragment transition spreads from; set once the view is known. */
public final class EpicenterHolder {
    public View epicenterView;
}
