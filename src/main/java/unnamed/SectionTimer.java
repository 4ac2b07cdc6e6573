package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A timer for multiple named sections. Sections may overlap and are identified by name. Time
 * spent by the timer in its own bookkeeping is subtracted from the measurements.
 *
 * This implementation is not thread-safe. If multi-threaded behavior is needed access to a
 * SectionTimer instance must be synchronized.
 */
public final class SectionTimer {
  /**
   * Constructs a new SectionTimer with the given name.
   *
   * @param name The name of the timer.
   */
  public SectionTimer(String name) {
    this(Thread.currentThread(), name);
  }

  private SectionTimer(Thread thread, String name) {
    this.thread = thread;
    this.name = name;
  }

  public final void startSection(String name) {
    // Read the time before the lookup, so the lookup's own cost is not counted in the section.
    long timeNanos = elapsedNanos();
    getSection(name).startNanos = timeNanos;
  }

  /**
   * Convenience method to get the current time subtracting out the amount of time paused.
   *
   * @return The current time in nanoseconds, minus the time that the timer was paused.
   */
  private long elapsedNanos() {
    // Bookkeeping time collected in offsetNanos is subtracted, so section lengths exclude it.
    return System.nanoTime() - offsetNanos;
  }

  /**
   * Convenience method for getting the section and pausing the timer. This is used both by timer
   * start and timer end.
   *
   * @param name The name of the section to retrieve.
   * @return The section.
   */
  private SectionEntry getSection(String name) {
    // Time spent finding or creating the entry is added to offsetNanos below.
    long pauseNanos = System.nanoTime();
    SectionEntry result = sections.get(name);
    if (result == null) {
      result = new SectionEntry();
      sections.put(name, result);
    }
    addPause(pauseNanos);
    return result;
  }

  /**
   * Convenience method to add pause time to the offset pause time.
   *
   * @param pauseStartNanos The nanosecond time when the pause started.
   */
  private void addPause(long pauseStartNanos) {
    offsetNanos += System.nanoTime() - pauseStartNanos;
  }

  /**
   * Returns elapsed milliseconds and resets the section so it can be started again.
   */
  public final long endSection(String name) {
    long endNanos = elapsedNanos();
    SectionEntry section = getSection(name);
    // A startNanos of 0 marks a section that was never started or has already ended. Ending it
    // returns 0.
    if (section.startNanos == 0) {
      return 0;
    }
    // Example: a start at 1,000 ns and an end at 3,500,000 ns give 3,499,000 ns, which truncates
    // to 3 ms.
    long elapsedNanos = endNanos - section.startNanos;
    section.startNanos = 0;
    addPause(System.nanoTime());
    return TimeUnit.NANOSECONDS.toMillis(elapsedNanos);
  }

  /**
   * True once a section has been started or ended, even when it is not running now, because
   * endSection also creates entries.
   */
  public final boolean hasSection(String name) {
    SectionEntry section = sections.get(name);
    return section != null;
  }

  /** The sections by name. */
  private final Map<String, SectionEntry> sections = new HashMap<String, SectionEntry>();

  private final Thread thread;

  /** The total amount of time spent in performing pauses by this timer. */
  private long offsetNanos;

  private final String name;
}
