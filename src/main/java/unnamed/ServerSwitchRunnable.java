/*
 * Posts a server switch action on the event bus; the news interceptor schedules it on the UI
 * thread when a response asks for a switch.
 */
package unnamed;

final class ServerSwitchRunnable implements Runnable {
    ServerSwitchRunnable(NewsServerSwitchInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventBus.post(new ServerSwitchAction());
    }

    final NewsServerSwitchInterceptor owner;
}
