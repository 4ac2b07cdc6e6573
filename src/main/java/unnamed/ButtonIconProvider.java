package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Supplies the default, active and created icons for a toggle button on the omni bar.
 */
final class ButtonIconProvider
extends ToggleButtonController {
    final OmniBarController omniBarController;

    private ButtonIconProvider(OmniBarController omniBarController) {
        super(omniBarController);
        this.omniBarController = omniBarController;
    }

    /**
     * The marker argument is ignored and only selects this constructor.
     */
    ButtonIconProvider(OmniBarController omniBarController, byte marker) {
        this(omniBarController);
    }

    @Override
    protected final int getDefaultIconRes() {
        return 2130837900;
    }

    @Override
    protected final int getActiveIconRes() {
        return 2130837854;
    }

    @Override
    protected final Drawable createIcon() {
        // Built with the bar view's context so the drawable picks up that view's theme. The
        // superclass constructor calls this before omniBarController is set, so it reads the
        // same controller through bar.
        return ResourceDrawables.getDrawable(this.bar.bar.getContext(), 2130838029);
    }
}
