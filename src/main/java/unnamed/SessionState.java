/*
 * Holds one TabSessionState; emptyState wraps one built from 0 and an empty LinkedList, used when
 * no saved session is read.
 */
package unnamed;

import java.util.LinkedList;

final class SessionState {
    final TabSessionState state;

    public SessionState(TabSessionState tabSessionState) {
        this.state = tabSessionState;
    }

    static SessionState emptyState() {
        return new SessionState(new TabSessionState(0, new LinkedList<>()));
    }
}
