/*
 * Immutable wrapper that carries one AuthProvider reference.
 */
package unnamed;

public class AuthProviderHolder {
    public final AuthProvider provider;

    public AuthProviderHolder(final AuthProvider provider) {
        this.provider = provider;
    }
}
