/*
 * Receives the new edit state, sent only when the subscription adapter's mode actually changes.
 */
package unnamed;

public interface EditModeListener {
  void onEditModeChanged(boolean editing);
}
