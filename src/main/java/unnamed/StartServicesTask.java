/*
 * Keeps the intents passed at construction and, in runTask, starts each of them in array order
 * through the base task's service.
 */
package unnamed;

import android.content.Intent;

import com.opera.android.phantom.service.HandlerService;

/** Starts the given services each time its policy is due. */
public final class StartServicesTask extends HandlerTask {
    private final Intent[] intents;

    public StartServicesTask(HandlerService service, RefreshPolicy policy, Intent... intents) {
        super(service, policy);
        this.intents = intents;
    }

    @Override
    void runTask() {
        // If the constructor was given no intents, the array is empty and nothing is started.
        for (Intent intent : intents) {
            service.startService(intent);
        }
    }
}
