/*
 * Holds at most one session; save replaces it and clear empties it.
 */
package unnamed;

/** Keeps one Twitter session. */
public final class SessionStorage {
    StoredSession session;

    public void save(StoredSession session) {
        this.session = session;
    }

    public void clear() {
        session = null;
    }
}
