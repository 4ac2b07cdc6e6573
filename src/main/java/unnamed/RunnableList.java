/*
 * Runs each queued runnable in order, then drops the list so a second run does nothing.
 */
package unnamed;

import java.util.List;

public final class RunnableList implements Runnable {

  List<Runnable> queue;

  @Override
  public final void run() {
    if( queue != null ) {
      for( Runnable runnable : queue ) {
        runnable.run();
      }
      queue = null;
    }
  }

}
