package unnamed;

/**
 * A internal class to keep track of checkpoint data.
 */
final class SectionEntry {
  /**
   * The time when the checkpoint started. The timer is reset once
   * the end call is made.
   */
  public long startNanos;
}
