package unnamed;

/** Posted on the event bus after a search is started from the search bar (SearchCallback). */
public final class SearchPerformedEvent {
}
