/*
 * Five string getters that supply request parameters, implemented by DefaultRequestParams.
 */
package unnamed;

public interface RequestParams {
    String getUid();

    String getAccessCode();

    String getCountry();

    String getLanguage();

    String getProduct();
}
