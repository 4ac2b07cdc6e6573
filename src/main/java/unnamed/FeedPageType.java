/*
 * Page kinds used as keys in FeedRegistry's map of FeedManager instances.
 */
package unnamed;

enum FeedPageType {
  MainFeeds,
  Category;

  FeedPageType() {
  }
}
