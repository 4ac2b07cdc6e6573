/*
 * Routes long clicks on two OmniLayout views, matched by id, to the layout listener's back or
 * forward long-click handler. The handler's result is returned as the consumed flag.
 */
package unnamed;

import android.view.View;

import com.opera.android.bar.OmniLayout;

public final class OmniLayoutLongClickListener implements View.OnLongClickListener {

    final OmniLayout bar;

    public OmniLayoutLongClickListener(OmniLayout omniLayout) {
        this.bar = omniLayout;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean onLongClickBack;
        // Returning false when there is no listener or the id is unknown tells Android the long
        // press was not consumed, so a normal click can still follow.
        switch (view.getId()) {
            case 2131493242:
                if (OmniLayout.getListener(this.bar) != null) {
                    onLongClickBack = OmniLayout.getListener(this.bar).onLongClickBack(view);
                } else {
                    onLongClickBack = false;
                }
                return onLongClickBack;
            case 2131493549:
                if (OmniLayout.getListener(this.bar) != null) {
                    return OmniLayout.getListener(this.bar).onLongClickForward(view);
                }
                return false;
            default:
                return false;
        }
    }
}
