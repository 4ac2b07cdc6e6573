// Stand-in for the web engine's histogram recorder: keeps the counts of each boolean sample.
package org.chromium.base.metrics;

import java.util.HashMap;
import java.util.Map;

public class RecordHistogram {
    public static final Map<String, int[]> samples = new HashMap<>();

    public static synchronized void recordBooleanHistogram(String name, boolean sample) {
        int[] counts = samples.get(name);
        if (counts == null) samples.put(name, counts = new int[2]);
        counts[sample ? 1 : 0]++;
    }
}
