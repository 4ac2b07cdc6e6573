package unnamed;

/**
 * Base class for feed requests.
 */
public abstract class BaseRequest {
  protected final FeedSectionManager primary;
  protected final FeedLoadType secondary;
  protected FailureInfo failure;
  boolean active;

  BaseRequest(FeedSectionManager primary, FeedLoadType secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Returns whether this request matches the given cache key.
   *
   * @param cacheKey key of cache
   *
   * @return true if matches
   */
  public abstract boolean matches(CacheKey cacheKey);

  /**
   * Failure is cleared only when the state really changes. Setting the current value again keeps
   * it.
   */
  protected final void setActive(boolean active) {
    if (this.active != active) {
      this.active = active;
      this.failure = null;
    }
  }

  public void deactivate() {
    setActive(false);
  }
}
