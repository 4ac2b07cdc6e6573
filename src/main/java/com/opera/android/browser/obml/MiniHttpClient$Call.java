/*
 * Wraps one native HTTP request handle. The constructor creates the handle, passes the headers,
 * body, URL and method to native code, starts the request and then registers the call in the
 * client's set of live calls. If any setup step fails, it disposes the handle before rethrowing.
 * postResult hands a result to the main looper as a CallResultTask. handleResponse parses the
 * versioned binary response and, for a 2xx status with non-empty UTF-8 text, stores that text in
 * ContentCache under the callback's target.
 */
package com.opera.android.browser.obml;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CallResultTask;
import unnamed.ClassRetention;
import unnamed.ContentCache;
import unnamed.MainThread;
import unnamed.MiniHttpCallback;
import unnamed.MiniHttpRequest;
import unnamed.MiniHttpResponse;
import unnamed.ResponseBody;
import unnamed.ResponseReader;
import unnamed.SignalStrengthListener;

public class MiniHttpClient$Call {
    final MiniHttpClient client;

    /**
     * Cleared by release; once it is null, handleResponse ignores any result for this call.
     */
    private MiniHttpCallback callback;

    /**
     * Native request handle, where 0 means not yet created or already disposed. release relies on
     * this to dispose the handle only once.
     */
    private long handle = 0;

    public static void releaseCall(MiniHttpClient$Call call) {
        call.release();
    }

    MiniHttpClient$Call(MiniHttpClient client, MiniHttpRequest request, MiniHttpCallback callback) throws IOException {
        this.client = client;
        MainThread.init();
        this.callback = callback;
        try {
            this.handle = nativeInit();
            // A zero handle is treated as a failed native allocation.
            if (this.handle == 0) {
                throw new OutOfMemoryError();
            }
            if (!request.headers.isEmpty()) {
                // Each header becomes one "Name: value" line ending in a newline, so {Accept:
                // text/html} turns into "Accept: text/html\n". Locale.US keeps the formatting
                // independent of the device locale.
                StringBuilder headers = new StringBuilder();
                for (Map.Entry<String, String> e : request.headers.entrySet()) {
                    headers.append(String.format(Locale.US, "%s: %s\n", e.getKey(), e.getValue()));
                }
                if (!setHeaders(this.handle, headers.toString())) {
                    throw new OutOfMemoryError();
                }
            }
            if (request.body != null) {
                if (!setBody(this.handle, request.body)) {
                    throw new OutOfMemoryError();
                }
            }
            // Failing to start the request is reported as an IOException, unlike the allocation
            // failures above.
            if (!send(this.handle, request.url.toString(), request.post)) {
                throw new IOException("Failed to start request.");
            }
        } catch (Throwable t) {
            release();
            throw t;
        }
        // Added only after the request has started successfully; release removes it again.
        client.calls.add(this);
    }

    @ClassRetention
    private void postResult(final boolean success, final byte[] content) {
        // Delivers the outcome on the main thread through a CallResultTask that holds this call,
        // the success flag and the raw bytes.
        new Handler(Looper.getMainLooper()).post(new CallResultTask(this, success, content));
    }

    private void release() {
        MainThread.init();
        this.callback = null;
        // This guard makes a second release harmless, since it then only clears the callback.
        if (this.handle != 0) {
            nativeDispose(this.handle);
            this.handle = 0;
            this.client.calls.remove(this);
        }
    }

    /**
     * Expected layout: a version byte equal to 1, an unsigned-short status (0 means the server
     * gave up), two skipped values, an unsigned-short header count followed by name/value string
     * pairs, then a body-type byte. Any parse problem ends quietly in the IOException catch.
     */
    public static void handleResponse(MiniHttpClient$Call call, boolean success, final byte[] content) {
        if (call.callback == null || !success || content == null) {
            return;
        }
        try {
            ResponseReader r = new ResponseReader(new ByteArrayInputStream(content));
            if (r.readUnsignedByte() != 1) {
                // unrecognised format version, can't parse the remainder of the response
                throw new IOException("Unrecognised response encoding version.");
            }
            int httpStatus = r.readUnsignedShort();
            if (httpStatus == 0) {
                // giving up on request
                throw new IOException("Cannot fulfill request.");
            }
            // two values that are not needed here
            r.skipValue();
            r.skipValue();
            final Map<String, String> headers = new HashMap();
            for (int i = 0, n = r.readUnsignedShort(); i < n; ++i) {
                headers.put(r.readString(), r.readString());
            }
            final MiniHttpResponse response;
            switch (r.readUnsignedByte()) {
                case 0: {
                    // inline body: the rest of the content
                    final int contentLength = r.available();
                    // The body is whatever remains unread. It starts at content.length minus the
                    // remaining count: for 100 bytes of content with 60 left, it covers offsets 40
                    // to 99.
                    final ResponseBody contentBody = new ResponseBody(content, content.length - contentLength, contentLength);
                    response = new MiniHttpResponse(httpStatus, headers, contentBody);
                    break;
                }
                case 6: {
                    throw new IOException("Error message from server: " + r.readString());
                }
                default: {
                    // unsupported body type
                    throw new IOException("Incorrect response body format.");
                }
            }
            MiniHttpCallback callback = call.callback;
            // Only 2xx responses update the cache; other statuses are parsed and then dropped.
            if (response.statusCode >= 200 && response.statusCode < 300) {
                try {
                    String data = response.body.asString("UTF-8");
                    if (!TextUtils.isEmpty(data)) {
                        new SignalStrengthListener(callback.target);
                        // Any previous cache entry for the same target is removed before the new
                        // text is stored.
                        ContentCache.remove(ContentCache.find(callback.target));
                        ContentCache.put(data, callback.target);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        } catch (IOException ignored) {
        }
    }

    private native boolean setBody(long handle, String body);

    private native long nativeInit();

    private native boolean setHeaders(long handle, String headers);

    private native boolean send(long handle, String vaurl, boolean post);

    private native void nativeCancel(long handle);

    private native void nativeDispose(long handle);

}
