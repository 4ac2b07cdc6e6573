/*
 * Callbacks told when a back stack entry is added or removed.
 */
package unnamed;

public interface StackListener
{
    public abstract void onEntryAdded(BackStackEntry backstackentry);

    public abstract void onEntryRemoved(BackStackEntry backstackentry);
}
