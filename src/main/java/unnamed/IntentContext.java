/*
 * Holder pairing a Context with an Intent; both fields are final, and it can only be constructed
 * from within this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class IntentContext
{
    public final Context context;
    public final Intent intent;

    IntentContext(Context context, Intent intent)
    {
        this.context = context;
        this.intent = intent;
    }
}
