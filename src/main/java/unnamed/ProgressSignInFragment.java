package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows progress while a sign-in finishes. What it is given runs once it has started; it then
 * takes itself away.
 */
public final class ProgressSignInFragment extends Fragment {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean started;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        if (!pending.isEmpty()) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        started = false; // the back stack can't be popped now: onStart finishes
    }

    final void runWhenStarted(Runnable task) {
        pending.add(task);
        if (started) {
            finish();
        }
    }

    private void finish() {
        for (Runnable task : pending) {
            task.run();
        }
        pending.clear();
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.popBackStack(); // its back stack entry goes too, as the screens close
        }
    }
}
