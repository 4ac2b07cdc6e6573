package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Data-saving counters kept in the "compression_stats" shared preferences.
 */
public final class CompressionStats
{
	private final SharedPreferences prefs = AppServices.getContext().getSharedPreferences("compression_stats", Context.MODE_PRIVATE);

	/**
	 * Zeroes both byte counts and stores an empty history set.
	 */
	public final void resetStats()
	{
		saveByteCounts(0L, 0L);
		putStringSet("data_savings_history", new HashSet<String>());
	}

	public final long getTurboCompressedBytes()
	{
		return prefs.getLong("turbo_compressed_bytes", 0L);
	}
	
	public final long getTurboUncompressedBytes()
	{
		return prefs.getLong("turbo_uncompressed_bytes", 0L);
	}

	/**
	 * Both counts go into one editor, so they are committed together. apply writes to disk
	 * asynchronously.
	 */
	public final void saveByteCounts(long compressedBytes, long uncompressedBytes)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("turbo_compressed_bytes", compressedBytes);
		editor.putLong("turbo_uncompressed_bytes", uncompressedBytes);
		editor.apply();
	}

	/** Stores {@code value} with key {@code key} in {@code prefs} as a Base64 string
	 *	of the serialized set; a {@code null} set is stored as an empty string.
	 */
	public final void putStringSet(String key, Set<String> value)
	{
		SharedPreferences.Editor editor = prefs.edit();

		try
		{
			String serialized;
			
			if (value == null)
			{
				serialized = "";
			}
			else
			{
				ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
				ObjectOutputStream outputStream = new ObjectOutputStream(arrayOutputStream);
				outputStream.writeObject(value);
				outputStream.close();
				// The output includes line breaks.
				serialized = new String(Base64.encode(arrayOutputStream.toByteArray(), Base64.DEFAULT));
			}
		
			editor.putString(key, serialized);
		}
		catch (IOException e)
		{
			// On failure the key is left unchanged, but apply still runs.
			Log.e("CompressionStats", e.getMessage());
		}

		editor.apply();
	}

	/** Stores a history set already serialized the way putStringSet does it. */
	public final void putHistory(String key, String serialized)
	{
		prefs.edit().putString(key, serialized).apply();
	}
}
