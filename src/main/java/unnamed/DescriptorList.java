/*
 * Indexed collection of content descriptors with count and size queries.
 */
package unnamed;

public interface DescriptorList {

    int count();

    ContentDescriptor get(int index);

    int size();
}
