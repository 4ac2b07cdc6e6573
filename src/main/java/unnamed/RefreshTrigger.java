/*
 * Lists what started a refresh, each with a fixed string key.
 */
package unnamed;

public enum RefreshTrigger {
    HOME_KEY("home_key"),
    RELOAD_KEY("reload_key"),
    PULL_TO_REFRESH("pull_to_refresh"),
    TOAST_CLICKED("news_toast_clicked"),
    LAST_SEEN_VIEW_CLICKED("news_hint_clicked"),
    PRELOAD("preload"),
    DEFAULT("default");

    public final String key;

    RefreshTrigger(String key) {
        this.key = key;
    }
}
