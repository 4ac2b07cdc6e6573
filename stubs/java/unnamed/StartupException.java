// Stand-in for the web engine's process init failure (ProcessInitException), under the name the
// app uses.
package unnamed;

public class StartupException extends Exception {
    public StartupException(String message) {
        super(message);
    }
}
