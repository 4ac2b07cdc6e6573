/*
 * Actions the article bar's buttons trigger: share, reading-list toggle and reading-mode toggle.
 */
package unnamed;

public abstract interface ArticleActions
{
    public abstract void share();

    public abstract void addOrRemoveReadingList();

    public abstract void toggleReadingMode();
}
