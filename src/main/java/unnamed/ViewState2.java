/*
 * Holds a view, its host, a string-to-string name map, a view list and a transition info object,
 * with the map, list and info each created empty in the constructor.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class ViewState2 {
    public android.view.View view;
    final TransitionImpl host;
    public ArrayMap<String, String> transitionNames;
    public ArrayList<android.view.View> sharedViews;
    public TransitionInfo transitionState;

    public ViewState2(TransitionImpl host) {
        this.host = host;
        this.transitionNames = new ArrayMap();
        this.sharedViews = new ArrayList();
        this.transitionState = new TransitionInfo();
    }

}
