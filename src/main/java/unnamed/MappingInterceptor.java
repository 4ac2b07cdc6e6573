package unnamed;

final class MappingInterceptor implements EntryInterceptor {
    final WebTab tabGroup;

    MappingInterceptor(WebTab tabGroup) {
        this.tabGroup = tabGroup;
    }

    @Override
    public final ContentDescriptor wrap(ContentDescriptor descriptor) {
        // Only descriptors whose size (the entry's id) has an internal page are wrapped; all
        // others are returned unchanged.
        Page metadata = tabGroup.delegates.get(descriptor.getSize());
        return metadata != null ? new MappedEntry(this, metadata, descriptor) : descriptor;
    }
}
