// Stand-in for the web engine's command line (org.chromium.base.CommandLine): holds the switches
// read from the command-line file or appended by the app.
package org.chromium.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CommandLine {
    private static CommandLine instance;
    private final Map<String, String> switches = new HashMap<>();

    /** Reads switches ("--name" or "--name=value") from the file, if it exists. */
    public static void initFromFile(String file) {
        CommandLine line = new CommandLine();
        File f = new File(file);
        if (f.isFile()) {
            try (FileInputStream in = new FileInputStream(f)) {
                byte[] data = new byte[(int) f.length()];
                int n = in.read(data);
                String[] tokens = new String(data, 0, Math.max(n, 0), "UTF-8").trim().split("\\s+");
                // The first token is the program name.
                for (int i = 1; i < tokens.length; i++) {
                    if (tokens[i].startsWith("--")) line.appendSwitch(tokens[i].substring(2));
                }
            } catch (IOException ignored) {
            }
        }
        instance = line;
    }

    public static synchronized CommandLine getInstance() {
        if (instance == null) instance = new CommandLine();
        return instance;
    }

    public boolean hasSwitch(String name) {
        return switches.containsKey(name);
    }

    public String getSwitchValue(String name) {
        String value = switches.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public String getSwitchValue(String name, String defaultValue) {
        String value = getSwitchValue(name);
        return value == null ? defaultValue : value;
    }

    /** Takes "name" or "name=value". */
    public void appendSwitch(String nameAndValue) {
        int eq = nameAndValue.indexOf('=');
        if (eq < 0) switches.put(nameAndValue, "");
        else switches.put(nameAndValue.substring(0, eq), nameAndValue.substring(eq + 1));
    }
}
