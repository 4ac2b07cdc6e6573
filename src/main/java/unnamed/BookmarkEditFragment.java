/*
 * Base dialog fragment for creating or editing one bookmark entry. withArguments packs the entry
 * and parent folder into the arguments, and onCreate reads them back to set bookmark and folder.
 * onCreateView inflates the layout the subclass gives, then wires the title field, folder label
 * and buttons, and registers the change observer. Subclasses supply canSave, createBookmark and
 * the analytics type. PositiveClickListener, NegativeClickListener and SelectFolderClickListener
 * act on the shared fields, and close pops the fragment off the back stack.
 */
package unnamed;

import android.view.WindowManager;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.bookmarks.SimpleBookmark;

public abstract class BookmarkEditFragment extends BaseDialogFragment implements View.OnClickListener, BackStackEntry {
    /**
     * Null means a new item (see isNewItem). BookmarkChangeObserver also nulls it when the entry
     * is updated or the model resets.
     */
    BookmarkEntry bookmark;
    final BookmarkManager bookmarkModel = AppServices.getBookmarkManager();
    final TextWatcher textWatcher = new TitleTextWatcher(this, (byte) 0);
    /**
     * Shared with BookmarkChangeObserver, which can null it. PositiveClickListener then refills it
     * from folderModel.
     */
    BookmarkFolder folder;
    /**
     * A snapshot taken by setFolder, used to resolve the target folder again if folder has been
     * cleared.
     */
    FolderSet folderModel = FolderSet.empty();
    private TextView folderLabel;
    private StackListener host;
    private final int layoutRes;
    private final BookmarkChangeObserver observer = new BookmarkChangeObserver(this, (byte) 0);
    protected View rootView;
    protected Button saveButton;
    boolean showToast = false;
    protected EditText titleEdit;

    /**
     * Returns the given fragment after setting its arguments. For example, an entry with id -1 is
     * stored under "bookmark" as a parcelable copy. An entry with id 42 is stored only under
     * "bookmark-id" as 42. A null entry adds neither key, and a null folder omits
     * "bookmark-parent".
     */
    static BookmarkEditFragment withArguments(BookmarkEntry bookmarkEntry, BookmarkFolder bookmarkFolder, boolean showToast, BookmarkEditFragment bookmarkEditFragment) {
        boolean unsaved = false;
        Bundle bundle = new Bundle();
        if (bookmarkEntry != null) {
            if (bookmarkEntry.getId() == -1) {
                unsaved = true;
            }
            // Entries without an id are not stored yet, so they are passed whole
            if (unsaved) {
                bundle.putParcelable("bookmark", SimpleBookmark.fromBookmark(bookmarkEntry));
            } else {
                bundle.putLong("bookmark-id", bookmarkEntry.getId());
            }
        }
        if (bookmarkFolder != null) {
            bundle.putLong("bookmark-parent", bookmarkFolder.getId());
        }
        bundle.putBoolean("show-toast", showToast);
        bookmarkEditFragment.setArguments(bundle);
        return bookmarkEditFragment;
    }

