package com.opera.android.utilities;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Tells the app's main process from its others, whose names end in a ":suffix" such as
 * ":sandboxed_process".
 */
public final class ProcessInfo {
    private static String processName;

    private ProcessInfo() {
    }

    public static synchronized String getProcessName() {
        if (processName == null) {
            StringBuilder name = new StringBuilder();
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                for (int c = in.read(); c > 0; c = in.read()) {
                    name.append((char) c);
                }
            } catch (IOException e) {
                // Without the name the process counts as the main one.
            }
            processName = name.toString().trim();
        }
        return processName;
    }

    public static boolean isMainProcess() {
        return getProcessName().indexOf(':') < 0;
    }
}
