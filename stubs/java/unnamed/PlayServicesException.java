// Stand-in for Google Play services' GooglePlayServicesAvailabilityException, under the name the
// app uses: errorCode tells why Play services can't be used.
package unnamed;

public class PlayServicesException extends RecoverableAuthException {
    public final int errorCode;

    public PlayServicesException(int errorCode, String message) {
        super(message, null);
        this.errorCode = errorCode;
    }
}
