/*
 * Wraps an HTTPS connection. When the inherited trackNullErrors flag is set, it records in a
 * process-wide flag that a null pointer failure was converted, then builds the IOException the
 * base class would.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsUrlConnectionWrapper extends HttpUrlConnectionWrapper
{
	/**
	 * Static and atomic, so a single flag is shared by all instances and threads.
	 */
	private static final AtomicBoolean nullPointerSeen = new AtomicBoolean();

	private final HttpsURLConnection httpsConnection;

	public HttpsUrlConnectionWrapper(HttpsURLConnection connection)
	{
		super(connection);
		this.httpsConnection = connection;
	}

	@Override
	protected final IOException toIOException(NullPointerException t)
	{
		if (trackNullErrors)
		{
			nullPointerSeen.set(true);
		}

		return super.toIOException(t);
	}
}
