package unnamed;

/**
 * Asks for a new tab, placed next to the last active one or at the end.
 */
public final class OpenNewTabEvent {
    public final boolean sameAsLastActive;

    public OpenNewTabEvent(boolean sameAsLastActive) {
        this.sameAsLastActive = sameAsLastActive;
    }
}
