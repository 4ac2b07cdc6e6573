/*
 * Builds a form for adding a speed-dial entry, with a title field, a URL field that is checked as
 * it is edited, and a list of suggestions. Edits to either field search one shared
 * SuggestionAdapter. Picking a suggestion fills both fields through FillFieldsListener. The URL
 * field's UrlFieldWatcher and the toolbar's SaveButtonListener call back into updateSaveButton,
 * checkUrl and getUrl to set the save button and show errors. The suggestion manager lasts as long
 * as the fragment, not its view: it is created in onCreate, cancelled in onDestroyView and deleted
 * in onDestroy.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.opera.android.op.GURL;
import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.SuggestionManagerFactory;

public final class AddSpeedDialFragment extends BaseFragment {

    /**
     * Owned by this fragment and set back to null once deleted, which is why later uses check for
     * null.
     */
    private OpSuggestionManager suggestionManager;
    EditText titleInput;
    TextInputLayout urlLayout;
    EditText urlInput;
    /**
     * Null when the toolbar has no content container; updateSaveButton checks for this.
     */
    View saveButton;

    public AddSpeedDialFragment() {
        super(2131296709);
        // The binder gets a SaveButtonListener, which supplies the toolbar's save item and handles
        // its clicks.
        itemView.setBinder(ToolbarItemBinder.create(new SaveButtonListener(this, (byte) 0)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestionManager = SuggestionManagerFactory.CreateSuggestionManager();
    }

    @Override
    public void onDestroy() {
        if (suggestionManager != null) {
            suggestionManager.delete();
            suggestionManager = null;
        }
        super.onDestroy();
    }

    @Override
    @TargetApi(21)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(2130903219, this.contentContainer);
        // The title watcher and the URL watcher both search this one adapter, so either field
        // updates the same list.
        SuggestionAdapter adapter = new SuggestionAdapter(this.suggestionManager, new FillFieldsListener(this));

        this.titleInput = (EditText) ViewFinder.findView(this.rootView, 2131493496);
        this.titleInput.addTextChangedListener(new SuggestionTextWatcher(this, adapter));

        this.urlLayout = (TextInputLayout) ViewFinder.findView(this.rootView, 2131493497);
        this.urlInput = (EditText) ViewFinder.findView(this.rootView, 2131493498);

        UrlFieldWatcher listener = new UrlFieldWatcher(this, adapter);
        this.urlInput.setOnFocusChangeListener(listener);
        this.urlInput.setOnEditorActionListener(listener);
        this.urlInput.addTextChangedListener(listener);

        RecyclerView suggestionView = (RecyclerView) ViewFinder.findView(this.rootView, 2131493499);
        suggestionView.setAdapter(adapter);
        getActivity();
        suggestionView.setLayoutManager(new LinearLayoutManager(suggestionView.getContext()));
        suggestionView.setNestedScrollingEnabled(false);
        ActionButtonHelper toolbar = this.itemView.helper;
        // Found by the same id that SaveButtonListener gives its toolbar item.
        this.saveButton = toolbar.contentContainer != null ? toolbar.contentContainer.findViewById(2131492914) : null;
        // Sets the first button state with errors hidden, so an empty URL disables Save without
        // showing a message.
        updateSaveButton(false);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (this.suggestionManager != null) {
            // Only stops pending work here; the manager is deleted later in onDestroy, so a
            // recreated view can use it again.
            this.suggestionManager.Cancel();
        }
        super.onDestroyView();
    }

    /**
     * showErrors false becomes hideError true, so the button state changes with no message shown.
     */
    void updateSaveButton(boolean showErrors) {
        boolean valid = checkUrl(!showErrors);
        if (this.saveButton != null) {
            this.saveButton.setEnabled(valid);
        }
    }

    /**
     * Valid only when the text is non-empty and GURL finds it non-empty and valid. hideError only
     * hides messages, and a valid URL always clears the error. Example: empty text with hideError
     * false shows the empty-field error and returns false.
     */
    boolean checkUrl(boolean hideError) {
        String text = getUrl();
        boolean valid;
        if (TextUtils.isEmpty(text)) {
            setLayoutError(this.urlLayout, hideError ? 0 : 2131297024);
            valid = false;
        } else {
            GURL url = new GURL(text);
            if (url.is_empty() || !url.is_valid()) {
                setLayoutError(this.urlLayout, hideError ? 0 : 2131297025);
                valid = false;
            } else {
                setLayoutError(this.urlLayout, 0);
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Empty input gives "" so that checkUrl reports the empty case. Any other text is normalized
     * through toGurl, and its spec is what gets checked and saved.
     */
    String getUrl() {
        String url = this.urlInput.getText().toString();
        return TextUtils.isEmpty(url) ? "" : HomescreenUtils.toGurl(url, null).spec();
    }

    private void setLayoutError(TextInputLayout view, int stringRes) {
        // A resource id of 0 means no error: the error slot is turned off and its text cleared.
        boolean hasError = stringRes != 0;
        view.setErrorEnabled(hasError);
        view.setError(stringRes == 0 ? null : getString(stringRes));
    }
}
