/*
 * A fragment that lets the user walk a folder tree and confirm one folder. Subclasses supply the
 * root, path lookup, list adapter, folder creation, name check, title and tracking type.
 * showFolder packs the start path, OK button title and transparency flag into arguments and posts
 * a navigation event. onCreateView reads them, wires the views and picks the starting folder. Each
 * navigation replaces currentFolder and calls refresh, which syncs the header and buttons; OK
 * hands currentFolder to chooser, and clicks and closing are reported to analytics.
 */
package unnamed;

import com.opera.android.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.opera.android.custom_views.DialogContainer;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.utilities.DisplayUtil;
import android.support.v4.app.FragmentManager;

public abstract class TreeBrowserDialog<I extends SelectableItem, F extends TreeItem<I>> extends BaseDialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, BackStackEntry, ActionCallback {
    private final ItemViewBuilder viewFactory;
    /**
     * The folder currently shown; each navigation replaces it and then calls refresh.
     */
    protected F currentFolder;
    /**
     * Filters folders in isSelectable and receives the chosen folder when OK is pressed.
     */
    public ItemFilter chooser;
    View rootView;
    TreeAdapter adapter;
    private ListView listView;
    private Button okButton;
    private StylingImageView folderIcon;
    private StylingImageButton backButton;
    private StylingImageButton newFolderButton;
    private StylingTextView titleText;
    private StackListener parentListener;
    private boolean transparent;
    protected final String tag = this.getClass().getSimpleName();
    /**
     * The open new-folder dialog, if any. onDestroyView dismisses it so it does not outlive the
     * view its listeners use.
     */
    CustomDialog dialog;

    protected TreeBrowserDialog(int layoutId) {
        viewFactory = ItemViewBuilder.create(layoutId);
    }

    protected static <T extends TreeBrowserDialog> T showFolder(T folderDialog, String path) {
        // Uses the ok_button title and transparent mode.
        return showFolder(folderDialog, path, 2131296685/*R.string.ok_button*/, true);
    }

    protected static <T extends TreeBrowserDialog> T showFolder(T folderDialog, String path, int button, boolean transparent) {
        Bundle args = new Bundle();
        // A null path goes through AppInfo.nullToEmpty before it is stored.
        args.putString("folder", AppInfo.nullToEmpty(path));
        // A button of 0 writes no title, so onCreateView falls back to ok_button.
        if (button != 0) {
            args.putInt("ok-button-title", button);
        }
        args.putBoolean("transparent", transparent);
        folderDialog.setArguments(args);
        // The transition value depends on whether the screen is tablet-sized.
        EventBus.post(FragmentNavigation.forFragmentTransit(folderDialog, DisplayUtil.isTabletSized() ? 4099 : 4097));
        return folderDialog;
    }

