package unnamed;

/**
 * Copies the pages saved among the favorites (MHTML files) into the reading list, keeping their
 * files, titles and URLs, then records that the migration has run.
 */
final class ReadingListMigrator implements Runnable {
    private final PageSaveSink sink;
    private final SettingsManager settings;

    ReadingListMigrator(PageSaveSink sink, SettingsManager settings) {
        this.sink = sink;
        this.settings = settings;
    }

    @Override
    public final void run() {
        SavedPagesManager savedPages = AppServices.getSavedPages();
        for (FavoriteItem page : savedPages.findPages(new SavedPageFilter(), savedPages.getRootFolder())) {
            sink.insertItem(((SavedPageItem) page).getFile(), page.getTitle(), page.getName());
        }
        settings.putBoolean("mhtml_reading_list_migrated", true);
    }

    /** Matches the saved page items only. */
    private static final class SavedPageFilter implements PageFilter {
        @Override
        public boolean matches(FavoriteItem page) {
            return page instanceof SavedPageItem;
        }
    }
}
