/*
 * Scheduling constants in milliseconds. STATS starts at once and repeats every six hours, not
 * exact; NEWS_BAR starts after five seconds and repeats hourly, exact.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public enum RefreshPolicy
{
    STATS(0L, TimeUnit.HOURS.toMillis(6L), false),
    NEWS_BAR(TimeUnit.SECONDS.toMillis(5L), TimeUnit.HOURS.toMillis(1L), true);

    public final long initialDelayMs;
    public final long periodMs;
    public final boolean exact;

    RefreshPolicy(long initialDelayMs, long periodMs, boolean exact)
    {
        this.initialDelayMs = initialDelayMs;
        this.periodMs = periodMs;
        this.exact = exact;
    }
}
