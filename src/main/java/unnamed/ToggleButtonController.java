/*
 * Drives the omnibar's right button (clearButton) by choosing among five ButtonConfig objects
 * built in the constructor. update checks the bar's state in a fixed priority order and writes the
 * chosen config to bar.rightButtons. It also applies that config to the button's activation,
 * clickability, visibility, background and icon. Subclasses can change the expand, clear and state
 * icons through getDefaultIconRes, getActiveIconRes and createIcon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ToggleButtonController {

    final UrlBarController bar;

    private final ButtonConfig menuConfig;

    private final ButtonConfig expandConfig;

    private final ButtonConfig clearConfig;

    private final ButtonConfig stateConfig;

    private final ButtonConfig hiddenConfig;

    protected ToggleButtonController(UrlBarController bar) {
        this.bar = bar;
        ButtonConfigBuilder defaultConfigBuilder = new ButtonConfigBuilder();
        defaultConfigBuilder.icon = this.bar.getIcon(2130837914);
        defaultConfigBuilder.clickListener = new OwnerClickListener(this);
        this.menuConfig = defaultConfigBuilder.build();
        ButtonConfigBuilder searchConfigBuilder = new ButtonConfigBuilder();
        // The icon hooks are called from this constructor, so an override must not depend on
        // subclass fields.
        searchConfigBuilder.icon = this.bar.getIcon(getDefaultIconRes());
        searchConfigBuilder.clickListener = new ExpandClickListener(this);
        this.expandConfig = searchConfigBuilder.build();
        ButtonConfigBuilder stateConfigBuilder = new ButtonConfigBuilder();
        stateConfigBuilder.icon = this.bar.getIcon(getActiveIconRes());
        stateConfigBuilder.clickListener = new SearchClickListener(this);
        this.clearConfig = stateConfigBuilder.build();
        ButtonConfigBuilder fragmentsConfigBuilder = new ButtonConfigBuilder();
        fragmentsConfigBuilder.icon = createIcon();
        fragmentsConfigBuilder.clickListener = new StateClickListener(this);
        this.stateConfig = fragmentsConfigBuilder.build();
        // The hidden config has no icon, listener or background.
        this.hiddenConfig = new ButtonConfigBuilder().build();
    }

    protected int getDefaultIconRes() {
        return 2130837899;
    }

    protected int getActiveIconRes() {
        return 2130837853;
    }

    protected Drawable createIcon() {
        return this.bar.getIcon(2130837925);
    }

    /**
     * Only swaps the config; the button keeps its current look until update runs.
     */
    protected final void applyHidden() {
        this.bar.rightButtons = this.hiddenConfig;
    }

    protected final void update() {
        boolean clickable = false;
        boolean selected;
        int visible;
        // Priority order: empty text with voice search gives expand; typed text in active mode
        // gives clear; hidden suggestions give state; SECOND_CHOICE gives menu; anything else
        // gives hidden. Example: empty text, no voice support, inactive mode, suggestions shown
        // and another content state give the hidden config with GONE.
        if (this.bar.textEmpty && UrlBarController.isVoiceSearchSupported(this.bar)) {
            this.bar.rightButtons = this.expandConfig;
            selected = false;
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            visible = 0;
        } else if (!this.bar.textEmpty && this.bar.focusState == Mode.MODE_ACTIVE) {
            this.bar.rightButtons = this.clearConfig;
            selected = false;
            visible = 0;
        } else if (this.bar.hideSuggestions) {
            this.bar.rightButtons = this.stateConfig;
            // Only the state config can activate the button, and then it mirrors wasFocused.
            selected = this.bar.wasFocused;
            visible = 0;
        } else if (this.bar.contentState == ChoiceType.SECOND_CHOICE) {
            this.bar.rightButtons = this.menuConfig;
            selected = false;
            visible = 0;
        } else {
            this.bar.rightButtons = this.hiddenConfig;
            visible = 8;
            selected = false;
        }
        this.bar.clearButton.setActivated(selected);
        // Because clickable is always false here, this reduces to whether the config has a
        // listener.
        this.bar.clearButton.setClickable(this.bar.rightButtons.clickListener != null ? true : clickable);
        this.bar.clearButton.setVisibility(visible);
        // None of these configs sets backgroundRes, so it is 0, and setBackgroundResource(0)
        // removes the background.
        this.bar.clearButton.setBackgroundResource(this.bar.rightButtons.backgroundRes);
        this.bar.clearButton.setImageDrawable(this.bar.rightButtons.icon);
    }
}
