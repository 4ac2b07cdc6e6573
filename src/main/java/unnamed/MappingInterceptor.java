package unnamed;

final class MappingInterceptor implements EntryInterceptor {
    final WebTab tabGroup;

    MappingInterceptor(WebTab tabGroup) {
        this.tabGroup = tabGroup;
    }

    @Override
    public final ContentDescriptor wrap(ContentDescriptor descriptor) {
        // Only descriptors whose size has an entry in metaBySize are wrapped; all others are
        // returned unchanged.
        ResourceMeta metadata = tabGroup.metaBySize.get(descriptor.getSize());
        return metadata != null ? new MappedEntry(this, metadata, descriptor) : descriptor;
    }
}
