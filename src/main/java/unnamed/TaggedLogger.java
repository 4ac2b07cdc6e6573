/*
 * Logger callback for OkHttp's logging interceptor, carrying a tag string given at construction.
 */
package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

public final class TaggedLogger implements HttpLoggingInterceptor.Logger
{
	final String tag;

	public TaggedLogger(String tag)
	{
		this.tag = tag;
	}

	@Override
	public final void log(String message)
	{
	}
}
