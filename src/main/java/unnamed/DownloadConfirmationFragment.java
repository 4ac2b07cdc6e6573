/*
 * Shows the confirmation screen for a new download, where the user edits the file name, picks a
 * target folder and confirms. onCreate settles the folder and falls back to the default download
 * directory when a saved document tree can no longer be found. onCreateView wires the name field,
 * path row and button bar to the listener classes, which write back into folderUri, nameEditText
 * and pendingRunnable directly. checkStorage and updateConfirmState run again whenever the name,
 * folder or release state changes, and they decide whether the download button is enabled. The
 * dismiss listener is told when the fragment is destroyed.
 */
package unnamed;

import com.opera.android.R;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.opera.android.OperaApplication;

public final class DownloadConfirmationFragment extends BaseFragment {

    private TextView errorView;
    private TextView pathView;
    private TextView storageInfoView;

    /**
     * The download being confirmed; while its released flag is false, the download button stays
     * disabled and its pendingAction holds pendingRunnable.
     */
    final DownloadEntry downloadItem;
    final private DownloadConfirmationListener listener;
    private final DialogButtonBar buttonBar = new DialogButtonBar();

    EditText nameEditText;

    /**
     * Target folder, either a file URI or a document-tree content URI; the storage checks and the
     * overwrite handling branch on its scheme.
     */
    Uri folderUri;
    BrowserDownloadManager storageHelper;
    /**
     * Non-null only while a PendingUpdateRunnable is parked on downloadItem.pendingAction; it is
     * cleared when the runnable runs or when the view is destroyed.
     */
    Runnable pendingRunnable;

    private DownloadConfirmationFragment(DownloadEntry entry, DownloadConfirmationListener listener) {
        super(
            R.layout.activity_frame, R.string.accessibility_download_confirm_fragment_title_label, false);

        downloadItem = entry;
        this.listener = listener;

        ItemView toolbarView = itemView;
        toolbarView.iconResId = 0;
        toolbarView.visible = false;
    }

