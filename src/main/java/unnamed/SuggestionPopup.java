/*
 * Opens the omnibar suggestion list as a full-size PopupWindow below the URL bar as soon as it is
 * constructed. The list is wired to a query-backed adapter and to click, scroll and selection
 * listeners. A PopupLayoutListener keeps the popup positioned after each layout until dismiss
 * unregisters it and closes the window. The content view is cached on the host and reused between
 * popups, except on Nougat and newer, where a fresh one is inflated each time.
 */
package unnamed;

import com.opera.android.R;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.opera.android.custom_views.PrivateFrameLayout;
import com.opera.android.op.OpSuggestionManager;

public final class SuggestionPopup {

    public SuggestionPopup(SuggestionHost host, OpSuggestionManager suggestionManager, BaseToolbar toolbar, boolean privateMode, OnSuggestionSelectListener selectListener, TextSelectListener textSelectListener) {
        adapterHolder.query = new SuggestionQuery(suggestionManager);
        // The adapter listens to the query, so query results reach the list.
        adapterHolder.query.listener = adapterHolder.adapter;
        // A new content view is inflated when none is cached, and always on API levels above M.
        if((host.suggestionsView == null) || (isNougatOrNewer()))
        {
            host.suggestionsView = ((PrivateFrameLayout)LayoutInflater.from(host.activity).inflate(R.layout.omnibar_suggestions_view, null));
        }

        this.popupContent = host.suggestionsView;
        // Clicking the content view dismisses this popup and re-enables the toolbar's URL field.
        this.popupContent.setOnClickListener(new PopupDismissClick(this, toolbar));
        this.popupContent.setPressedState(privateMode, false);
        ListView listView = (ListView)ViewFinder.findById(this.popupContent, R.id.omnibar_suggestions_list);
        this.anchorView = host.activity.findViewById(R.id.url_bar);
        listView.setOnScrollListener(new PopupScrollListener(this, host));
        // The empty view comes from the activity's layout rather than from the popup content.
        listView.setEmptyView(host.activity.findViewById(R.id.url_bar_empty_view));
        listView.setAdapter(this.adapterHolder.adapter);
        listView.setOnItemClickListener(new SuggestionItemClickListener(this.adapterHolder, selectListener));
        this.adapterHolder.adapter.state.listener = textSelectListener;
        this.popup = new PopupWindow(this.popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // INPUT_METHOD_NEEDED lets the popup work while the soft keyboard is open. ADJUST_NOTHING
        // keeps the window from resizing for the keyboard.
        this.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.popup.showAsDropDown(this.anchorView);
        ViewTreeObserver viewTreeObserver = this.anchorView.getViewTreeObserver();
        // The listener's constructor updates the popup once immediately after it is shown, and
        // later layouts update it again through the registration below.
        this.layoutListener = new PopupLayoutListener(this.popup, this.anchorView);
        viewTreeObserver.addOnGlobalLayoutListener(this.layoutListener);
    }

    public final void dismiss()
    {
        ViewTreeObserver viewTreeObserver = this.anchorView.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws IllegalStateException on use, so
        // removal is skipped in that case and the popup is still dismissed.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
        this.popup.dismiss();
    }

    /**
     * Field initializers run before the constructor body, so this holder already exists when the
     * constructor wires its query and adapter.
     */
    public final SuggestionPanelState adapterHolder = new SuggestionPanelState();

    private final View anchorView;
    public final PrivateFrameLayout popupContent;
    public final PopupWindow popup;
    private final PopupLayoutListener layoutListener;

    public static boolean isNougatOrNewer()
    {
        // True for API level 24 (N) and above.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }
}
