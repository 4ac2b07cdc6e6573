package com.opera.android.oauth2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AccessTokenListener;
import unnamed.MainThread;

/**
 * Hands out access tokens of the signed-in account for one scope. The native account service
 * fetches them; a valid token is kept and handed out again until it runs out. Each waiting
 * listener hears once, of the token or of the failure.
 */
public final class OperaAccessTokenProvider {
    public long nativeHandle;
    public OperaAccessToken token;
    public final List<AccessTokenListener> listeners = new ArrayList<>();
    /** The scope of the token being fetched, null while none is. */
    public String activeRequest;
    /** The listener a kept token is being posted to, and the posted task. */
    public AccessTokenListener pendingCallback;
    public Runnable pendingTask;
    private final String scope;

    public OperaAccessTokenProvider(String scope) {
        this.scope = scope;
        nativeHandle = nativeInit(scope);
    }

    public void requestToken(final AccessTokenListener listener) {
        if (token != null && !token.isExpired()) {
            final OperaAccessToken kept = token;
            pendingCallback = listener;
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    pendingCallback = null;
                    listener.onToken(kept);
                }
            };
            MainThread.post(pendingTask);
            return;
        }
        listeners.add(listener);
        fetch();
    }

    /** Drops the kept token and fetches a new one for the listeners waiting. */
    public void refreshToken() {
        token = null;
        fetch();
    }

    public static void refreshToken(OperaAccessTokenProvider provider) {
        provider.refreshToken();
    }

    private void fetch() {
        if (activeRequest != null) {
            return;
        }
        if (nativeHandle == 0) {
            onTokenFailed();
            return;
        }
        activeRequest = scope;
        nativeRequestToken(nativeHandle);
    }

    @CalledByNative
    void onTokenReady(String value, long expiresAtMillis) {
        activeRequest = null;
        token = new OperaAccessToken(value, new Date(expiresAtMillis));
        List<AccessTokenListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (AccessTokenListener listener : waiting) {
            listener.onToken(token);
        }
    }

    @CalledByNative
    void onTokenFailed() {
        activeRequest = null;
        List<AccessTokenListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (AccessTokenListener listener : waiting) {
            listener.onFailure();
        }
    }

    private native long nativeInit(String scope);

    private native void nativeRequestToken(long nativeOperaAccessTokenProvider);

    public native void nativePause(long nativeOperaAccessTokenProvider);

    public native void nativeDelete(long nativeOperaAccessTokenProvider);
}
