/*
 * Wraps one Otto Bus behind static methods, adding a nesting counter for posts and per-scope
 * registration lists. post counts nested calls and collects DeferredEvent posts, clearing that
 * list when the outermost post returns. registerScoped records objects under an EventScope so
 * unregisterScope can drop a whole group at once; unregister also removes the object from every
 * scope list.
 */
package unnamed;

import android.util.Log;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Single bus for the whole app; posts and registrations go to one Bus with the main thread
 * policy.
 */
public final class EventBus
{

    private static final EventBus instance = new EventBus();
    private final Bus bus;
    /**
     * Nesting depth of post calls; a subscriber that posts while handling an event raises it above
     * 1.
     */
    private int depth;
    private final List<DeferredEvent> deferredEvents = new LinkedList<>();
    private final EnumMap<EventScope, List<Object>> scopedObjects = new EnumMap<>(EventScope.class);

    private EventBus()
    {
        bus = new Bus(ThreadEnforcer.MAIN, "main-bus");
        depth = 0;
    }

    public static void post(Object obj)
    {
        EventBus eventBus = instance;
        eventBus.depth = eventBus.depth + 1;
        if (obj instanceof DeferredEvent)
        {
            eventBus.deferredEvents.add((DeferredEvent)obj);
        }
        eventBus.bus.post(obj);
        eventBus.depth = eventBus.depth - 1;
        // Only the outermost post, when depth is back to 0, clears the deferred events, so events
        // posted during handling stay listed until then.
        if (eventBus.depth == 0)
        {
            for (DeferredEvent deferredEvent : eventBus.deferredEvents) { }
            eventBus.deferredEvents.clear();
        }
    }

    // Registers producers first, then subscribers, then hands current producer values to the new subscribers
    public static void register(Object obj)
    {
        instance.bus.register(obj);
    }

    public static void registerScoped(Object obj, EventScope eventScope)
    {
        List<Object> list;
        // The first use of a scope creates its list; later calls reuse it.
        if (instance.scopedObjects.containsKey(eventScope))
        {
            list = instance.scopedObjects.get(eventScope);
        } else
        {
            list = new LinkedList<>();
            instance.scopedObjects.put(eventScope, list);
        }
        // Registering with the Bus comes first, so an object the Bus rejects is never recorded in
        // the scope list.
        register(obj);
        list.add(obj);
    }

    public static void unregister(Object obj)
    {
        try
        {
            // An object the Bus does not know raises IllegalArgumentException, which is only
            // logged; the scope lists are then left untouched because removal comes after.
            instance.bus.unregister(obj);
            for (List<Object> list : instance.scopedObjects.values())
            {
                list.remove(obj);
            }
        }
        catch (IllegalArgumentException illegalArgumentException)
        {
            Log.e("EventDispatcher", "Error when unregistering event handler", illegalArgumentException);
        }
    }

    public static void unregisterScope(EventScope eventScope)
    {
        List<Object> list = instance.scopedObjects.get(eventScope);
        // A scope never registered, or already unregistered, has no list, and the call does
        // nothing.
        if (list != null)
        {
            for (Object obj : list)
            {
                // Objects already removed through unregister are no longer in the list, so they
                // are not unregistered twice.
                instance.bus.unregister(obj);
            }

            // Dropping the list means a later registerScoped for this scope starts a fresh one.
            instance.scopedObjects.remove(eventScope);
        }
    }
}
