package unnamed;

/** Marks where the news service makes its social API. */
public final class SocialApiFactory {
}
