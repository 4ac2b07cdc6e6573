package unnamed;

import android.view.View;

/**
 * A tab that brings its own view: the browser fragment shows that view in place of the page view
 * (ARTICLE mode of ArticleTransitionController).
 */
public interface TabView {
    View getView();

    void show();

    void hide();
}
