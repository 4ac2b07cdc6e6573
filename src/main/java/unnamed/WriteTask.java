/*
 * A Runnable that writes one text through a sink that drops IO errors, so it can be queued on a
 * background executor.
 */
package unnamed;

public final class WriteTask implements Runnable {
    final ExternalStorage storage;
    final SafeTextSink sink;
    final CharSequence text;

    public WriteTask(ExternalStorage storage, SafeTextSink sink, CharSequence text) {
        this.storage = storage;
        this.sink = sink;
        this.text = text;
    }

    @Override
    public void run() {
        sink.write(text);
    }
}
