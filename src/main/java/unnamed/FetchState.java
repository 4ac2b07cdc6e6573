/*
 * The mutable result of a feed fetch: load type, items, page and error, with finished starting
 * false.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FetchState {
  public boolean finished;
  public FeedLoadType key;
  public List<ImpressionTracker> items;
  public int page;
  public FailureInfo error;

  public FetchState(FeedLoadType key, List<ImpressionTracker> items, int page,
                    FailureInfo error) {
    this.key = key;
    this.items = items;
    this.page = page;
    this.error = error;
  }

  /**
   * The success form, with no error.
   */
  public FetchState(FeedLoadType key, List<ImpressionTracker> items, int page) {
    this(key, items, page, null);
  }

  /**
   * The failure form: an empty immutable item list, page 0 and the given error.
   */
  public FetchState(FeedLoadType cacheKey, FailureInfo e) {
    this(cacheKey, Collections.<ImpressionTracker>emptyList(), 0, e);
  }
}
