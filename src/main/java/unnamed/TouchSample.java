/*
 * Touch point with its time; the int casts truncate toward zero, so 12.9 becomes 12 and -0.5
 * becomes 0.
 */
package unnamed;

final class TouchSample
{

    public final int posX;
    public final int posY;
    public final long timestamp;

    public TouchSample(float posX, float posY, long timestamp)
    {
        this.posX = (int)posX;
        this.posY = (int)posY;
        this.timestamp = timestamp;
    }
}
