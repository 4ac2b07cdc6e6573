// Stand-in for the web engine's ContentView, under the name the app uses: the layout that holds a
// content view core's page. Nothing is drawn in it.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import org.chromium.content.browser.ContentViewCore;

public class ContainerView extends FrameLayout {
    public final ContentViewCore core;

    private ContainerView(Context context, ContentViewCore core) {
        super(context);
        this.core = core;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static ContainerView create(Context context, ContentViewCore core) {
        return new ContainerView(context, core);
    }
}
