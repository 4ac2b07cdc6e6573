package unnamed;

/** Maps {@link AnalyticsEndpoint} ordinals to the case indices used by switch statements. */
public final class DetailLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$DetailLevel = new int[AnalyticsEndpoint.values().length];

    static {
        // Each slot is guarded separately, so a constant missing at runtime leaves its slot 0 and
        // falls to the default case.
        try {
            $SwitchMap$unnamed$DetailLevel[AnalyticsEndpoint.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DetailLevel[AnalyticsEndpoint.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
