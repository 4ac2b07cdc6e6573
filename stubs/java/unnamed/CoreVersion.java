// Stand-in for the web engine's version info, under the name the app uses: the engine is not
// rebuilt here, so it has no version or build to report (null), and the about screen keeps its
// own text for the core row.
package unnamed;

public final class CoreVersion {
    private CoreVersion() {
    }

    public static String getVersion() {
        return null;
    }

    public static String getBuild() {
        return null;
    }
}
