/*
 * Keys for grouped registrations in EventBus; Main is the only scope.
 */
package unnamed;

public enum EventScope
{
    Main
}
