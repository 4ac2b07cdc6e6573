package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Single shared watchdog that logs a message through CrashHandler if a countdown of about 20
 * seconds runs out. schedule starts the countdown on a single-thread scheduler. cancelTimeout
 * either ends it for good or pauses it, keeping the remaining time so that the next schedule
 * resumes from there. The lock guards every field the methods read or write.
 */
final class LoadingTimeoutMonitor
  implements Runnable
{
  private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20L);
  private static final LoadingTimeoutMonitor INSTANCE = new LoadingTimeoutMonitor();
  private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
  private final Object lock = new Object();
  private ScheduledFuture<?> scheduledTimeout;
  private long delayMs = TIMEOUT_MS;
  private boolean timedOut;

  private LoadingTimeoutMonitor() {}

  final void schedule()
  {
    synchronized (lock)
    {
      // Scheduling happens only when the monitor has not finished, has no countdown pending, and
      // has a non-negative delay. After a finish, timedOut blocks any further scheduling.
      if ((!timedOut) && (scheduledTimeout == null) && (delayMs >= 0L)) {
        scheduledTimeout = executor.schedule(this, delayMs, TimeUnit.MILLISECONDS);
      }
      return;
    }
  }
  
  final void cancelTimeout(boolean finish)
  {
    synchronized (lock)
    {
      if (scheduledTimeout != null)
      {
        // The remaining delay is read before cancelling so that a pause can resume where it
        // stopped. For example, pausing 15 s into the 20 s wait stores 5000 ms for the next
        // schedule call.
        long delay = scheduledTimeout.getDelay(TimeUnit.MILLISECONDS);
        scheduledTimeout.cancel(false);
        // Passing true finishes the monitor as if it had timed out, but nothing is logged.
        if (finish) {
          markTimedOut();
        } else {
          scheduledTimeout = null;
          timedOut = false;
          delayMs = delay;
        }
      }
      return;
    }
  }
  
  @Override
  public final void run()
  {
    synchronized (lock)
    {
      // A null future means the countdown was paused or finished before this run took the lock, so
      // nothing is logged.
      if (scheduledTimeout == null) {
        return;
      }
      markTimedOut();
    }
    // The message is logged after the lock is released.
    CrashHandler.logMessage("TooLongLoading[WelcomeFragment]");
  }
  
  static LoadingTimeoutMonitor getInstance()
  {
    return INSTANCE;
  }
  
  private void markTimedOut()
  {
    scheduledTimeout = null;
    timedOut = true;
    delayMs = 0L;
  }
}
