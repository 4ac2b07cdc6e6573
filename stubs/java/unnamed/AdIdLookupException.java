// Stand-in for Google Play services' GooglePlayServicesNotAvailableException, under the name the
// app uses.
package unnamed;

public class AdIdLookupException extends Exception {
    public final int errorCode;

    public AdIdLookupException(int errorCode) {
        this.errorCode = errorCode;
    }
}
