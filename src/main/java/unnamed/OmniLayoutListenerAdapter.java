/*
 * Keeps a reference to its OmniLayout and takes all listener behaviour from
 * OmniLayoutBaseListener, overriding nothing.
 */
package unnamed;

import com.opera.android.bar.OmniLayout;

public final class OmniLayoutListenerAdapter extends OmniLayoutBaseListener {

    final OmniLayout bar;

    public OmniLayoutListenerAdapter(OmniLayout omniLayout) {
        this.bar = omniLayout;
    }
}
