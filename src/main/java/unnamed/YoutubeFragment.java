/*
 * YouTube support fragment that hides one internal view after creation. It reports hidden-state
 * changes and view and fragment destruction to an optional PlayerFragmentCallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public final class YoutubeFragment extends YouTubePlayerSupportFragment {
    public PlayerFragmentCallback callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reads the private field named "g" of the created view by reflection and sets it GONE
        // when it holds a View; otherwise the view is left as it is.
        Object child = CompatUtils.getPrivateField(view, "g");
        if (child instanceof View) {
            ((View)child).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (callback != null) {
            // Inverted, so the callback receives true when the fragment becomes shown.
            callback.onFragmentHiddenChanged(!hidden);
        }
    }

    @Override
    public final void onDestroyView() {
        // The callback runs before the superclass tears the view down.
        if (callback != null) {
            callback.onViewDestroyed();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        if (callback != null) {
            callback.onFragmentDestroyed();
        }
        super.onDestroy();
    }
}
