/*
 * Queues runnables until finish, then runs them in order; afterwards runOrQueue runs each runnable
 * at once. The return value is the queued runnable, usable with unqueue, or null when it already
 * ran.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredRunner {
  
  private RunnableList runnables = new RunnableList();
  private boolean finished = false;
  
  public final Runnable runOrQueue( Runnable runnable ) {
    if( finished ) {
      runnable.run();
      runnable = null;
    } else {
      if( runnables.queue == null ) {
        runnables.queue = new ArrayList<Runnable>();
      }
      runnables.queue.add( runnable );
    }
    return runnable;
  }

  public final void unqueue( Runnable runnable ) {
    if( runnable != null && runnables.queue != null ) {
      runnables.queue.remove( runnable );
    }
  }
  
  public final void finish() {
    if( !finished ) {
      finished = true;
      runnables.run();
    }
  }

}
