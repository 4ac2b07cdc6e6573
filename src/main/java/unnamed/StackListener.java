package unnamed;

/**
 * Callbacks for entries pushed onto or popped from a back stack.
 */
public interface StackListener
{
    public abstract void onEntryPushed(BackStackEntry backstackentry);

    public abstract void onEntryPopped(BackStackEntry backstackentry);
}
