package unnamed;

import java.io.File;

/**
 * Accepts renderer dump names plus whatever DumpFileNameFilter accepts.
 */
final class RendererDumpFilter extends DumpFileNameFilter {
	@Override
	public final boolean accept(
			final File dir, final String filename
	) {
		return CrashHandler.DUMP_PATTERN.matcher(filename).matches() ||
				super.accept(dir, filename);
	}
}
