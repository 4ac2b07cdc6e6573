// Stand-in for the web engine's process init failure (ProcessInitException).
package org.chromium.base.library_loader;

public class ProcessInitException extends Exception {
    private final int errorCode;

    public ProcessInitException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
