/*
 * Exception holding a message and an optional detail. Its printed stack trace is only "summary:
 * detail" with no frames, so JavaExceptionMetadata stores just that text for logged messages.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

@SuppressWarnings("serial")
final class CrashLogException extends Exception {
	private final String detail;
	private final String summary;
	
	CrashLogException(final String message, final String source) {
		this.summary = message;
		this.detail = source;
	}
	
	
	@Override
	public final void printStackTrace(final PrintStream output) {
		writeTo(output);
	}
	
	
	@Override
	public final void printStackTrace(final PrintWriter output) {
		writeTo(output);
	}
	
	
	private void writeTo(final Appendable out) {
		if (out != null) {
			try {
				out.append(summary);
				// An empty or null detail leaves only the summary, e.g. "disk full" rather than
				// "disk full: ".
				if (!TextUtils.isEmpty(detail)) {
					out.append(": ");
					out.append(detail);
				}
			} catch (IOException e) {
			}
		}
	}
}
