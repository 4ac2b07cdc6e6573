package unnamed;

/**
 * Start and end bounds together with a callback; the bounds are not checked against each other.
 */
public final class ListRange
{
    public final DimOwner callback;
    public final int end;
    public final int start;

    public ListRange(DimOwner dimowner, int i, int j)
    {
        callback = dimowner;
        start = i;
        end = j;
    }
}
