package unnamed;

/**
 * Immutable holder for a single UrlEntry set at construction.
 */
public class ValueHolder {
	public final UrlEntry wrapped;

	public ValueHolder(UrlEntry wrapped) {
		this.wrapped = wrapped;
	}
}
