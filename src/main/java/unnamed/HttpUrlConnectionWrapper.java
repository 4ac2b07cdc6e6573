/*
 * Adds HTTP-only calls to the connection wrapper, keeping a typed reference to the same connection
 * the base class holds.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class HttpUrlConnectionWrapper extends UrlConnectionWrapper
{
	public final HttpURLConnection httpConnection;

	public HttpUrlConnectionWrapper(HttpURLConnection connection)
	{
		super(connection);
		this.httpConnection = connection;
	}

	public final void disconnect()
	{
		// Every throwable from disconnect is swallowed, so this call never throws.
		try
		{
			httpConnection.disconnect();
		}
		catch (Throwable t)
		{
		}
	}

	public final int getResponseCode() throws IOException
	{
		try
		{
			return httpConnection.getResponseCode();
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (Throwable t)
		{
			// Non-I/O failures, runtime exceptions included, are wrapped so callers handle a
			// single IOException type.
			throw new IOException(t);
		}
	}

	public final void setRequestMethod(String method) throws ProtocolException
	{
		httpConnection.setRequestMethod(method);
	}
}
