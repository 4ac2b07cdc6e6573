/*
 * Routes clicks on the find bar's buttons by view id. Close ends the find session, while previous
 * and next step the finder through the matches.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;

import com.opera.android.bar.FindInPage;

public final class FindInPageClickListener implements View.OnClickListener {
    final FindInPage page;

    public FindInPageClickListener(FindInPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.find_close_button) {
            this.page.close();
        } else if (id == R.id.find_previous_button) {
            // Both step buttons clear the searching state first and then ask the finder for a
            // match. Ids other than the three buttons are ignored.
            FindInPage.clearSearching(page);
            FindInPage.getFinder(page).findPrevious();
        } else if (id == R.id.find_next_button) {
            FindInPage.clearSearching(page);
            FindInPage.getFinder(page).findNext();
        }
    }
}
