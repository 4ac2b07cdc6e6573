/*
 * Writes one multipart/form-data POST whose body is gzip-compressed as it streams. Calls must go
 * open, then writes, then close: write needs the stream that open creates, and close appends the
 * closing boundary, finishes the gzip stream and disconnects. setBoundary must come before open,
 * because open puts the boundary into the Content-Type header.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import java.net.HttpURLConnection;

public final class MultipartUpload {
	private String boundary = "";
	private String delimiter = "--\r\n";
	private HttpURLConnection connection = null;
	GZIPOutputStream gzipStream = null;
	
	public final void open(final URL target) throws IOException {
		// An empty boundary means none was set, so a random UUID is used.
		if (boundary.isEmpty()) {
			setBoundary(UUID.randomUUID().toString());
		}
		
		HttpURLConnection.setFollowRedirects(true);
		connection = (HttpURLConnection) target.openConnection();
		connection.setConnectTimeout(1500);
		connection.setDoInput(false);
		connection.setDoOutput(true);
		connection.setUseCaches(false);
		// A chunk length of 0 selects the default chunk size, so the body length need not be known
		// in advance.
		connection.setChunkedStreamingMode(0);
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty(
				"Content-Type",
				"multipart/form-data; boundary=" + this.boundary
		);
		gzipStream = new GZIPOutputStream(new BufferedOutputStream(connection
				.getOutputStream()));
	}
	
	public final void write(String data) throws IOException {
		gzipStream.write(data.getBytes());
	}
	
	public final void setBoundary(String boundary) {
		this.boundary = boundary;
		// For boundary abc the delimiter is "--abc" plus CRLF, and close writes "--abc--" plus
		// CRLF.
		delimiter = "--" + this.boundary + "\r\n";
	}
	
	public final void writeDelimiter() throws IOException {
		write(delimiter);
	}
	
	public final void close() throws IOException {
		try {
			if (gzipStream != null) {
				try {
					write("--" + this.boundary + "--\r\n");
				} finally {
					gzipStream.close();
				}
			}
		} finally {
			// the connection is not set if opening failed or never happened
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	public final void writeMetadata(
			final Set<CrashMetadata> metadata, final int gzippedSize
	) throws IOException {
		// Sources are ordered by PriorityComparator, highest priority first. Each map entry
		// becomes one part, with the key as the field name and the value as the part's body.
		final PriorityQueue<CrashMetadata> metadataHandlers =
				new PriorityQueue<CrashMetadata>(
						metadata.size(),
						new PriorityComparator()
				);
		for (final CrashMetadata meta : metadata) {
			metadataHandlers.add(meta);
		}
		
		CrashMetadata meta;
		while (null != (meta = metadataHandlers.poll())) {
			final Map<String, String> metaAnnotations =
					meta.getAnnotations(gzippedSize);
			if (metaAnnotations != null) {
				for (final Map.Entry<String, String> entry : metaAnnotations
						.entrySet()) {
					writeDelimiter();
					write(
							"Content-Disposition: form-data;" + " name=\""
									+ entry.getKey() + "\"\r\n\r\n"
					);
					write(entry.getValue() + "\r\n");
				}
			}
		}
	}
}
