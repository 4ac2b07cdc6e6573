/*
 * Content event that carries the ListenerRegistry it belongs to.
 */
package unnamed;

public class RegistryContentEvent extends ContentEvent<Object> {
    final ListenerRegistry registry;

    public RegistryContentEvent(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }
}
