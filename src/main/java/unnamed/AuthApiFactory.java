package unnamed;

/** Marks where the news service makes its account API. */
public final class AuthApiFactory {
}
