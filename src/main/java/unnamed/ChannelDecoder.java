/*
 * Decodes pushed search engine channels. One decoder is registered for every engine type code, and
 * each message is decoded on the executor by a DecodeTask. That task's reader calls readEngine for
 * each record and hands the builders to the sink, while record icons are written on the icon
 * helper's executor.
 */
package unnamed;

import com.opera.android.PushedContentHandler;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;

final class ChannelDecoder implements MessageHandler {
    private Executor executor;
    private SearchEngineIconHelper engineStore;
    EngineSink sink;

    private ChannelDecoder(Executor executor, SearchEngineIconHelper engineStore, EngineSink sink) {
        this.executor = executor;
        this.engineStore = engineStore;
        this.sink = sink;
    }

    static void registerHandlers(
            Executor decodingExecutor, SearchEngineIconHelper engineStore, EngineSink sink, PushedContentHandler handler) {
        ChannelDecoder decoder = new ChannelDecoder(decodingExecutor, engineStore, sink);
        for (EngineType engineType : EngineType.values()) {
            handler.registerContent(engineType.code, decoder);
        }
    }

    /**
     * Returns at once; decoding and the callback happen later on the executor.
     */
    @Override
    public final void handle(int type, PushInputStream message, Listener<Boolean> callback) {
        executor.execute(new DecodeTask(this, type, message, callback));
    }

    /**
     * An image is a presence flag followed by a byte array; this returns null when the flag is
     * false and throws when the flag is set but no array can be read.
     */
    private static byte[] readImage(PushInputStream input) throws IOException {
        byte[] icon = null;
        if (input.readBoolean()) {
            if ((icon = input.readByteArray()) == null) {
                throw new IOException("End of stream while reading image.");
            }
        }
        return icon;
    }

    private static void skipImage(PushInputStream input) throws IOException {
        if (input.readBoolean()) {
            input.skipByteArray();
        }
    }

    /**
     * Consumes the whole record even when it returns null, so the stream stays aligned for the
     * next record. The layout depends on the format: BASIC is name, template and image;
     * BASIC_SUGGEST adds a suggest template after the image; EXTENDED reads the suggest template
     * before the image and two more images after it.
     */
    final SearchEngineBuilder readEngine(PushInputStream input, boolean isDefault, ChannelFormat format)
            throws IOException {
        String name = input.readString();
        String template = input.readString();
        String suggestTemplate = null;
        byte[] icon = null;

        if (format == ChannelFormat.EXTENDED) {
            suggestTemplate = input.readString();
        }

        icon = readImage(input);

        if (format == ChannelFormat.BASIC_SUGGEST) {
            suggestTemplate = input.readString();
        } else if (format == ChannelFormat.EXTENDED) {
            // The second image is used only when the first is absent.
            if (icon == null) {
                icon = readImage(input);
            } else {
                skipImage(input);
            }
            skipImage(input);
        }

        SearchEngineBuilder engineBuilder = null;
        if (name != null && template != null) {
            String iconPath = null;
            if (icon != null) {
                // The builder takes the random path at once, while the bytes are written later on
                // the store's executor.
                iconPath = "/searchengine_j_" + UUID.randomUUID();
                engineStore.executor.execute(new FileWriteTask(engineStore, iconPath, icon));
            }

            engineBuilder = new SearchEngineBuilder(
                    name,
                    template,
                    iconPath,
                    suggestTemplate,
                    isDefault ? SearchEngineType.PUSHED_DEFAULT : SearchEngineType.PUSHED
            ).setIconResolver(engineStore);
        }

        return engineBuilder;
    }
}
