package unnamed;

final class SearchEngineSelectListener implements SearchEngineSelectionListener {

    final PermissionSettingsFragment owner;

    SearchEngineSelectListener(PermissionSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEngineSelected(int engineId) {
        SearchEngineManager manager = SearchEngineManager.instance;
        manager.setDefaultEngine(manager.findEngineById(engineId));
        // SettingChangeSubscriber answers this event by running setupViews again, which refreshes the
        // search engine subtitle.
        EventBus.post(
                new StringEvent("default_search_engine_long"));
    }
}
