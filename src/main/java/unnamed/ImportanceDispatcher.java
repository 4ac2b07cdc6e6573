/*
 * Process-wide singleton that turns ComponentCallbacks2 trim levels into Importance values and
 * passes each one to the registered listeners in list order.
 */
package unnamed;

import android.content.ComponentCallbacks2;

import java.util.ArrayList;
import java.util.List;

public final class ImportanceDispatcher {

  private static ImportanceDispatcher instance = new ImportanceDispatcher();
  
  final List<ImportanceListener> listeners = new ArrayList<ImportanceListener>();
  
  private ImportanceDispatcher() {
  }
  
  public static ImportanceDispatcher getInstance() {
    return instance;
  }
  
  /**
   * UI_HIDDEN is ignored; otherwise the highest threshold reached wins. For example,
   * RUNNING_CRITICAL and BACKGROUND give IMPORTANT, COMPLETE gives CRITICAL, and levels below
   * RUNNING_LOW send nothing.
   */
  public final void dispatchLevel( int level ) {
    if( level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ) {
      if( level >= ComponentCallbacks2.TRIM_MEMORY_COMPLETE ) {
        dispatch( Importance.CRITICAL );
      } else if( level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL ) {
        dispatch( Importance.IMPORTANT );
      } else if( level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ) {
        dispatch( Importance.NICE_TO_HAVE );
      }
    }
  }
  
  public final void dispatch( Importance importance ) {
    for( ImportanceListener listener : listeners ) {
      listener.onImportance( importance );
    }
  }
  
}
