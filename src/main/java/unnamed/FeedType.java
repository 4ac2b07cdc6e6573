/*
 * Feed kinds; FeedManager picks a set of placement ids for each.
 */
package unnamed;

/**
 * Feed identifiers.
 */
public enum FeedType {
    MAIN_FEEDS_BIG,
    MAIN_FEEDS_SMALL,
    CATEGORY
}
