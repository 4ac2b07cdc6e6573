// Stand-in for the Appboy SDK's intent helpers: a fresh request code for each pending intent.
package com.appboy.support;

import java.util.concurrent.atomic.AtomicInteger;

public class IntentUtils {
    private static final AtomicInteger next = new AtomicInteger((int) (System.currentTimeMillis() & 0xffffff));

    public static int getRequestCode() {
        return next.incrementAndGet();
    }
}
