// Stand-in for Google Play services' AdvertisingIdClient.Info, under the name the app uses.
package unnamed;

public final class AdIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
