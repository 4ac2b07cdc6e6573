/*
 * The four sign-in kinds. OPERA and TWITTER have providers, and FACEBOOK and GOOGLE select
 * startLogin flows.
 */
package unnamed;

public enum AccountType {

    OPERA,
    TWITTER,
    FACEBOOK,
    GOOGLE
}
