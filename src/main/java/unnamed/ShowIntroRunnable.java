/*
 * Posted by IntroFragment 500 ms after the wave appears. It lets the wave creep toward 0.98,
 * initialises the command line, and requests browser startup with the fragment's startup listener.
 */
package unnamed;

final class ShowIntroRunnable implements Runnable {
    final IntroFragment owner;

    ShowIntroRunnable(IntroFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.progressAnimator.setTargetProgress(0.98F);
        AppInfo.initCommandLine(this.owner.commandLine);
        BrowserStartupManager.requestStartup(this.owner.waveListener);
    }

}
