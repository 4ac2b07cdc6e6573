package unnamed;

final class TransitionState
{
    public final Tab2 article;
    public final int mode;
    public final TabView view;
    
    /**
     * view is set only in ARTICLE mode, where the tab is its own TabView; otherwise it is null.
     */
    public TransitionState(final Tab2 article) {
        this.article = article;
        this.mode = TransitionMode.modeOf(article);
        if (this.mode == TransitionMode.PAGE) {
            this.view = null;
        }
        else if (this.mode == TransitionMode.ARTICLE) {
            this.view = (TabView)article;
        }
        else {
            this.view = null;
        }
    }
}
