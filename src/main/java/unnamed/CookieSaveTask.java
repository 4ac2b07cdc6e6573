/*
 * Runnable that persists the cookie store through saveNow when a handler runs it.
 */
package unnamed;

final class CookieSaveTask implements Runnable {

  final PersistentCookieStore store;

  CookieSaveTask( PersistentCookieStore store ) {
    this.store = store;
  }

  @Override
  public final void run() {
    store.saveNow();
  }

}
