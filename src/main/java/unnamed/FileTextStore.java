/*
 * Reads text from one file by giving the stream-based superclass a new FileInputStream each time
 * it asks for input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FileTextStore extends StreamTextStore {
    private final File file;

    FileTextStore(File file) {
        this.file = file;
    }

    @Override
    protected InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }
}
