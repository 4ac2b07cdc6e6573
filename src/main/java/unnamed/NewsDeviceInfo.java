/*
 * Holds a device and app description that Gson can turn into JSON and back. Each field carries
 * @Expose and a @SerializedName key, so JSON uses names such as screen_height and news_device_id
 * while the Java names stay camelCase. An instance is either built empty and filled through the
 * setters or built at once with the fourteen-argument constructor. Nothing else reads or changes
 * the state.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Device and app description. Values are stored exactly as passed, with no validation and no
 * defaults.
 */
public class NewsDeviceInfo {
  @Expose
  @SerializedName("product")
  private String product;
  @Expose
  @SerializedName("location")
  private GeoLocation location;
  @Expose
  @SerializedName("country")
  private String country;
  @Expose
  @SerializedName("system_language")
  private String systemLanguage;
  /**
   * Boxed, so screen size can be left null. The primitive timezone field reads 0 when unset.
   */
  @Expose
  @SerializedName("screen_height")
  private Integer screenHeight;
  @Expose
  @SerializedName("screen_width")
  private Integer screenWidth;
  @Expose
  @SerializedName("news_device_id")
  private String newsDeviceId;
  @Expose
  @SerializedName("manufacturer")
  private String manufacturer;
  @Expose
  @SerializedName("phone_model")
  private String phoneModel;
  @Expose
  @SerializedName("os")
  private String os;
  @Expose
  @SerializedName("app_version")
  private String appVersion;
  @Expose
  @SerializedName("app_language")
  private String appLanguage;
  /**
   * As a primitive, this is always written, while null reference fields are skipped by Gson's
   * default settings; a JSON object without timezone leaves it at 0.
   */
  @Expose
  @SerializedName("timezone")
  private int timezone;
  @Expose
  @SerializedName("opera_id")
  private String operaId;

  /**
   * Leaves every reference field null and timezone at 0, ready to be filled in through the
   * setters.
   */
  public NewsDeviceInfo() {}

  /**
   * Arguments are assigned by position. screenHeight comes before screenWidth, so swapping them at
   * a call site mixes up the two dimensions without any error.
   */
  public NewsDeviceInfo(String product, GeoLocation location,
      String country, String systemLanguage,
      Integer screenHeight, Integer screenWidth, String newsDeviceId,
      String manufacturer, String phoneModel, String os, String appVersion,
      String appLanguage, int timezone, String operaId) {
    // Each parameter goes to the field of the same name, and null is accepted for every reference,
    // including location and both screen sizes.
    this.product = product;
    this.location = location;
    this.country = country;
    this.systemLanguage = systemLanguage;
    this.screenHeight = screenHeight;
    this.screenWidth = screenWidth;
    this.newsDeviceId = newsDeviceId;
    this.manufacturer = manufacturer;
    this.phoneModel = phoneModel;
    this.os = os;
    this.appVersion = appVersion;
    this.appLanguage = appLanguage;
    this.timezone = timezone;
    this.operaId = operaId;
  }

  public String getProduct() {
    return product;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public GeoLocation getLocation() {
    return location;
  }

  /**
   * Keeps the caller's GeoLocation object itself, so later changes to that object show up here
   * too.
   */
  public void setLocation(GeoLocation location) {
    this.location = location;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getSystemLanguage() {
    return systemLanguage;
  }

  public void setSystemLanguage(String systemLanguage) {
    this.systemLanguage = systemLanguage;
  }

  /**
   * May return null.
   */
  public Integer getScreenHeight() {
    return screenHeight;
  }

  public void setScreenHeight(Integer screenHeight) {
    this.screenHeight = screenHeight;
  }

  /**
   * Null when never set, like the height, so unboxing it into an int at a call site throws
   * NullPointerException.
   */
  public Integer getScreenWidth() {
    return screenWidth;
  }

  public void setScreenWidth(Integer screenWidth) {
    this.screenWidth = screenWidth;
  }

  public String getNewsDeviceId() {
    return newsDeviceId;
  }

  public void setNewsDeviceId(String newsDeviceId) {
    this.newsDeviceId = newsDeviceId;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public String getPhoneModel() {
    return phoneModel;
  }

  public void setPhoneModel(String phoneModel) {
    this.phoneModel = phoneModel;
  }

  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public String getAppLanguage() {
    return appLanguage;
  }

  public void setAppLanguage(String appLanguage) {
    this.appLanguage = appLanguage;
  }

  public int getTimezone() {
    return timezone;
  }

  public void setTimezone(int timezone) {
    this.timezone = timezone;
  }

  /**
   * Null unless set through the full constructor or setOperaId.
   */
  public String getOperaId() {
    return operaId;
  }

  public void setOperaId(String operaId) {
    this.operaId = operaId;
  }
}
