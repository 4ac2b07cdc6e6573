package unnamed;

/**
 * A find-in-page result: the active match and the match count, stored exactly as given.
 */
public class FindInPageMatchEvent {
  public final int currentMatch;
  public final int matchCount;

  public FindInPageMatchEvent(int currentMatch, int matchCount) {
    this.currentMatch = currentMatch;
    this.matchCount = matchCount;
  }
}
