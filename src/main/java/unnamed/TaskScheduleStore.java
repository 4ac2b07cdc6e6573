package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The last run of each HandlerService task, stored under the task's name. */
public final class TaskScheduleStore {
    public final SharedPreferences preferences;

    public TaskScheduleStore(Context context) {
        preferences = context.getSharedPreferences("handler_service_tasks", Context.MODE_PRIVATE);
    }

    void markRun(RefreshPolicy policy) {
        preferences.edit().putLong(policy.toString(), System.currentTimeMillis()).apply();
    }
}
