/*
 * Enables the chooser's positive button on any row click; it does not record which row, because
 * ChooserOkListener reads the list's checked position itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ChooserItemClickListener implements AdapterView.OnItemClickListener {
    final ChooserDialog owner;

    ChooserItemClickListener(ChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.owner.dialog.setPositiveEnabled(true);
    }
}
