// Stand-in for Google Play services' GooglePlayServicesRepairableException, under the name the
// app uses.
package unnamed;

public class AdIdServiceException extends Exception {
    public final int errorCode;

    public AdIdServiceException(int errorCode) {
        this.errorCode = errorCode;
    }
}
