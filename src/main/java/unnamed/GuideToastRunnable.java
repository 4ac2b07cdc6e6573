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
        // The toast sits at the bottom centre, lifted by the found view's height.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewFinder.getBounds(owner.activity.findViewById(2131493222)).height());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // session may be null, in which case the toast still shows but is not recorded.
        if (owner.session != null) {
            owner.session.guideDone = true;
        }
    }
}
