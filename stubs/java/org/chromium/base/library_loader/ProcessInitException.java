// Stand-in for the web engine's process init failure (ProcessInitException).
package org.chromium.base.library_loader;

public class ProcessInitException extends Exception {
}
