package unnamed;

/** Posted on the event bus when the compression proxy asks for the operator's zero-rating rules. */
public final class FetchZeroRatingRulesEvent {
}
