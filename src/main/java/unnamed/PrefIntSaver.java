/*
 * Runnable that stores an integer in the handler's preferences under the decimal string of its
 * key, such as key 43 saved as "43". It then applies that content version.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

public final class PrefIntSaver implements Runnable {
    final PushedContentHandler handler;
    final int key;
    final int value;

    public PrefIntSaver(final PushedContentHandler handler_, final int key_, final int value_) {
        this.handler = handler_;
        this.key = key_;
        this.value = value_;
    }

    @Override
    public final void run() {
        PushedContentHandler.getPrefs(this.handler).edit().putInt(String.valueOf(this.key), this.value).apply();
        PushedContentHandler.applyContentVersion(this.key, this.value);
    }
}
