/*
 * Immutable string pair; both fields are final and set only in the constructor.
 */
package unnamed;

public final class KeyValue {
	public final String key;
	public final String value;
	
	public KeyValue(final String key, final String value) {
		this.key = key;
		this.value = value;
	}
}
