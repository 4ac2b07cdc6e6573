package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

final class GuideToastRunnable implements Runnable {
    final GuideActivityCallback owner;

    GuideToastRunnable(GuideActivityCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast toast = new Toast(owner.activity);
        toast.setMargin(0.0f, 0.0f);
        toast.setView(LayoutInflater.from(owner.activity).inflate(2130903271, null));
        // Gravity 81 is BOTTOM | CENTER_HORIZONTAL (80 + 1), lifted by the found view's height.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewFinder.getBounds(owner.activity.findViewById(2131493222)).height());
        // Duration 0 is Toast.LENGTH_SHORT.
        toast.setDuration(0);
        toast.show();
        // session may be null, in which case the toast still shows but is not recorded.
        if (owner.session != null) {
            owner.session.guideDone = true;
        }
    }
}
