/*
 * Handler given to the GPU info provider; each onChange re-sends the provider's pending vendor and
 * renderer to crash extras.
 */
package unnamed;

final class CrashInfoListener implements GpuInfoListener {
    final CrashInfoReporter reporter;

    CrashInfoListener(CrashInfoReporter crashInfoReporter) {
        this.reporter = crashInfoReporter;
    }

    @Override
    public final void onChange() {
        CrashInfoReporter.reportCrashExtras();
    }
}
