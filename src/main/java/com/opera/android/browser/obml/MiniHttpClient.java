/*
 * Holds one shared client whose calls set tracks live MiniHttpClient$Call objects. newCall builds
 * a call against that instance and returns null instead of throwing when setup fails.
 */
package com.opera.android.browser.obml;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import unnamed.MiniHttpCallback;
import unnamed.MiniHttpRequest;

public final class MiniHttpClient {
    private static final MiniHttpClient sInstance = new MiniHttpClient();

    final Set<MiniHttpClient$Call> calls;

    private MiniHttpClient() {
        this.calls = new HashSet();
    }

    public static MiniHttpClient$Call newCall(MiniHttpRequest request, MiniHttpCallback callback) {
        MiniHttpClient$Call call = null;
        try {
            call = new MiniHttpClient$Call(Objects.requireNonNull(sInstance), request, callback);
        } catch (Throwable ignored) {
        }
        return call;
    }
}
