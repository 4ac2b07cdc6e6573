// Stand-in for the web engine's org.chromium.base.Callback: a result handed back later.
package org.chromium.base;

public abstract class Callback<T> {
    public abstract void onResult(T result);
}
