package unnamed;

import java.util.Date;

public class LoginRequest extends AccountRequestBase {
    @cld(a = "expiration_time")
    private long expirationTime;
    @cld(a = "ac")
    private String accessCode;
    @cld(a = "lang")
    private String language;
    @cld(a = "country")
    private String country;
    @cld(a = "token")
    private String token;
    @cld(a = "product")
    private String product;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * When never set, this returns new Date(0).
     */
    public Date getExpirationDate() {
        return new Date(this.expirationTime);
    }

    public void setExpirationDate(Date expirationDate) {
        // A null date throws NullPointerException.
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
