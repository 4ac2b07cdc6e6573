package unnamed;

import android.content.Intent;
import android.text.TextUtils;

public abstract class BaseIntentHandler
{

    public String category;

    /**
     * A null or empty category is replaced with the default, and the default stays in the field
     * for later calls.
     */
    public void applyCategory(Intent intent)
    {
        if (TextUtils.isEmpty(category))
        {
            category = "com.opera.android.logging_identifier.DEFAULT";
        }
        intent.addCategory(category);
    }

    public void register()
    {
        AppInfo.register(this);
    }
}
