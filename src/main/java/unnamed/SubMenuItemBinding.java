package unnamed;

import android.view.MenuItem;
import android.view.View;

/**
 * Click listener of the items of a sub menu row: hands the clicked view's item to the listener.
 */
final class SubMenuItemBinding implements View.OnClickListener {
    private final OptionsItemListener listener;

    private SubMenuItemBinding(OptionsItemListener listener) {
        this.listener = listener;
    }

    SubMenuItemBinding(OptionsItemListener listener, byte b) {
        this(listener);
    }

    @Override
    public final void onClick(View view) {
        listener.onMenuItemClick((MenuItem) view.getTag());
    }
}
