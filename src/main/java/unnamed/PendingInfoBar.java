/*
 * One queued info bar change: the bar, an animation type (0 for insert, 2 for removal) and a view
 * to bring in.
 */
package unnamed;

import android.view.View;

final class PendingInfoBar
{

    public PendingInfoBar(InfoBar infoBar, int animationType)
    {
        this.infoBar = infoBar;
        view = null;
        this.animationType = animationType;
    }

    public InfoBar infoBar;
    public View view;
    public int animationType;
}
