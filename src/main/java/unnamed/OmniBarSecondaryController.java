package unnamed;

/**
 * The left-button variant for OmniBarController, adding back and search configs to the base set.
 */
final class OmniBarSecondaryController extends OmniButtonController {

    final OmniBarController toolbar;

    private final ButtonConfig backConfig;

    private final ButtonConfig searchConfig;

    private OmniBarSecondaryController(OmniBarController bar) {
        super(bar);
        this.toolbar = bar;
        ButtonConfigBuilder backConfigBuilder = new ButtonConfigBuilder();
        // Fetched untinted, unlike the icons that come from getIcon.
        backConfigBuilder.icon = ResourceDrawables.getDrawable(this.toolbar.bar.getContext(), 2130837906);
        backConfigBuilder.backgroundRes = 2130838009;
        backConfigBuilder.clickListener = new TabCloseClickListener(this);
        this.backConfig = backConfigBuilder.build();
        ButtonConfigBuilder searchConfigBuilder = new ButtonConfigBuilder();
        searchConfigBuilder.icon = this.toolbar.getIcon(2130837907);
        searchConfigBuilder.clickListener = new TabNewClickListener(this);
        this.searchConfig = searchConfigBuilder.build();
    }

    OmniBarSecondaryController(OmniBarController omniBarController, byte b) {
        this(omniBarController);
    }

    /**
     * A value of zero means the primary config gets no background, since updateState applies only
     * positive ids.
     */
    @Override
    protected final int getBackgroundRes() {
        return 0;
    }

    @Override
    protected final ButtonConfig getDefaultConfig() {
        // reset therefore shows tertiary, which has no click listener.
        return this.tertiaryConfig;
    }

    /**
     * Unlike the base, this ignores the current tab. Active mode gives primary for an empty
     * field without keepFocus, secondary for search text, and tertiary for a URL. Inactive mode gives back when suggestions
     * are hidden, search before initialization, then toggle or close depending on keepFocus.
     */
    @Override
    protected final ButtonConfig getCurrentConfig() {
        if (this.toolbar.focusState == Mode.MODE_ACTIVE) {
            return (this.toolbar.urlState == UrlInputType.EMPTY && !this.toolbar.keepFocus) ? this.primaryConfig : this.toolbar.urlState == UrlInputType.TEXT ? this.secondaryConfig : this.tertiaryConfig;
        } else {
            return this.toolbar.hideSuggestions ? this.backConfig : this.toolbar.initialized ? this.toolbar.keepFocus ? this.toggleConfig : this.closeConfig : this.searchConfig;
        }
    }
}
