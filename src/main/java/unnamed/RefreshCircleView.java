package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.widget.ImageView;

/**
 * The round button behind the pull-to-refresh spinner. Its background is a {@link RefreshShape};
 * setBackgroundColor fills the circle instead of replacing the background.
 */
public final class RefreshCircleView extends ImageView {
    RefreshCircleView(Context context, int color) {
        super(context);
        ShapeDrawable circle = new ShapeDrawable(new RefreshShape(context.getResources().getDisplayMetrics().density));
        circle.getPaint().setColor(color);
        setBackground(circle);
    }

    @Override
    public void setBackgroundColor(int color) {
        ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        invalidate();
    }
}
