/*
 * Event that carries a mode value, which is ModeConstants.FIRST unless another value is given.
 */
package unnamed;

public class SuggestionDropdownEvent {
    public final int mode;

    public SuggestionDropdownEvent() {
        this(ModeConstants.FIRST);
    }

    public SuggestionDropdownEvent(final int mode) {
        this.mode = mode;
    }
}
