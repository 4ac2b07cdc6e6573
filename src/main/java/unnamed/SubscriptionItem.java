/*
 * A list row for one category, carrying its display title and its FeedKey.
 */
package unnamed;

final class SubscriptionItem extends TitledItem {
  public SubscriptionItem(String title, FeedKey subscription) {
    super(title);
    this.subscription = subscription;
  }

  public final FeedKey subscription;
}
