// Stand-in for the web engine's PopupZoomer, under the name the app uses: the view that would
// show a zoomed part of the page for an ambiguous tap. Nothing is drawn.
package unnamed;

import android.content.Context;
import android.view.View;

public class PopupView extends View {
    public PopupListener listener;
    public PopupHandler handler;

    public PopupView(Context context) {
        super(context);
    }
}
