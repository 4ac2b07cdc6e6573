package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public abstract class SplashToolbarView extends SplashView implements CheckedListener {
	public static void setToolbarVisible(Context context, boolean visible) {
		// apply updates the in-memory preferences at once and writes to disk asynchronously, so a
		// following isToolbarVisible call already sees the new value.
		context.getSharedPreferences("splash ui", Context.MODE_PRIVATE).edit().putBoolean("show toolbar", visible).apply();
	}

	protected static boolean isToolbarVisible(Context context) {
		// The toolbar counts as hidden until setToolbarVisible has stored a value.
		return context.getSharedPreferences("splash ui", Context.MODE_PRIVATE).getBoolean("show toolbar", false);
	}

	@Override
	public void onToggled(boolean checked) {
	}

	public SplashToolbarView(Context context) {
		super(context);
	}

	public SplashToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