    protected BookmarkEditFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        BookmarkFolder bookmarkFolder = null;
        // -1 is the default for a missing key, so an absent id and the unsaved marker are treated
        // the same.
        long bookmarkId = arguments.getLong("bookmark-id", -1);
        if (bookmarkId != -1) {
            this.bookmark = this.bookmarkModel.getEntry(bookmarkId);
            if (this.bookmark != null) {
                // When an id is given, the parent comes from the stored entry and
                // "bookmark-parent" is not consulted. If the id no longer resolves, bookmark stays
                // null and the folder falls back to the root below.
                bookmarkFolder = this.bookmark.getParent();
            }
        } else {
            long parentId = arguments.getLong("bookmark-parent", -1);
            if (parentId != -1) {
                bookmarkFolder = (BookmarkFolder) this.bookmarkModel.getEntry(parentId);
            }
        }
        this.showToast = arguments.getBoolean("show-toast", false);
        if (bookmarkFolder == null) {
            bookmarkFolder = this.bookmarkModel.getRoot();
        }
        // Runs before any view exists, so updateFolderLabel inside setFolder finds folderLabel
        // null and skips the label.
        setFolder(bookmarkFolder);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The hosting activity must implement StackListener, or this cast throws. The entry added
        // here is removed in onDestroyView.
        this.host = (StackListener) getActivity();
        this.host.onEntryAdded(this);
        this.rootView = layoutInflater.inflate(this.layoutRes, viewGroup, false);
        this.rootView.setOnClickListener(this);
        this.rootView.findViewById(2131493172).setOnClickListener(this);
        this.titleEdit = (EditText) this.rootView.findViewById(2131493174);
        View folderInputs = this.rootView.findViewById(2131493175);
        this.folderLabel = (TextView) this.rootView.findViewById(2131493176);
        // The label can only be filled now; the setFolder call in onCreate ran before folderLabel
        // existed.
        updateFolderLabel();
        this.folderLabel.setOnClickListener(new SelectFolderClickListener(this));
        folderInputs.setVisibility(View.VISIBLE);
        ViewFinder.find(this.rootView, 2131493749).setVisibility(View.VISIBLE);
        Button button = (Button) ViewFinder.find(this.rootView, 2131493750);
        button.setText(2131296474);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new NegativeClickListener(this));
        this.saveButton = (Button) ViewFinder.find(this.rootView, 2131493752);
        this.saveButton.setText(2131296678);
        this.saveButton.setVisibility(View.VISIBLE);
        this.saveButton.setOnClickListener(new PositiveClickListener(this));
        // Registered last, after the views are set up. onDestroyView removes the same observer, so
        // each created view has one registration.
        this.bookmarkModel.addListener(this.observer);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (isNewItem()) {
            // Shows the keyboard for a new item.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            ViewFinder.refresh(this.titleEdit);
        }
        // saveButton is assigned in onCreateView, so this must run after the view is created.
        updateSaveButton();
    }

    @Override
    public void onDestroyView() {
        // Logged before teardown, while the host and window are still reachable.
        trackAction("close");
        this.host.onEntryRemoved(this);
        this.rootView = null;
        Window window = getActivity().getWindow();
        // Undoes the mode set for new items.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        ViewFinder.reset(window);
        this.bookmarkModel.removeListener(this.observer);
        super.onDestroyView();
    }

    @Override
    public final void activate() {
        close();
    }

    @Override
    public final void deactivate() {
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Both the root view and the child view registered in onCreateView land here, but only the
        // view with this id closes the dialog.
        if (view.getId() == 2131493171) {
            close();
        }
    }

    public final void close() {
        getFragmentManager().popBackStackImmediate();
    }

    protected final void updateSaveButton() {
        this.saveButton.setEnabled(canSave());
    }

    private void updateFolderLabel() {
        // Null until onCreateView runs, because setFolder is first called from onCreate. folder
        // must be non-null here.
        if (this.folderLabel != null) {
            if (!this.folder.hasSpecialEntries()) {
                this.folderLabel.setText(AppInfo.getTitle(this.folder, getResources()));
            } else {
                this.folderLabel.setText(2131296748);
            }
        }
    }

    final boolean isNewItem() {
        return this.bookmark == null;
    }

    void setFolder(BookmarkFolder bookmarkFolder) {
        // This is an identity check, so passing the current folder again does not rebuild
        // folderModel or redraw the label.
        if (this.folder != bookmarkFolder) {
            this.folder = bookmarkFolder;
            this.folderModel = FolderSet.fromBookmark(bookmarkFolder);
            updateFolderLabel();
        }
    }

    protected final void trackAction(String action) {
        // Every event goes under "bookmarks_dialog", tagged with the subclass type and the given
        // action string.
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("bookmarks_dialog").put("type", getAnalyticsType()).put("action", action).build());
    }

    protected abstract boolean canSave();

    protected abstract BookmarkEntry createBookmark(String str, BookmarkEntry bookmarkEntry);

    protected abstract String getAnalyticsType();
}
