/*
 * Collects CrashMetadata sources and sends them, with or without dump files, as gzipped multipart
 * POSTs through MultipartUpload. uploadDumps lists the directory with a filter chosen by the
 * subclass, then uploads and deletes each dump, or sends the metadata alone when no file matches.
 * uploadMetadata and uploadAll send metadata only. All three upload methods hold one lock, so
 * uploads from different threads run one at a time. The target URL is the app.server system
 * property with collector/submit appended.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class MinidumpUploader implements CrashUploader {
	Set<CrashMetadata> metadata = new HashSet<CrashMetadata>();
	
	private final Object lock = new Object();
	private FilenameFilter dumpFilter;
	
	@Override
	public final void addMetadata(final CrashMetadata meta) {
		metadata.add(meta);
	}
	
	@Override
	public final void removeMetadata(final CrashMetadata meta) {
		metadata.remove(meta);
	}
	
	protected FilenameFilter createDumpFilter() {
		return new MinidumpFileFilter(this);
	}
	
	/**
	 * Body order: metadata parts, then a file part named upload_file_minidump holding the dump
	 * bytes. The int given to the metadata is the dump's age in ms, e.g. a file modified 5000 ms
	 * ago gives 5000.
	 */
	protected void uploadDump(final File dump, final URL target) {
		final long time = System.currentTimeMillis();
		final MultipartUpload upload = new MultipartUpload();
		InputStream dumpInputStream = null;
		try {
			upload.open(target);
			dumpInputStream =
					new BufferedInputStream(new FileInputStream(dump));
			upload.writeMetadata(
					metadata,
					(int) (time - dump.lastModified())
			);
			upload.writeDelimiter();
			upload.write(
					"Content-Disposition: form-data;"
							+ " name=\"upload_file_minidump\";"
							+ " filename=\"dump\"\r\n");
			upload.write("Content-Type: application/octet-stream\r\n\r\n");
			AppInfo.copy(dumpInputStream, upload.gzipStream);
		} catch (IOException e) {
			Log.e("MinidumpUploader",
					"Failed to upload " + dump.getName() + ": "
							+ e.getMessage());
		} finally {
			try {
				if (dumpInputStream != null) {
					dumpInputStream.close();
				}
			} catch (IOException e) {
			}
			try {
				upload.close();
			} catch (IOException e) {
			}
		}
	}
	
	private static void sendMetadata(
			final URL target, final Set<CrashMetadata> metadata
	) {
		final MultipartUpload upload = new MultipartUpload();
		try {
			upload.open(target);
			// Passes 0 as the age, so SessionMetadata includes its full set of keys.
			upload.writeMetadata(metadata, 0);
		} catch (IOException e) {
			Log.e("MinidumpUploader", "Failed to upload crash metadata");
		} finally {
			try {
				upload.close();
			} catch (IOException e) {
			}
		}
	}
	
	@Override
	public final void uploadMetadata(final Set<CrashMetadata> metadata) {
		synchronized (lock) {
			try {
				final URL target = new URL(
						System.getProperty("app.server", "https://crashstats-collector.example/") + "collector/submit"
				);
				sendMetadata(target, metadata);
			} catch (MalformedURLException e) {
				Log.e("MinidumpUploader",
						"Malformed crash handler url, no crash dumps will be uploaded");
			}
		}
	}
	
	@Override
	public final void uploadAll() {
		synchronized (lock) {
			// Java monitors are reentrant, so calling uploadMetadata while holding the same lock
			// does not block.
			uploadMetadata(metadata);
		}
	}
	
	@Override
	public final void uploadDumps(final File dir) {
		synchronized (lock) {
			if (dir.isDirectory()) {
				// Created lazily, so the subclass's createDumpFilter override decides which names
				// count as dumps.
				if (dumpFilter == null) {
					dumpFilter = createDumpFilter();
				}
				File[] dumps = dir.listFiles(dumpFilter);
				URL target;
				try {
					target = new URL(
							System.getProperty("app.server", "https://crashstats-collector.example/") + "collector/submit"
					);
				} catch (MalformedURLException e) {
					Log.e("MinidumpUploader",
							"Malformed crash handler url, no crash dumps will be uploaded");
					// With no valid URL, the matching dumps are deleted rather than kept.
					for (File dump : dumps) {
						if (!dump.delete()) {
							Log.e("MinidumpUploader", "Failed to cleanup unsendable crash dump");
						}
					}
					return;
				}
				
				if (dumps.length > 0) {
					for (File dump : dumps) {
						uploadDump(dump, target);
						// Deleted after the attempt whether or not it succeeded, because
						// uploadDump only logs its failures.
						if (!dump.delete()) {
							Log.e("MinidumpUploader", "Failed to cleanup sent crash dump");
						}
					}
				} else {
					// With no dump files, the metadata is still sent on its own.
					sendMetadata(target, metadata);
				}
			}
		}
	}
}
