/*
 * Holds a mutable list of pending intents, starting empty, alongside the IntentRouter given at
 * construction.
 */
package unnamed;

import android.content.Intent;

import java.util.LinkedList;
import java.util.List;

final class IntentQueue
{

    final List<Intent> pendingIntents;
    final IntentRouter router;

    public IntentQueue(IntentRouter router)
    {
        pendingIntents = new LinkedList<>();
        this.router = router;
    }
}
