package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Twitter sessions by user id, each with its storage, and the active one. restoreSessions
 * makes the stored active session the active one again.
 */
public final class SessionRegistry {
    public final AtomicReference<StoredSession> activeSession = new AtomicReference<>();
    public final SessionStorage activeSessionStorage = new SessionStorage();
    public final Map<Long, StoredSession> sessions = new HashMap<>();
    public final Map<Long, SessionStorage> storages = new HashMap<>();

    public synchronized void restoreSessions() {
        if (activeSession.get() == null && activeSessionStorage.session != null) {
            activeSession.set(activeSessionStorage.session);
        }
    }

    public synchronized void setActiveSession(StoredSession session) {
        SessionStorage storage = new SessionStorage();
        storage.save(session);
        sessions.put(session.id, session);
        storages.put(session.id, storage);
        activeSessionStorage.save(session);
        activeSession.set(session);
    }
}
