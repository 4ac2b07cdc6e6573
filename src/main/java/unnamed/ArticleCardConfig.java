/*
 * Carries one integer style setting for the main article card, mapped from
 * main_article_card_style.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ArticleCardConfig {

    @Expose
    @SerializedName("main_article_card_style")
    private int mainArticleCardStyle;

    /**
     * Starts at 0, and that value stays when the JSON omits the key.
     */
    public ArticleCardConfig() {
        mainArticleCardStyle = 0;
    }

    public int getMainArticleCardStyle() {
        return mainArticleCardStyle;
    }

    public void setMainArticleCardStyle(int mainArticleCardStyle) {
        this.mainArticleCardStyle = mainArticleCardStyle;
    }
}
