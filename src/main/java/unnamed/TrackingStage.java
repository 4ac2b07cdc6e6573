/*
 * Keys for the delayed read-tracking stages held in DelayedTaskScheduler.
 */
package unnamed;

public enum TrackingStage {
    FETCH,
    CONSUME,
    GUIDE
}
