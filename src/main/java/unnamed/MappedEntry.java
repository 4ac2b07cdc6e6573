package unnamed;

/**
 * Name, path, MIME type and validity come from the metadata, while size and data still come from
 * the wrapped descriptor.
 */
final class MappedEntry implements ContentDescriptor {
    final MappingInterceptor interceptor;
    final ResourceMeta meta;
    final ContentDescriptor entry;

    MappedEntry(MappingInterceptor interceptor, ResourceMeta meta, ContentDescriptor entry) {
        this.interceptor = interceptor;
        this.meta = meta;
        this.entry = entry;
    }

    @Override
    public final String getName() {
        return meta.getName();
    }

    @Override
    public final String getPath() {
        return meta.getPath();
    }

    @Override
    public final String getMimeType() {
        return meta.getMimeType();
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
        return meta.isValid();
    }
}
