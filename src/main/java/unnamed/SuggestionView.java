package unnamed;

import android.view.View;

/**
 * Represents a suggestion row view in the list itself.
 */
public interface SuggestionView {
    /**
     * Binds a suggestion item.
     */
    public void bind(SuggestionViewItem item);

    /**
     * Access as view object.
     */
    public View asView();

    /**
     * Sets the query highlight.
     */
    public void setQuery(CharSequence query);
}
