/*
 * Holds the state for animated tab opening and closing: it registers a TabControllerListener on
 * the model and keeps the sets, fragment, transition runner and toolbar that TabModel.closeTab and
 * the tasks read.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

import java.util.HashSet;
import java.util.Set;

public final class TabLoadingController {
    private final TabModelObserver modelObserver = new TabControllerListener(this);
    /**
     * Tabs whose close has started; Set.add returning false turns a repeated close into a no-op.
     */
    final Set<Tab2> pendingTabs = new HashSet<>();
    final Set<Tab2> closingTabs = new HashSet<>();
    public BaseToolbar tabStore;
    CompositorTransitions executor;
    TabModel tabModel;
    BrowserFragment fragment;

    TabLoadingController(BrowserFragment browserFragment, TabModel model, CompositorTransitions compositorTransitions) {
        fragment = browserFragment;
        tabModel = model;
        tabModel.addObserver(modelObserver);
        executor = compositorTransitions;
    }
}
