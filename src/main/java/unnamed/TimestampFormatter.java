/*
 * Per-thread SimpleDateFormat with full date, milliseconds and numeric zone offset, because
 * SimpleDateFormat isn't thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampFormatter extends ThreadLocal<SimpleDateFormat> {
	@Override
	protected final SimpleDateFormat initialValue() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
	}
}
