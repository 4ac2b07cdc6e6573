/*
 * An immutable wrapper that holds one FeedKey in a public final field.
 */
package unnamed;

public class RequestHolder {
  public final FeedKey request;

  public RequestHolder(FeedKey request) {
    this.request = request;
  }
}
