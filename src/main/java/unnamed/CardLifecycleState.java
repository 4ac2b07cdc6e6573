package unnamed;

/**
 * Lifecycle states a card can be in, from recycled through deactivated.
 */
enum CardLifecycleState
{
    RECYCLED, INITIALIZED, LOADED, ACTIVATED, SHOWN, DEACTIVATED;
}
