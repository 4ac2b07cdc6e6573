/*
 * Drives the omnibar's left button from a small set of ButtonConfig objects built once in the
 * constructor. getCurrentConfig picks one based on the bar's focus mode, input type, current tab
 * and flags. updateState installs that config into bar.leftButtons and pushes its listener,
 * description, visibility, background and icon into the bar's views; it does nothing when the same
 * config is already installed. reset installs the default config and collapses the button to width
 * 0, and refreshIcon swaps the primary icon in place. Subclasses override getBackgroundRes,
 * getDefaultConfig and getCurrentConfig.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class OmniButtonController {

    final UrlBarController bar;

    protected final ButtonConfig primaryConfig;

    /**
     * The secondary and tertiary configs carry only an icon. When installed, the button is neither
     * clickable nor focusable, the favicon is GONE and there is no background.
     */
    protected ButtonConfig secondaryConfig;

    protected ButtonConfig tertiaryConfig;

    protected final ButtonConfig toggleConfig;

    protected final ButtonConfig closeConfig;

    protected OmniButtonController(UrlBarController bar) {
        this.bar = bar;
        ButtonConfigBuilder primaryConfigBuilder = new ButtonConfigBuilder();
        // The primary icon is built from the bar's search engine; refreshIcon rebuilds it later.
        primaryConfigBuilder.icon = UrlBarController.createSearchEngineIcon(this.bar);
        primaryConfigBuilder.descriptionRes = 2131296631;
        primaryConfigBuilder.visible = true;
        // This method is called during construction, so an override must not rely on subclass
        // fields. OmniBarSecondaryController returns 0, which updateState turns into no
        // background.
        primaryConfigBuilder.backgroundRes = getBackgroundRes();
        primaryConfigBuilder.clickListener = new PrimaryClickListener(this);
        this.primaryConfig = primaryConfigBuilder.build();
        ButtonConfigBuilder secondaryConfigBuilder = new ButtonConfigBuilder();
        secondaryConfigBuilder.icon = bar.getIcon(2130837855);
        this.secondaryConfig = secondaryConfigBuilder.build();
        ButtonConfigBuilder tertiaryConfigBuilder = new ButtonConfigBuilder();
        tertiaryConfigBuilder.icon = bar.getIcon(2130837964);
        this.tertiaryConfig = tertiaryConfigBuilder.build();
        ButtonConfigBuilder toggleConfigBuilder = new ButtonConfigBuilder();
        toggleConfigBuilder.icon = bar.getIcon(2130837853);
        toggleConfigBuilder.descriptionRes = 2131296633;
        toggleConfigBuilder.clickListener = new ToggleClickListener(this);
        this.toggleConfig = toggleConfigBuilder.build();
        ButtonConfigBuilder closeConfigBuilder = new ButtonConfigBuilder();
        closeConfigBuilder.icon = bar.getIcon(2130837929);
        closeConfigBuilder.descriptionRes = 2131296632;
        closeConfigBuilder.clickListener = new CloseClickListener(this);
        this.closeConfig = closeConfigBuilder.build();
    }

    protected int getBackgroundRes() {
        return 2130838042;
    }

    /**
     * Installs the default config without updating any views, and shrinks the button to width 0
     * until updateState sets its width again.
     */
    final void reset() {
        this.bar.leftButtons = getDefaultConfig();
        setButtonWidth(0);
    }

    protected ButtonConfig getDefaultConfig() {
        return this.primaryConfig;
    }

    final void updateState() {
        boolean enabled = true;
        int visibility = View.VISIBLE;
        ButtonConfig config = getCurrentConfig();
        // The check is by identity: asking again for the installed config does nothing, so views
        // changed elsewhere are not refreshed until the config changes.
        if (config != this.bar.leftButtons) {
            this.bar.leftButtons = config;
            Drawable icon = config.icon;
            Resources resources = UrlBarController.getResources(this.bar);
            // A config without a listener makes the button neither focusable nor clickable.
            this.bar.leftButton.setFocusable(this.bar.leftButtons.clickListener != null);
            if (this.bar.leftButtons.clickListener == null) {
                enabled = false;
            }
            this.bar.leftButton.setClickable(enabled);
            // A descriptionRes of 0 clears the content description instead of looking up a string.
            this.bar.leftButton.setContentDescription(this.bar.leftButtons.descriptionRes == 0 ? null : resources.getString(this.bar.leftButtons.descriptionRes));
            if (!this.bar.leftButtons.visible) {
                visibility = View.GONE;
            }
            this.bar.favicon.setVisibility(visibility);
            // Retints the drawable the favicon already holds; the config's own icon goes to
            // securityIcon below.
            this.bar.favicon.setImageDrawable(DrawableUtils.tintDrawable(this.bar.favicon.getDrawable(), ResourceDrawables.getColorStateList(this.bar.bar.getContext(), 2131558951)));
            // Only positive resource ids are applied, and 0 removes the background. While the bar
            // is selected, alpha 127 out of 255 dims the background to about half.
            if (config.backgroundRes > 0) {
                this.bar.leftButton.setBackgroundResource(config.backgroundRes);
                this.bar.leftButton.getBackground().setAlpha(this.bar.bar.selected ? 127 : 255);
            } else {
                this.bar.leftButton.setBackground(null);
            }
            this.bar.securityIcon.setImageDrawable(icon);
            // The width comes from a theme dimension attribute, which undoes the width of 0 set by
            // reset.
            setButtonWidth(AppInfo.getDimensionFromAttr(this.bar.bar.getContext(), 2130772489));
        }
    }

    /**
     * With a tab, active mode gives primary and otherwise secondary. Without one, active mode
     * gives primary for search text or an empty field without keepFocus. Inactive mode gives primary until initialized,
     * then toggle or close depending on keepFocus.
     */
    protected ButtonConfig getCurrentConfig() {
        if (this.bar.currentTab != null) {
            ButtonConfig primaryConfig;
            if (this.bar.focusState == Mode.MODE_ACTIVE) {
                primaryConfig = this.primaryConfig;
            } else {
                primaryConfig = this.secondaryConfig;
            }
            return primaryConfig;
        } else if (this.bar.focusState == Mode.MODE_ACTIVE) {
            // Example: with no tab, active mode, EMPTY input and keepFocus true, neither condition
            // holds, so the tertiary config is used.
            return (this.bar.urlState == UrlInputType.TEXT || (this.bar.urlState == UrlInputType.EMPTY && !this.bar.keepFocus)) ? this.primaryConfig : this.tertiaryConfig;
        } else {
            return this.bar.initialized ? this.bar.keepFocus ? this.toggleConfig : this.closeConfig : this.primaryConfig;
        }
    }

    /**
     * Writes the layout params only when the width differs, which avoids a needless
     * setLayoutParams and relayout.
     */
    private void setButtonWidth(int width) {
        ViewGroup.LayoutParams layoutParams = this.bar.leftButton.getLayoutParams();
        if (width != layoutParams.width) {
            layoutParams.width = width;
            this.bar.leftButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Rebuilds the primary icon. The image view changes now only if primary is installed;
     * otherwise updateState shows the new icon the next time primary is chosen.
     */
    final void refreshIcon() {
        this.primaryConfig.icon = UrlBarController.createSearchEngineIcon(this.bar);
        if (this.bar.leftButtons == this.primaryConfig) {
            this.bar.securityIcon.setImageDrawable(this.bar.leftButtons.icon);
        }
    }
}
