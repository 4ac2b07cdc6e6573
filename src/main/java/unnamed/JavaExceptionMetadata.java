/*
 * Holds the last recorded exception as printed text and hands it out once. Each getAnnotations
 * call clears it, so later uploads omit it until recordException runs again.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

final class JavaExceptionMetadata extends CrashMetadata {
	private String exceptionInfo = null;
	private boolean javaCrash = false;
	
	@Override
	public final Map<String, String> getAnnotations(final int gzippedSize) {
		Map<String, String> stack = null;
		// Returns null when nothing is recorded, and writeMetadata then writes no parts for this
		// source.
		if (exceptionInfo != null) {
			stack = new HashMap<String, String>();
			stack.put("exception_info", exceptionInfo);
			stack.put("IsJavaCrash", (javaCrash ? "1" : "0"));
		}
		exceptionInfo = null;
		return stack;
	}
	
	@Override
	public final int getPriority() {
		return 10;
	}
	
	public final void recordException(
			final Throwable t, final boolean isJavaCrash
	) {
		final StringWriter out = new StringWriter();
		final PrintWriter trace = new PrintWriter(out);
		trace.flush();
		t.printStackTrace(trace);
		exceptionInfo = out.toString();
		javaCrash = isJavaCrash;
	}
}
