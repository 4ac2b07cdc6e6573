/*
 * Runnable behind SessionRestore's delayed save: it starts an asynchronous state write, or waits
 * another second while a previous write is still running.
 */
package unnamed;

final class DelayedSaveTask implements Runnable {
    final SessionRestore session;

    private DelayedSaveTask(SessionRestore session) {
        this.session = session;
    }

    DelayedSaveTask(SessionRestore session, byte b) {
        this(session);
    }

    @Override
    public final void run() {
        // loadTask is cleared only in StateSaveTask.onPostExecute, so non-null means a write is in
        // flight; posting saveTask again retries every 1000 ms until that write ends.
        if (this.session.loadTask != null) {
            this.session.handler.postDelayed(this.session.saveTask, 1000L);
        } else {
            this.session.saveStateAsync();
            // Clearing saveTask lets the next scheduleSave call queue a new save.
            this.session.saveTask = null;
        }

    }
}
