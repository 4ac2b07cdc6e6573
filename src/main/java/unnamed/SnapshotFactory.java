/*
 * Returns a new DefaultSnapshot with its timeout set to the current time in milliseconds.
 */
package unnamed;

public final class SnapshotFactory {
    public static Settings2 createSnapshot() {
        Settings2 snapshot = new DefaultSnapshot();
        snapshot.setTimeout(System.currentTimeMillis());
        return snapshot;
    }
}
