/*
 * Wraps a URLConnection so that opening its streams fails only with IOException. I/O errors pass
 * through, null pointer errors go through an overridable hook, and any other throwable is wrapped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class UrlConnectionWrapper
{
	public final URLConnection connection;
	/**
	 * False as set in the only constructor; subclasses read it in the null pointer hook.
	 */
	final boolean trackNullErrors;

	public UrlConnectionWrapper(URLConnection connection)
	{
		this.connection = connection;
		this.trackNullErrors = false;
	}

	public final void setReadTimeout(int timeoutMillis)
	{
		connection.setReadTimeout(timeoutMillis);
	}

	public final void setConnectTimeout(int timeoutMillis) throws IllegalArgumentException
	{
		connection.setConnectTimeout(timeoutMillis);
	}

	public final InputStream getInputStream() throws IOException
	{
		try
		{
			return connection.getInputStream();
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (NullPointerException npe)
		{
			// The hook lets subclasses react to null pointer failures before they are thrown as an
			// IOException.
			throw toIOException(npe);
		}
		catch (Throwable t)
		{
			throw new IOException(t);
		}
	}

	public final OutputStream getOutputStream() throws IOException
	{
		try
		{
			return connection.getOutputStream();
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (NullPointerException npe)
		{
			throw toIOException(npe);
		}
		catch (Throwable t)
		{
			throw new IOException(t);
		}
	}

	protected IOException toIOException(NullPointerException t)
	{
		// By default the exception becomes the cause of a new IOException.
		return new IOException(t);
	}
}
