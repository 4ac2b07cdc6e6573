/*
 * Uploads dump files that already contain a multipart body. The MIME boundary is read from the
 * file's head and reused for the request, so the rest of the file can be streamed after the
 * metadata parts without being rewritten.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

public class BreakpadMinidumpUploader extends MinidumpUploader {
	@Override
	protected FilenameFilter createDumpFilter() {
		return new DumpFileNameFilter();
	}
	
	@Override
	public final void uploadDump(final File dump, final URL target) {
		final long time = System.currentTimeMillis();
		final MultipartUpload upload = new MultipartUpload();
		InputStream dumpInputStream = null;
		try {
			dumpInputStream =
					new BufferedInputStream(new FileInputStream(dump));
			
			// read boundary from the dump
			AppInfo.skipBytes(dumpInputStream, 2L);
			// Expected head: 2 bytes, a 42-byte boundary, then 2 more bytes. A short read throws
			// before any connection is opened, so close then sends nothing.
			final byte[] boundaryBytes = new byte[42];
			if (dumpInputStream.read(boundaryBytes, 0, 42) != 42) {
				throw new IOException("Unable to read MIME boundary");
			}
			AppInfo.skipBytes(dumpInputStream, 2L);
			// Set before open so that open keeps this boundary instead of generating one, and the
			// Content-Type header matches the file's parts.
			upload.setBoundary(new String(boundaryBytes));
			
			upload.open(target);
			upload.writeMetadata(
					Collections.unmodifiableSet(metadata),
					(int) (time - dump.lastModified())
			);
			upload.writeDelimiter();
			// Streams the remaining file bytes, which start right after the head, into the
			// compressed body.
			AppInfo.copy(dumpInputStream, upload.gzipStream);
		} catch (IOException e) {
			Log.e("BreakpadMinidumpUploader",
					"Failed to upload " + dump.getName() + ": "
					+ e.getMessage());
		} finally {
			try {
				upload.close();
			} catch (IOException e) {
			}
			try {
				if (dumpInputStream != null) {
					dumpInputStream.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
