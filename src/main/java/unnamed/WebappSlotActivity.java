package unnamed;

import android.os.Bundle;

import com.opera.android.webapps.WebappActivity;

public abstract class  WebappSlotActivity extends WebappActivity {

    private final int slotId;

    public WebappSlotActivity() {
        // The slot number is the suffix of the subclass name after the base activity name
        String activitySimpleName = WebappActivity.class.getSimpleName();
        String simpleName = getClass().getSimpleName();
        // For example, a subclass named WebappActivity3 gets slot 3; any other suffix throws
        // NumberFormatException during construction.
        slotId = Integer.parseInt(simpleName.substring(activitySimpleName.length()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slot is assigned after the base onCreate, once webappInfo is available.
        WebappSlotRegistry.getInstance(this).assignSlot(slotId, webappInfo.id);
    }
}
