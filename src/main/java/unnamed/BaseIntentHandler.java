package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public abstract class BaseIntentHandler
{

    public String loggingIdentifier;

    /**
     * A null or empty logging identifier is replaced with the default, and the default stays in the field
     * for later calls.
     */
    public void applyCategory(Intent intent)
    {
        if (TextUtils.isEmpty(loggingIdentifier))
        {
            loggingIdentifier = "com.opera.android.logging_identifier.DEFAULT";
        }
        intent.addCategory(loggingIdentifier);
    }

    public void execute()
    {
        AppInfo.register(this);
    }
}
