package unnamed;

/**
 * Writes a text to a sink on ExternalStorage's file thread; a failed write is dropped by the sink.
 */
final class StorageWriteTask implements Runnable {
    final ExternalStorage storage;
    private final SafeTextSink sink;
    private final String text;

    StorageWriteTask(ExternalStorage storage, SafeTextSink sink, String text) {
        this.storage = storage;
        this.sink = sink;
        this.text = text;
    }

    @Override
    public final void run() {
        sink.write(text);
    }
}
