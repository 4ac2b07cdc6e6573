package unnamed;

/**
 * History entry of an internal page: the name is the page's title, everything else still comes
 * from the wrapped descriptor.
 */
final class MappedEntry implements ContentDescriptor {
    final MappingInterceptor interceptor;
    final Page meta;
    final ContentDescriptor entry;

    MappedEntry(MappingInterceptor interceptor, Page meta, ContentDescriptor entry) {
        this.interceptor = interceptor;
        this.meta = meta;
        this.entry = entry;
    }

    @Override
    public final String getName() {
        return meta.getTitle();
    }

    @Override
    public final String getPath() {
        return entry.getPath();
    }

    @Override
    public final String getMimeType() {
        return entry.getMimeType();
    }

    @Override
    public final int getSize() {
        return entry.getSize();
    }

    @Override
    public final byte[] getData() {
        return entry.getData();
    }

    @Override
    public final boolean isValid() {
        return entry.isValid();
    }
}
