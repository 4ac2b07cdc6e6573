/*
 * Login request body sent as JSON. It adds expiration time, access code, language, country, token
 * and product to the base account type and device id.
 */
package unnamed;

import java.util.Date;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends AccountRequestBase {
    @SerializedName("expiration_time")
    private long expirationTime;
    @SerializedName("ac")
    private String accessCode;
    @SerializedName("lang")
    private String language;
    @SerializedName("country")
    private String country;
    @SerializedName("token")
    private String token;
    @SerializedName("product")
    private String product;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The expiration is stored as epoch milliseconds and a new Date is built on each read, so
     * changing the returned Date does not change the request.
     */
    public Date getExpirationDate() {
        return new Date(this.expirationTime);
    }

    /**
     * A null date throws NullPointerException.
     */
    public void setExpirationDate(Date expirationDate) {
        this.expirationTime = expirationDate.getTime();
    }

    public String getAccessCode() {
        return this.accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProduct() {
        return this.product;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
