// Stand-in for Google Play services' GoogleAuthException, under the name the app uses.
package unnamed;

public class GoogleAuthFailure extends Exception {
    public GoogleAuthFailure(String message) {
        super(message);
    }
}
