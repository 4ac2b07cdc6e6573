/*
 * Dialog menu for choosing among the non-user search engines; the choice goes to the listener set
 * in newInstance.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class SearchEngineMenuFragment extends MenuDialogFragment {
    SearchEngineSelectionListener listener;

    public static SearchEngineMenuFragment newInstance(SearchEngineSelectionListener listener) {
        SearchEngineMenuFragment fragment = new SearchEngineMenuFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onDetach() {
        // Clears the listener, so clicks after detach reach nobody.
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderContextMenu headerContextMenu = new HeaderContextMenu(getActivity());

        headerContextMenu.owner = this;
        headerContextMenu.callback = this;

        // Item ids are the engine ids cast to int, and the listener gets them back on selection;
        // the default engine is checked.
        List<SearchEngine> engines = Collections.unmodifiableList(SearchEngineManager.instance.engines);
        SearchEngine defaultEngine = SearchEngineManager.instance.getDefaultEngine();
        for (SearchEngine engine : engines) {
            // User-defined engines are left out.
            if (engine.type != SearchEngineType.USER) {
                headerContextMenu.add(1, (int) engine.id, 0, engine.name)
                        .setChecked(engine == defaultEngine);
            }
        }

        headerContextMenu.setHeaderTitle(getResources().getString(2131297043));
        // Group 1 is exclusive, so only one item shows as checked.
        headerContextMenu.setGroupCheckable(1, true, true);

        menu = headerContextMenu;
        itemClickListener = new SearchEngineMenuItemListener(this);
    }
}
