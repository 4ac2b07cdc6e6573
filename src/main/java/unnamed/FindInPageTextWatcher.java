/*
 * Reacts to edits of the find query. An empty query clears the finder, sets both match counters to
 * zero and redraws, and any other text starts a search. After each edit, the container's text
 * direction is set from the query, and the input is aligned right or left to match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;

import com.opera.android.bar.FindInPage;

public final class FindInPageTextWatcher implements TextWatcher {
    final FindInPage page;

    public FindInPageTextWatcher(FindInPage page) {
        this.page = page;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int index, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int index, int before, int count) {
        String query = text.toString();
        // The early return keeps an empty query from ever reaching search.
        if (query.isEmpty()) {
            FindInPage.clearFinder(page);
            FindInPage.setCurrentMatch(page, FindInPage.setMatchCount(page, 0));
            FindInPage.refresh(page);
            return;
        }
        // Passing true marks this as a search started by typing, unlike the Enter path, which
        // passes false.
        FindInPage.search(page, query, true);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        FindInPage.getContainer(page).getDirectionHelper().setMode(AppInfo.getTextDirection(s.toString()));
        boolean rtl = AppInfo.isRtl(FindInPage.getContainer(page));
        // The alignment uses the container's resolved direction, so it follows the mode set on the
        // line above.
        FindInPage.getQueryInput(page).setGravity((rtl ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
    }
}