    public static DownloadConfirmationFragment newInstance(
        DownloadEntry item,
        DownloadConfirmationListener listener) {

        return new DownloadConfirmationFragment(item, listener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageHelper = OperaApplication.getOperaApplication(getActivity()).getScopeManager().downloads;
        // A folder already set on this instance is kept; otherwise the saved default location is
        // used.
        if (folderUri == null) {
            folderUri = AppServices.getSettings().getDownloadsLocation();
        }
        // A content URI whose tree document cannot be found is replaced by the default download
        // directory as a file URI.
        if (folderUri.getScheme().equals("content")) {
            boolean documentTreePresent = BrowserDownloadManager.isTreeDocumentPresent(
                getContext().getContentResolver(), folderUri);
            if (!documentTreePresent) {
                folderUri = Uri.fromFile(HomescreenUtils.getDefaultDownloadDirectory());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(R.layout.download_details, contentContainer);

        storageInfoView = (TextView) contentContainer.findViewById(R.id.storage_warning);
        // LinkMovementMethod makes the settings link that checkStorage may put into the warning
        // tappable.
        storageInfoView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());

        errorView = (TextView) contentContainer.findViewById(R.id.download_name_error);

        nameEditText = (EditText) contentContainer.findViewById(R.id.download_file_name);
        nameEditText.setText(downloadItem.getDisplayName());
        nameEditText.addTextChangedListener(new TextChangeWatcher(this, (byte) 0));

        pathView = (TextView) contentContainer.findViewById(R.id.download_file_path);
        pathView.setOnClickListener(new BrowseClickListener(this));

        buttonBar.bind(contentContainer.findViewById(R.id.dialog_button_bar));
        buttonBar.negativeButton.setTextRes(
            2131296474, new DownloadCancelClickListener(this));
        buttonBar.positiveButton.setTextRes(
            R.string.download_btn_download, new StoragePermissionClickListener(this));

        if (downloadItem.released) {
            refreshInfo();
        } else {
            // Until the item is released, the download button stays disabled and refreshInfo is
            // deferred to PendingUpdateRunnable.
            buttonBar.positiveButton.setEnabled(false);
            pendingRunnable = new PendingUpdateRunnable(this);
            // released is read again after the runnable is built; if it has become true meanwhile,
            // the update runs now instead of being parked on the item.
            if (downloadItem.released) {
                pendingRunnable.run();
            } else {
                downloadItem.pendingAction = pendingRunnable;
            }
        }

        showDownloadSize();
        showFreeSpace();
        updatePathText();

        return view;
    }

    private void showDownloadSize() {
        long size;
        if (downloadItem.hasKnownSize()) {
            size = downloadItem.totalBytes;
        } else {
            // -1 marks an unknown size so that showInfoRow hides the row.
            size = -1;
        }
        showInfoRow(
            R.id.download_size_label, R.string.download_request_info_size, size);
    }

    private void showFreeSpace() {
        long free = folderUri == null
                ? -1
                : storageHelper.getFreeSpaceAfterPending(folderUri.getPath(), downloadItem);
        showInfoRow(R.id.download_storage_available_label,
            R.string.download_request_info_storage_available, free);
    }

    /**
     * Any value below 0 hides the row and clears its text, while 0 or more shows the formatted
     * size inside the row's format string.
     */
    private void showInfoRow(int resId, int formatStringResId, long bytes) {
        TextView view = (TextView) ViewFinder.findView(contentContainer, resId);
        boolean show = bytes > -1;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            String valueString = HomescreenUtils.formatSize(getActivity(), bytes);
            view.setText(getString(formatStringResId, valueString));
        } else {
            view.setText(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateConfirmState();
    }

    /**
     * Resumes downloadItem only when checkStorage passes and the "compression" setting is off; in
     * every other case the download is left as it is.
     */
    final void refreshInfo() {
        showDownloadSize();
        showFreeSpace();
        boolean enoughSpace = checkStorage();
        if (!enoughSpace) {
            return;
        }
        if (AppServices.getSettings().getBoolean("compression")) {
            return;
        }
        downloadItem.resume();
    }

    /**
     * Returns whether the download fits and shows or hides the warning to match. Unknown sizes and
     * content-URI folders count as fitting, since no free-space figure is compared for them. A
     * negative free-space value is reported as a failed check. For example, 50 MB required with 20
     * MB free fails and shows the need-more-space text.
     */
    private boolean checkStorage() {
        boolean enoughSpace;
        if (!downloadItem.hasKnownSize()) {
            hideStorageWarning();
            enoughSpace = true;
        } else if (folderUri == null || folderUri.getScheme().equals("content")) {
            hideStorageWarning();
            enoughSpace = true;
        } else {
            String path = folderUri.getPath();
            long requiredSize = downloadItem.totalBytes;
            long freeSpace = storageHelper.getFreeSpaceAfterPending(path, downloadItem);
            if (freeSpace < 0) {
                showStorageWarning(getString(
                    R.string.download_request_storage_warning_error_checking_memory));
                enoughSpace = false;
            } else if (requiredSize > freeSpace) {
                // Show system UI for storage.
                CharSequence text;
                Intent settingsIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                // The warning carries a tappable link to the storage settings only when some
                // activity resolves that intent; otherwise the text without a link is used.
                if (getActivity().getPackageManager()
                        .queryIntentActivities(settingsIntent, 0).size() > 0) {
                    TaggedValue taggedLink = ViewFinder.createLink(
                        new UnderlinedLinkSpan(this, settingsIntent));

                    text = HomescreenUtils.applySpans(getString(
                        R.string.download_request_storage_warning_need_more_space),
                        new TaggedValue[]{taggedLink});
                } else {
                    text = getString(
                        R.string.download_request_storage_warning_need_more_space_no_link);
                }
                showStorageWarning(text);
                enoughSpace = false;
            } else {
                enoughSpace = true;
                hideStorageWarning();
            }
        }
        return enoughSpace;
    }

    private void showStorageWarning(CharSequence text) {
        storageInfoView.setText(text);
        storageInfoView.setVisibility(View.VISIBLE);
    }

    private void hideStorageWarning() {
        storageInfoView.setText(null);
        storageInfoView.setVisibility(View.GONE);
    }

    /**
     * Builds the folder label shown in the path row. For a content URI it queries the tree
     * document's display name, and a null URI gives null. A file URI, a query that throws or
     * returns a null cursor, or an empty result all fall back to the last path segment.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getDisplayName(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(
                    uri, DocumentsContract.getTreeDocumentId(uri));
                cursor = resolver.query(
                    docUri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null,
                    null);
                if (cursor.moveToFirst()) {
                    return cursor.getString(
                        cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                }
            } catch (Exception e) {
                // Fall back to the last path segment below.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Runs after every folder change, and re-runs updateConfirmState because the storage check
     * depends on the folder.
     */
    final void updatePathText() {
        ContentResolver resolver = getContext().getContentResolver();
        String displayName = getDisplayName(resolver, folderUri);
        pathView.setText(displayName);
        updateConfirmState();
    }

    /**
     * Shown by StoragePermissionCallback when the chosen name is already taken; both buttons share
     * one OverwriteConfirmClickListener.
     */
    final void showFileExistsDialog(String fileName) {
        CustomDialog dialog = new CustomDialog(getActivity());
        OverwriteConfirmClickListener listener = new OverwriteConfirmClickListener(this, (byte) 0);
        dialog.setPositiveButtonRes(2131296397, listener);
        dialog.setNegativeButtonRes(2131296474, listener);
        dialog.setTitle(R.string.download_request_file_exists_title);
        Object[] objArr = new Object[1];
        objArr[0] = fileName;
        dialog.setMessage(dialog.getContext().getString(
            R.string.download_request_file_exists_hint, objArr));
        dialog.show();
    }

    /**
     * The button needs the item released, a valid name and enough space. A valid name is
     * non-empty, at most 255 bytes in the default charset, has no "/" and is neither "." nor "..".
     * For example, "a/b.txt" fails, and 256 ASCII characters fail while 255 pass. The error view
     * reflects only the name.
     */
    final void updateConfirmState() {
        boolean enoughSpace = checkStorage();
        boolean validName = !TextUtils.isEmpty(nameEditText.getText())
                && nameEditText.getText().toString().getBytes().length <= 255;
        if (validName) {
            String text = nameEditText.getText().toString();
            validName = !(text.contains("/") || text.equals(".") || text.equals(".."));
        }
        boolean enabled = downloadItem.released && validName && enoughSpace;
        errorView.setVisibility(validName ? View.GONE : View.VISIBLE);
        buttonBar.positiveButton.setEnabled(enabled);
    }

    @Override
    public final void onDestroyView() {
        // Detaching the runnable stops the item from later calling refreshInfo on views that no
        // longer exist.
        if (pendingRunnable != null) {
            downloadItem.pendingAction = null;
            pendingRunnable = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // The listener hears of the dismissal when the fragment is destroyed, not when a button is
        // pressed.
        listener.onDismiss();
        super.onDestroy();
    }
}
