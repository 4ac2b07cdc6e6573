package unnamed;

import java.io.File;

/**
 * Accepts renderer dump names plus whatever DefaultDumpFilter accepts.
 */
final class RendererDumpFilter extends DefaultDumpFilter {
	@Override
	public final boolean accept(
			final File dir, final String filename
	) {
		return CrashHandler.DUMP_PATTERN.matcher(filename).matches() ||
				super.accept(dir, filename);
	}
}
