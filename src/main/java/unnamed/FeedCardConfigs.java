/*
 * A Gson model that groups configuration sections for feed cards, one nested object per JSON key,
 * each with a getter and a setter. A section missing from the JSON stays null, and its getter then
 * returns null. Setters replace the section reference as given.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FeedCardConfigs {
  /**
   * The misc key is read into a TimeLabelConfig.
   */
  @Expose
  @SerializedName("misc")
  private TimeLabelConfig misc;
  /**
   * The login_card key is read into a ListPosition.
   */
  @Expose
  @SerializedName("login_card")
  private ListPosition loginCard;
  @Expose
  @SerializedName("related_articles")
  private RelatedArticlesConfig relatedArticles;
  @Expose
  @SerializedName("rate_us_card")
  private RateUsCard rateUsCard;
  @Expose
  @SerializedName("recommend_articles")
  private RecommendArticlesConfig recommendArticles;
  @Expose
  @SerializedName("news_bar")
  private NewsBarConfig newsBar;

  /**
   * The articles_lab key is read into an ArticleCardConfig.
   */
  @Expose
  @SerializedName("articles_lab")
  private ArticleCardConfig articlesLab;

  /**
   * The load_more_policy key is read into a FreshnessConfig.
   */
  @Expose
  @SerializedName("load_more_policy")
  private FreshnessConfig loadMorePolicy;

  public TimeLabelConfig getMisc() {
    return misc;
  }

  public void setMisc(TimeLabelConfig misc) {
    this.misc = misc;
  }

  public ListPosition getLoginCard() {
    return loginCard;
  }

  public void setLoginCard(ListPosition loginCard) {
    this.loginCard = loginCard;
  }

  public RelatedArticlesConfig getRelatedArticles() {
    return relatedArticles;
  }

  public void setRelatedArticles(RelatedArticlesConfig relatedArticles) {
    this.relatedArticles = relatedArticles;
  }

  public RateUsCard getRateUsCard() {
    return rateUsCard;
  }

  public void setRateUsCard(RateUsCard rateUsCard) {
    this.rateUsCard = rateUsCard;
  }

  public RecommendArticlesConfig getRecommendArticles() {
    return recommendArticles;
  }

  public void setRecommendArticles(RecommendArticlesConfig recommendArticles) {
    this.recommendArticles = recommendArticles;
  }

  public NewsBarConfig getNewsBar() {
    return newsBar;
  }

  public void setNewsBar(NewsBarConfig newsBar) {
    this.newsBar = newsBar;
  }

  public ArticleCardConfig getArticlesLab() {
    return articlesLab;
  }

  public void setArticlesLab(ArticleCardConfig articlesLab) {
    this.articlesLab = articlesLab;
  }

  public FreshnessConfig getLoadMorePolicy() {
    return loadMorePolicy;
  }

  public void setLoadMorePolicy(FreshnessConfig loadMorePolicy) {
    this.loadMorePolicy = loadMorePolicy;
  }
}
