package unnamed;

/**
 * Re-evaluates the partner infobar switch whenever the search engine list changes.
 */
final class SettingsChangeListener implements SearchEngineObserver {

    final PermissionSettingsFragment owner;

    SettingsChangeListener(PermissionSettingsFragment thiz) {
        this.owner = thiz;
    }

    @Override
    public final void onSearchEnginesChanged() {
        owner.updatePartnerInfobar();
    }
}
