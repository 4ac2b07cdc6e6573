/*
 * Callback that ImportanceDispatcher invokes with each dispatched severity.
 */
package unnamed;

public interface ImportanceListener {

  void onImportance( Importance importance );

}
