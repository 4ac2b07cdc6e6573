package unnamed;

public class GeoLocation {

    @clb
    @cld(a = "longitude")
    public Double longitude;

    @clb
    @cld(a = "latitude")
    public Double latitude;

    public GeoLocation() {
    }

    /**
     * Takes longitude first, then latitude; swapping the arguments would go unnoticed.
     */
    public GeoLocation(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
