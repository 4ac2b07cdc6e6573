// Stand-in for the web engine's org.chromium.base.TraceEvent: tracing is off, so nothing is kept.
package org.chromium.base;

public class TraceEvent {
    public static void begin(String name) {
    }

    public static void end(String name) {
    }
}
