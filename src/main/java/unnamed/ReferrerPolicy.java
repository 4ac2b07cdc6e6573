/*
 * Six referrer policy constants with no data or behaviour of their own.
 */
package unnamed;

public enum ReferrerPolicy {
    ALWAYS,
    DEFAULT,
    NEVER,
    ORIGIN,
    ORIGIN_WHEN_CROSSORIGIN,
    NO_REFERRER_WHEN_DOWNGRADE;
}
