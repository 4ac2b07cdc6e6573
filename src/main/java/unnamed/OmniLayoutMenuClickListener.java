/*
 * Forwards any click to the OmniLayout's command button by calling that button's own onClick with
 * itself as the view, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.OmniLayout;

public final class OmniLayoutMenuClickListener implements View.OnClickListener {

    final OmniLayout bar;

    public OmniLayoutMenuClickListener(OmniLayout omniLayout) {
        bar = omniLayout;
    }

    @Override
    public final void onClick(View view) {
        OmniLayout.getCommandButton(bar).onClick(OmniLayout.getCommandButton(bar));
    }
}
