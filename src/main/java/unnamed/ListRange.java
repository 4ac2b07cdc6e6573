/*
 * Value object pairing a DimOwner callback with start and end ints, all fixed in the constructor.
 */
package unnamed;

public final class ListRange
{
    public final DimOwner callback;
    public final int end;
    public final int start;

    public ListRange(DimOwner callback, int start, int end)
    {
        this.callback = callback;
        this.start = start;
        this.end = end;
    }
}