    protected TreeBrowserDialog() {
        this(2130903239/*R.layout.tree_browser_dialog*/);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // The activity becomes parentListener when it is a StackListener. It is told about this
        // entry here and about its removal in onDestroyView.
        if (this.getActivity() instanceof StackListener) {
            this.parentListener = (StackListener) this.getActivity();
        }
        this.parentListener.onEntryAdded(this);
        this.rootView = viewFactory.inflate(inflater, container);
        // Without saved state the showFolder arguments are read; otherwise the saved bundle
        // supplies the folder, button title and transparency.
        if (savedState == null) {
            savedState = this.getArguments();
        }
        // On screens that are not tablet-sized, the outer view also routes clicks to onClick.
        if (!DisplayUtil.isTabletSized()) {
            this.rootView.setOnClickListener(this);
        }
        this.rootView.findViewById(2131493539/*R.id.tree_browser_root_view*/).setOnClickListener(this);
        this.listView = (ListView) this.rootView.findViewById(2131493544/*R.id.tree_browser_list*/);
        this.listView.setOnItemClickListener(this);
        this.rootView.findViewById(2131493546/*R.id.tree_browser_cancel_button*/).setOnClickListener(this);
        this.okButton = (Button) this.rootView.findViewById(2131493547/*R.id.tree_browser_ok_button*/);
        this.okButton.setOnClickListener(this);
        this.okButton.setText(savedState.getInt("ok-button-title", 2131296685/*R.string.ok_button*/));
        this.newFolderButton = (StylingImageButton) this.rootView.findViewById(2131493543/*R.id.tree_browser_new_folder_button*/);
        this.newFolderButton.setOnClickListener(this);
        this.backButton = (StylingImageButton) this.rootView.findViewById(2131493540/*R.id.tree_browser_back_button*/);
        this.backButton.setOnClickListener(this);
        this.folderIcon = (StylingImageView) this.rootView.findViewById(2131493541/*R.id.tree_browser_folder_icon*/);
        this.titleText = (StylingTextView) this.rootView.findViewById(2131493542/*R.id.tree_browser_title_text*/);
        this.transparent = savedState.getBoolean("transparent");
        this.currentFolder = this.findFolder(savedState.getString("folder"));
        // A start folder that is not both navigable and selectable is replaced by getRoot.
        if (!this.currentFolder.isNavigable() || !this.currentFolder.isSelectable()) {
            this.currentFolder = this.getRoot();
        }
        this.adapter = this.createAdapter(this.currentFolder);
        this.listView.setAdapter(this.adapter);
        this.refresh();
        // In transparent tablet mode the root view is a DialogContainer. Its dialogListener
        // triggers onAction, and its background is removed.
        if (this.transparent && DisplayUtil.isTabletSized()) {
            DialogContainer dialogContainer = (DialogContainer) this.rootView;
            dialogContainer.dialogListener = this;
            dialogContainer.setBackgroundDrawable(null);
        }
        View buttonLayout = this.rootView.findViewById(2131493545/*R.id.tree_browser_dialog_button_layout*/);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
        // The bottom margin of the button row comes from tree_dialog_button_padding, resolved
        // through AppInfo.resolveId.
        layoutParams.bottomMargin = this.rootView.getResources().getDimensionPixelSize(AppInfo.resolveId(2131427566/*R.dimen.tree_dialog_button_padding*/));
        buttonLayout.setLayoutParams(layoutParams);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        this.trackAction("close");
        this.viewFactory.release();
        this.parentListener.onEntryRemoved(this);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onDestroyView();
    }

    protected abstract TreeAdapter createAdapter(TreeItem folder);

    protected abstract F createFolder(String name, F parent);

    @Override
    public final void activate() {
        // Activation as a back-stack entry closes the dialog.
        this.popBack();
    }

