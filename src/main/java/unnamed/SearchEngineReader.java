/*
 * Imports user-defined search engines from a synced search engine file. The file holds a version,
 * then a count and that many records, and which fields a record has depends on the version. Each
 * record is read in full so that the next one lines up. Only engines whose five flags are all
 * false are kept, and the file is deleted whatever the outcome.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

final class SearchEngineReader {
    private int version;
    private final Context context;
    private final SearchEngineIconHelper engineStore;

    SearchEngineReader(Context context, SearchEngineIconHelper engineStore) {
        this.context = context;
        this.engineStore = engineStore;
    }

    final List<SearchEngineBuilder> readSearchEngines() {
        List<SearchEngineBuilder> engines;
        try (InputStream input = HomescreenUtils.openInputStream(SyncDataType.SEARCH_ENGINES, "all")) {

            engines = new ArrayList<>();

            BookmarkDataReader dataReader = new BookmarkDataReader(new DataInputStream(input));
            // A leading zero byte means the real version is in the next byte, so bytes 00 0E give
            // version 14; any other version gives an empty list.
            version = dataReader.input.readByte();
            if (version == 0) {
                version = dataReader.input.readByte();
            }
            // only formats 10 to 15 are read
            if (version >= 10 && version <= 15) {
                int engineCount = dataReader.input.readInt();
                for (int i = 0; i < engineCount; i++) {
                    // Each record opens with a header and an unused string.
                    skipHeader(dataReader);
                    dataReader.skipString();

                    String name = dataReader.readString();
                    String templateText = dataReader.readString();
                    // Version 14 skips both extra strings, reads a suggest URL and has no trailing
                    // int; version 10 reads none of these.
                    if (version >= 13) {
                        dataReader.skipString();
                    }
                    if (version >= 11) {
                        dataReader.skipString();
                    }
                    // A short gives the length of a byte block, which is skipped.
                    dataReader.skipBytes(dataReader.input.readShort());
                    boolean isPreset = dataReader.input.readBoolean();
                    boolean deleted = dataReader.input.readBoolean();
                    boolean isHidden = dataReader.input.readBoolean();
                    boolean isDefault = dataReader.input.readBoolean();
                    boolean hasEngineChoiceRuleset = dataReader.input.readBoolean();
                    dataReader.readInt();
                    String suggestUrl = version >= 12 ? dataReader.readString() : null;
                    if (version >= 15) {
                        dataReader.readInt();
                    }

                    SearchEngineBuilder engine;

                    if (!isPreset && !deleted && !isHidden && !isDefault && !hasEngineChoiceRuleset) {
                        engine = new SearchEngineBuilder(
                                name, templateText, null, suggestUrl, SearchEngineType.USER)
                                .setIconResolver(engineStore);
                    } else {
                        // only plain user engines are kept
                        engine = null;
                    }

                    if (engine != null) {
                        engines.add(engine);
                    }
                }
            }
        } catch (IOException e) {
            return new ArrayList<>();
        } finally {
            deleteCache();
        }

        return engines;
    }

    private static void deleteCache() {
        HomescreenUtils.getFile(SyncDataType.SEARCH_ENGINES, "all").delete();
    }

    /**
     * The header is an int plus a byte count of strings. The count is a signed byte, so a value
     * above 127 skips none.
     */
    private static void skipHeader(BookmarkDataReader dataReader) throws IOException {
        dataReader.readInt();
        byte count = dataReader.input.readByte();
        for (int i = 0; i < count; i++) {
            dataReader.skipString();
        }
    }
}
