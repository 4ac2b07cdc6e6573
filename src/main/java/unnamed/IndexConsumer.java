/*
 * Receives one int at a time; WaveRunnable feeds it each fired level.
 */
package unnamed;

public interface IndexConsumer {
	void accept(int i);
}
