/*
 * Shows the sheet's main menu of four entries: bookmarks, reading list, history and downloads.
 * Each entry is styled for private mode, and tapping one closes the parent sheet and posts a
 * FragmentNavigation event for its screen.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingTextView;

public final class NavigationMenuFragment extends Fragment implements View.OnClickListener {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frame = inflater.inflate(R.layout.bottom_sheet_main, container, false);

        final StylingTextView[] menuItems = {
                (StylingTextView) ViewFinder.findView(frame, R.id.bottom_sheet_bookmark_button),
                (StylingTextView) ViewFinder.findView(frame, R.id.bottom_sheet_article_list_button),
                (StylingTextView) ViewFinder.findView(frame, R.id.bottom_sheet_history_button),
                (StylingTextView) ViewFinder.findView(frame, R.id.bottom_sheet_downloads_button)
        };
        // Arguments must be present; AccountSheetDialog supplies them, with the private flag under
        // the key "1".
        boolean isPrivate = getArguments().getBoolean("1");
        for (StylingTextView item : menuItems) {
            item.setOnClickListener(this);
            item.setPrivateText(isPrivate);
        }
        return frame;
    }

    @Override
    public final void onClick(View v) {
        ((BaseDialogFragment) getParentFragment()).dismiss();

        switch (v.getId()) {
            case R.id.bottom_sheet_bookmark_button:
                EventBus.post(new FragmentNavigation(new BookmarksFragment()));
                break;
            case R.id.bottom_sheet_article_list_button:
                EventBus.post(new FragmentNavigation(new ReadingListFragment()));
                break;
            case R.id.bottom_sheet_history_button:
                EventBus.post(new FragmentNavigation(new HistoryFragment()));
                break;
            case R.id.bottom_sheet_downloads_button:
                // Only the downloads entry passes a tag and a flag to the navigation event; the
                // other three pass only the fragment.
                EventBus.post(new FragmentNavigation(new DownloadsFragment(), "DownloadsFragment", true));
                break;
        }
    }
}
