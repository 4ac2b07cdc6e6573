package unnamed;

import com.opera.android.phantom.service.HandlerService;

/** A periodic task of HandlerService: runs, stores its run and posts itself again a period later. */
public abstract class HandlerTask implements Runnable {
    final HandlerService service;
    final RefreshPolicy policy;

    HandlerTask(HandlerService service, RefreshPolicy policy) {
        this.service = service;
        this.policy = policy;
    }

    abstract void runTask();

    @Override
    public final void run() {
        runTask();
        HandlerService.getScheduler(service).markRun(policy);
        HandlerService.getHandler(service).postDelayed(this, policy.periodMs);
    }
}
