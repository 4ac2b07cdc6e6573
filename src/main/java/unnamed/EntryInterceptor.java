/*
 * Hook that may replace a content descriptor; MappedEntries applies it to each entry.
 */
package unnamed;

interface EntryInterceptor {
    ContentDescriptor wrap(ContentDescriptor descriptor);
}
