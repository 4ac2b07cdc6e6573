package unnamed;

/** Maps {@link DetailLevel} ordinals to the case indices used by switch statements. */
public final class DetailLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$DetailLevel = new int[DetailLevel.values().length];

    static {
        // Each slot is guarded separately, so a constant missing at runtime leaves its slot 0 and
        // falls to the default case.
        try {
            $SwitchMap$unnamed$DetailLevel[DetailLevel.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$DetailLevel[DetailLevel.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