    @Override
    public final void deactivate() {
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    protected final boolean isSelectable(F folder) {
        // With no chooser, every folder that reports isSelectable qualifies.
        return folder.isSelectable() && (this.chooser == null || this.chooser.matches(folder));
    }

    protected abstract String getTitle();

    protected abstract boolean isValidName(String name);

    protected abstract F findFolder(String path);

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Only the folder is saved. Its getSortKey is what onCreateView later passes to
        // findFolder, so findFolder must accept that key.
        state.putString("folder", this.currentFolder.getSortKey());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Disabled rows are ignored; an enabled row opens the adapter's item at that position.
        if (view.isEnabled()) {
            this.trackAction("click_item");
            this.currentFolder = (F) this.adapter.getItem(index);
            this.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        String id = null;
        int view_id = view.getId();
        // First maps the clicked id to an analytics action: OK to positive, the cancel button to
        // negative, new-folder to new_folder and back to back. Any other view is tracked with a
        // null action.
        switch (view_id) {
            case 2131493547:
                id = "positive";
                break;
            case 2131493546: 
            case 2131493543: 
            case 2131493540:
                switch (view_id) {
                    case 2131493546: {
                        id = "negative";
                        break;
                    }
                    case 2131493543:
                        id = "new_folder";
                        break;
                    case 2131493540:
                        id = "back";
                        break;
                }
        }

        this.trackAction(id);
        if (view_id == 2131493540/*R.id.tree_browser_back_button*/) {
            this.goUp();
        } else if (view_id == 2131493538/*R.id.tree_browser_cancel*/) {
            this.popBack();
        } else if (view_id == 2131493547/*R.id.tree_browser_ok_button*/) {
            // OK passes currentFolder to chooser before popping the dialog.
            this.chooser.onSelected(this.currentFolder);
            this.popBack();
        } else if (view_id == 2131493546/*R.id.tree_browser_cancel_button*/) {
            this.popBack();
        } else if (view_id == 2131493543/*R.id.tree_browser_new_folder_button*/) {
            // The window's current soft-input mode is saved so RestoreModeListener can put it back
            // when the new-folder dialog closes.
            int soft_input_mode = SoftInputMode.getMode();
            CustomDialog new_folder_dialog = new CustomDialog(this.rootView.getContext());
            EditText edit_text = (EditText) LayoutInflater.from(this.rootView.getContext()).inflate(2130903244/*R.layout.home_new_folder_dialog*/, null, false);
            // One listener serves both buttons; it acts only on the positive one and dismisses in
            // either case.
            DialogInterface.OnClickListener onclicklistener = new CreateFolderClickListener(this, edit_text);
            new_folder_dialog.setTitle(2131296683/*R.string.new_folder_dialog_title*/);
            new_folder_dialog.setPositiveButtonRes(2131296684/*R.string.new_folder_dialog_ok_button*/, onclicklistener);
            new_folder_dialog.setNegativeButtonRes(2131296474/*R.string.cancel_button*/, onclicklistener);
            String default_folder_name = this.rootView.getContext().getResources().getString(2131296686/*R.string.new_folder_dialog_default_name*/);
            edit_text.setText(default_folder_name);
            // The default name is fully selected, so typing replaces it.
            edit_text.setSelection(0, default_folder_name.length());
            TextWatcher text_watcher = new FolderNameWatcher(this, new_folder_dialog);
            edit_text.addTextChangedListener(text_watcher);
            int margin_size = this.getResources().getDimensionPixelSize(2131427456/*R.dimen.dialog_edit_text_margin_size*/);
            FrameLayout.LayoutParams layout_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout_params.setMargins(margin_size, 0, margin_size, 0);
            new_folder_dialog.setContentWithParams(edit_text, layout_params);
            // Called by hand because setText ran before the watcher was attached; this sets the
            // positive button for the default name.
            text_watcher.onTextChanged(default_folder_name, 0, 0, 0);
            Window dialog_window = this.getActivity().getWindow();
            // Resize mode lets the window shrink around the keyboard while the dialog is open.
            SoftInputMode.setMode(dialog_window, SoftInputModes.ADJUST_RESIZE);
            new_folder_dialog.setOnDismissListener(new RestoreModeListener(this, dialog_window, soft_input_mode));
            this.dialog = new_folder_dialog;
            new_folder_dialog.show();
        }
    }

    protected abstract String getTrackingType();

    @Override
    public final void onAction() {
        FragmentManager fm = this.getFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            // Pops every entry above the first one, so with three entries only the first remains.
            // With one entry or none, nothing happens.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), 0);
        }
    }

    private void popBack() {
        this.getFragmentManager().popBackStack();
    }

    protected final void goUp() {
        // Special folders, which refresh treats as the root, do not move up.
        if (!this.currentFolder.isSpecial()) {
            this.currentFolder = (F) this.currentFolder.getParentItem();
            this.refresh();
        }
    }

    protected abstract F getRoot();

    protected final void refresh() {
        // Special folders show the dialog's own title and hide the back button and icon; other
        // folders show their own title.
        boolean is_root = this.currentFolder.isSpecial();
        String showing_folder_name;
        if (is_root) {
            showing_folder_name = this.getTitle();
        } else {
            showing_folder_name = this.currentFolder.getTitle(this.getResources());
        }
        this.titleText.setText(showing_folder_name);
        this.backButton.setVisibility(is_root ? View.GONE : View.VISIBLE);
        this.folderIcon.setVisibility(is_root ? View.GONE : View.VISIBLE);
        this.adapter.setSelectedFolder(this.currentFolder);
        // Moves the list selection back to its first row after a folder change.
        this.listView.setSelectionAfterHeaderView();
        // New-folder and OK are both enabled only when the folder is clickable.
        boolean is_confirmable = this.currentFolder.isClickable();
        this.newFolderButton.setEnabled(is_confirmable);
        this.okButton.setEnabled(is_confirmable);
    }

    private void trackAction(String action) {
        // Each event is tree_browser_dialog, carrying the subclass's tracking type and the action.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("tree_browser_dialog").put("type", this.getTrackingType()).put("action", action).build());
    }
}
