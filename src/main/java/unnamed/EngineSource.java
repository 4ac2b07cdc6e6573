/*
 * The three origins a search engine entry can be tagged with.
 */
package unnamed;

public enum EngineSource {
    GLOBAL_SEARCH,
    EXTERNAL,
    INTERNAL
}
