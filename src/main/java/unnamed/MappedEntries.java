/*
 * Decorates another DescriptorList so that every entry returned by get passes through the
 * interceptor first; count and size are delegated unchanged, so indexes line up one-to-one with
 * the wrapped list.
 */
package unnamed;

final class MappedEntries implements DescriptorList {
    final DescriptorList entries;
    final EntryInterceptor interceptor;

    MappedEntries(DescriptorList entries, EntryInterceptor interceptor) {
        this.entries = entries;
        this.interceptor = interceptor;
    }

    @Override
    public final int count() {
        return entries.count();
    }

    @Override
    public final ContentDescriptor get(int index) {
        return interceptor.wrap(entries.get(index));
    }

    @Override
    public final int size() {
        return entries.size();
    }
}
