package unnamed;

import android.view.View;

/**
 * Sizes the phone layout from the container view, which has the same id PhoneToolbar toggles.
 */
final class PhoneTabsHolder
extends TabBarLayoutHelper {
    final PhoneToolbar toolbar;
    final View view;

    PhoneTabsHolder(PhoneToolbar phoneToolbar, View view) {
        super(phoneToolbar);
        this.toolbar = phoneToolbar;
        this.view = view;
    }

    @Override
    protected final int getBaseSize() {
        // The container's one button; getCurrentSize gives minSize while it is GONE (sizes computed then, as the find
        // bar closes, would keep the address field over the button once it shows again).
        return 1;
    }

    @Override
    protected final int getCurrentSize() {
        // A GONE container (8) collapses the size to minSize.
        if (this.view.getVisibility() == View.GONE) {
            return this.minSize;
        }
        return super.getCurrentSize();
    }

    @Override
    protected final int getExtraSpacing() {
        return super.getExtraSpacing() + 2;
    }
}
