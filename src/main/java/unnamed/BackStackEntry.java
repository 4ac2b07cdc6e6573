/*
 * Contract for a back stack entry: it can be activated, deactivated and asked whether it can go
 * back.
 */
package unnamed;

public interface BackStackEntry
{
    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean canGoBack();
}
