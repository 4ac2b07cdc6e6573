/*
 * Activity that records every intent it receives, in arrival order: the launching intent in
 * onCreate and later ones in onNewIntent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public class IntentCollectingActivity extends Activity {
    final List<Intent> intents;

    public IntentCollectingActivity() {
        intents = new LinkedList<>();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        addIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        addIntent(intent);
    }

    private void addIntent(final Intent intent) {
        // Stores a copy, so later changes to the delivered Intent do not alter the recorded one.
        intents.add(new Intent(intent));
    }
}
