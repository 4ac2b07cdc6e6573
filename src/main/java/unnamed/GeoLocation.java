/*
 * Carries a longitude and latitude pair. The boxed Double fields stay null when not given, unlike
 * primitives, which would default to 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class GeoLocation {

    @Expose
    @SerializedName("longitude")
    public Double longitude;

    @Expose
    @SerializedName("latitude")
    public Double latitude;

    public GeoLocation() {
    }

    public GeoLocation(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
