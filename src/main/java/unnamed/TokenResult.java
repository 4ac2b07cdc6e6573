/*
 * Outcome of one token fetch: TokenFetchTask sets either the token or the error and leaves the
 * other null.
 */
package unnamed;

final class TokenResult {
    public final String token;
    public final Exception error;

    TokenResult(String token, Exception error) {
        this.token = token;
        this.error = error;
    }
}
