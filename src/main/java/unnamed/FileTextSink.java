package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the text to a file, replacing its content; the folder is made when missing.
 */
final class FileTextSink extends StreamTextSink {
    private final File file;

    FileTextSink(File file) {
        this.file = file;
    }

    @Override
    protected OutputStream openOutputStream() throws IOException {
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }
}
