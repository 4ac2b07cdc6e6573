/*
 * Fixed lookup table from AccountType ordinal to a case number: OPERA reads 1, TWITTER reads 2,
 * and FACEBOOK and GOOGLE keep the default 0.
 */
package unnamed;

public final class AccountTypeMap {

    public static final int[] $SwitchMap$unnamed$AccountType = new int[AccountType.values().length];

    static {
        // Each store sits in its own try, so a failed lookup of one constant still lets the other
        // be filled in.
        try {
            $SwitchMap$unnamed$AccountType[AccountType.OPERA.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$unnamed$AccountType[AccountType.TWITTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
    }
}
