/*
 * Repeating task that scrolls the tab's content by deltaX and deltaY on each run and reposts
 * itself on the owner view until stopped is set.
 */
package unnamed;

/**
 * Continuously scrolls the web page view.
 */
final class AutoScroller implements Runnable
{
    final TabContainerView owner;
    int deltaY, deltaX;
    boolean stopped, running;

    private AutoScroller(TabContainerView owner)
    {
        this.owner = owner;
        this.stopped = false;
        this.running = false;
    }

    AutoScroller(TabContainerView owner, byte unused)
    {
        this(owner);
    }

    @Override
    public final void run()
    {
        running = true;
        owner.contentView.scrollBy(deltaX, deltaY, false);
        // 1000 / 60 is 16 in integer math, so frames come about every 16 ms.
        if (!stopped)
            owner.postDelayed(this, 1000 / 60);
    }
}
