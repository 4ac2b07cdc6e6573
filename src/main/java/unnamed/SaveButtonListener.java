/*
 * Supplies the fragment's one toolbar save item and handles its click. An invalid URL shows its
 * error and disables the button. Otherwise a UrlEntry built from the title and the normalized URL
 * is sent to saved pages, and the fragment is popped off the back stack.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

final class SaveButtonListener implements View.OnClickListener, ToolbarItemProvider {

    final AddSpeedDialFragment fragment;

    private SaveButtonListener(AddSpeedDialFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused; this only passes the fragment on.
     */
    SaveButtonListener(AddSpeedDialFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final List<ToolbarItem> getItems() {
        // Uses the same item id that onCreateView looks up to find saveButton.
        return Collections.singletonList(ToolbarItemBinder.createItem(2130837843, 2131558939, this, 2131492914));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131492914:
                // checkUrl(false) shows the error text on the URL field before the button is
                // disabled.
                if (!this.fragment.checkUrl(false)) {
                    view.setEnabled(false);
                } else {
                    AppServices.getSavedPages().requestThumbnail(new UrlEntry(this.fragment.titleInput.getText().toString(), this.fragment.getUrl()));
                    this.fragment.getFragmentManager().popBackStack();
                }
                break;
            default:
                break;
        }
    }
}
