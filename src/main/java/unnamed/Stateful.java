/*
 * Reports whether something is active and whether it is locked.
 */
package unnamed;

public interface Stateful {
	public boolean isActive();
	public boolean isLocked();
}
