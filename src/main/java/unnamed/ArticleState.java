package unnamed;

/**
 * The loaded state an article is stored with; 0 and 1 are "not yet loaded" and "loaded" (see
 * ArticleRepository), and an article opened from a news notification is marked as such.
 */
public enum ArticleState {
    NOTIFICATION(2);

    public final int value;

    ArticleState(int value) {
        this.value = value;
    }
}
