/*
 * Session lifecycle phases; SessionRestore stores them by ordinal, so reordering constants changes
 * how saved phases read back.
 */
package unnamed;

public enum SessionPhase {
    INITIALIZE,
    DESERIALIZE,
    RESTORE_STATE,
    RUNNING,
    NOT_RUNNING;
}
