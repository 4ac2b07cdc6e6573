/*
 * Search-engine listener whose clearSuggestions callback refreshes the owner's partner-infobar
 * switch row.
 */
package unnamed;

final class SettingsChangeListener implements SearchEngineListener {

    final PermissionSettingsFragment owner;

    SettingsChangeListener(PermissionSettingsFragment thiz) {
        this.owner = thiz;
    }

    @Override
    public final void clearSuggestions() {
        owner.updatePartnerInfobar();
    }
}
