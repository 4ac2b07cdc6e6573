package unnamed;

/**
 * Immutable holder for a single boolean value set at construction.
 */
public class BooleanFlag {
	public final boolean value;

	public BooleanFlag(boolean value) {
		this.value = value;
	}
}
