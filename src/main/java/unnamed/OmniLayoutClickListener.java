/*
 * Routes clicks on three OmniLayout views, matched by view id, to the layout's listener: one id
 * shows the omnibar, one hides it and one resets it.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.OmniLayout;

public final class OmniLayoutClickListener implements View.OnClickListener {

    final OmniLayout bar;

    public OmniLayoutClickListener(OmniLayout omniLayout) {
        this.bar = omniLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131493242:
                // Each case checks for a null listener first, so clicks made before a listener is
                // set are ignored, as are clicks on any other id.
                if (OmniLayout.getListener(this.bar) != null) {
                    OmniLayout.getListener(this.bar).showOmni();
                    return;
                }
                return;
            case 2131493549:
                if (OmniLayout.getListener(this.bar) != null) {
                    OmniLayout.getListener(this.bar).hideOmni();
                    return;
                }
                return;
            case 2131493550:
                if (OmniLayout.getListener(this.bar) != null) {
                    OmniLayout.getListener(this.bar).onReset();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
