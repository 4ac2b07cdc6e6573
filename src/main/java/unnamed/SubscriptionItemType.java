/*
 * Row kinds whose ordinals serve as RecyclerView view types; matches() compares a view type
 * against an ordinal.
 */
package unnamed;

enum SubscriptionItemType {
  TITLE, SUBSCRIBED_ITEM, UNSUBSCRIBED_ITEM;

  public final boolean matches(int value) { return ordinal() == value; }
}
