/*
 * Runnable wrapper that lets hideTip on the given ReadingModePrefs be posted or scheduled.
 */
package unnamed;

public final class HideTipTask implements Runnable {
    final ReadingModePrefs owner;

    public HideTipTask(ReadingModePrefs owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.hideTip();
    }
}
