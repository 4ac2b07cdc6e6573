/*
 * Receives the item list after changes and forwards close requests; the boolean carries
 * MenuBuilder's structureChanged flag.
 */
package unnamed;

import android.view.MenuItem;

import java.util.ArrayList;

public interface MenuChangeListener {
    void onMenuChanged(ArrayList<MenuItem> items, boolean last);
    void onClose();
}
