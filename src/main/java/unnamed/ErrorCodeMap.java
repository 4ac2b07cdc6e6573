/*
 * Fixed lookup table from AuthError ordinal to a case number. All seven constants get a number
 * from 1 to 7 in the order set below, so no entry keeps the default 0.
 */
package unnamed;

final class ErrorCodeMap {

    /**
     * Indexed by ordinal() and sized to the enum, so USER_DOES_NOT_EXIST reads 1 and SERVICE_ERROR
     * reads 7.
     */
    static final int[] $SwitchMap$unnamed$AuthError = new int[AuthError.values().length];

    static {
        // Each store sits in its own try, so a failed lookup of one constant still lets the others
        // be filled in.
        try {
            $SwitchMap$unnamed$AuthError[AuthError.USER_DOES_NOT_EXIST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.INCORRECT_CREDENTIALS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.INVALID_USERNAME_FORMAT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.INVALID_PASSWORD_FORMAT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.USER_EXISTS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) { }

        try {
            $SwitchMap$unnamed$AuthError[AuthError.SERVICE_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) { }
    }
}
