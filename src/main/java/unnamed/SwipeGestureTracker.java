/*
 * Reports where a touch has come to rest: once the recent samples have stayed inside a small area
 * for delayMs, the last position goes to the PositionListener. addSample drops the oldest samples
 * until the box around the rest fits within the threshold distance, then reschedules the timer
 * relative to the oldest kept sample. run reports and then resets; reset clears the samples and
 * cancels the timer.
 */
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class SwipeGestureTracker
    implements Runnable
{

    /**
     * One scratch rectangle shared by all trackers and overwritten on each pass.
     */
    private static final Rect tempRect = new Rect();
    private final PositionListener listener;
    private final View view;
    private final long delayMs;
    private final List<TouchSample> samples;
    /**
     * Squared threshold in pixels, compared with the squared box diagonal so no square root is
     * needed; a 10 px dimension gives 100.
     */
    private final int thresholdSquared;

    private SwipeGestureTracker(PositionListener positionListener, View view)
    {
        listener = positionListener;
        this.view = view;
        delayMs = 500L;
        samples = new LinkedList<>();
        int thresholdPx = view.getResources().getDimensionPixelSize(0x7f0b0123);
        thresholdSquared = thresholdPx * thresholdPx;
    }

    public static SwipeGestureTracker create(PositionListener positionListener, View view)
    {
        return new SwipeGestureTracker(positionListener, view);
    }

    public final void addSample(float x, float y)
    {
        long elapsed = SystemClock.elapsedRealtime();
        TouchSample sample = new TouchSample(x, y, elapsed);
        samples.add(sample);
        long duration = -1L;
        TouchSample lastSample;
        TouchSample firstSample;
        // A first sample starts the timer for the full delayMs, since its duration is 0.
        if (samples.size() != 1)
        {
            int sizeBeforeTrim = samples.size();
            while (true)
            {
                // Compute bounding rectangle of all samples
                Rect bounds = tempRect;
                bounds.left = Integer.MAX_VALUE;
                bounds.bottom = Integer.MAX_VALUE;
                bounds.right = Integer.MIN_VALUE;
                bounds.top = Integer.MIN_VALUE;
                Iterator iter = samples.iterator();
                while (iter.hasNext())
                {
                    TouchSample s = (TouchSample) iter.next();
                    bounds.left = Math.min(bounds.left, s.posX);
                    bounds.bottom = Math.min(bounds.bottom, s.posY);
                    bounds.right = Math.max(bounds.right, s.posX);
                    bounds.top = Math.max(bounds.top, s.posY);
                }
                // Squared width plus squared height is the squared diagonal of the box.
                int diagonalSq = bounds.width() * bounds.width()
                    + bounds.height() * bounds.height();
                // With a threshold of 10, (0,0) and (6,8) give 36+64=100, not above 100, so both
                // stay; adding (12,16) gives 400, so (0,0) is dropped and the box from (6,8) to
                // (12,16) is 100 again. One sample has a box of 0, so the loop always stops.
                if (!((float) diagonalSq > thresholdSquared))
                break;
                // If still exceeds threshold, remove oldest sample and recompute
                samples.remove(0);
            }
            boolean trimmed = sizeBeforeTrim != samples.size();

            if (!trimmed)
            {
                // Without a trim the timer already running is kept, still measured from the oldest
                // sample.
                duration = -1L;
            }
            else
            {
                lastSample = samples.get(samples.size() - 1);
                firstSample = samples.get(0);
                // Time spanned by the kept samples.
                duration = lastSample.timestamp - firstSample.timestamp;
            }
        }
        else
        {
            lastSample = samples.get(samples.size() - 1);
            firstSample = samples.get(0);
            duration = lastSample.timestamp - firstSample.timestamp;
        }
        if (duration >= 0L)
        {
            view.removeCallbacks(this);
            long remaining = delayMs - duration;
            // The timer now fires delayMs after the oldest kept sample; with kept samples 120 ms
            // apart it fires 380 ms from now.
            view.postDelayed(this, remaining);
        }
    }

    /**
     * Clears all samples and cancels a pending report.
     */
    public final void reset()
    {
        samples.clear();
        view.removeCallbacks(this);
    }

    @Override
    public final void run()
    {
        // Reports nothing without a listener or a sample, but resets either way.
        if (listener != null && samples.size() > 0)
        {
            TouchSample lastSample = samples.get(samples.size() - 1);
            listener.onPosition(lastSample.posX, lastSample.posY);
        }
        reset();
    }
}
