// Stand-in for the AppsFlyer SDK's debug recorder, under the name the app uses: keeps each
// recorded call with its arguments.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DebugRecorder {
    private static final DebugRecorder instance = new DebugRecorder();
    public final List<String> records = new ArrayList<>();

    public static DebugRecorder getInstance() {
        return instance;
    }

    public synchronized void record(String call, String[] args) {
        records.add(call + " " + Arrays.toString(args));
    }

    public synchronized void recordCall(String call) {
        records.add(call);
    }
}
