package unnamed;

import android.util.Log;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Single bus for the whole app; posts and registrations go to one MessageBus with the main thread
 * policy.
 */
public final class EventBus
{

    private static final EventBus instance = new EventBus();
    private final MessageBus bus;
    /**
     * Nesting depth of post calls; deferred events are cleared only when the outermost post
     * returns.
     */
    private int depth;
    private final List<DeferredEvent> deferredEvents = new LinkedList<>();
    private final EnumMap<EventScope, List<Object>> scopedObjects = new EnumMap<>(EventScope.class);

    private EventBus()
    {
        bus = new MessageBus(ThreadPolicy.MAIN, "main-bus");
        depth = 0;
    }

    public static void post(Object obj)
    {
        EventBus eventbus = instance;
        eventbus.depth = eventbus.depth + 1;
        if (obj instanceof DeferredEvent)
        {
            eventbus.deferredEvents.add((DeferredEvent)obj);
        }
        eventbus.bus.post(obj);
        eventbus.depth = eventbus.depth - 1;
        if (eventbus.depth == 0)
        {
            for (DeferredEvent deferredevent : eventbus.deferredEvents) { }
            eventbus.deferredEvents.clear();
        }
    }

    // Registers producers first, then subscribers, then hands current producer values to the new subscribers
    public static void register(Object obj)
    {
        // The thread policy is checked before any map is touched.
        MessageBus messagebus = instance.bus;
        messagebus.threadPolicy.enforce(messagebus);
        Map map = messagebus.finder.findProducers(obj);
        for (Class class1 : (Set<Class>)map.keySet())
        {
            ProducerMethod producer = (ProducerMethod)map.get(class1);
            ProducerMethod previous = messagebus.producersByType.putIfAbsent(class1, producer);
            // A second producer for the same type throws. Producers from this object for types
            // handled earlier in the loop stay registered.
            if (previous != null)
            {
                throw new IllegalArgumentException("Producer method for type " + class1 + " found on type " + String.valueOf(producer.target.getClass()) + ", but already registered by type " + String.valueOf(previous.target.getClass()) + ".");
            }
            // A new producer immediately feeds subscribers already registered for its type.
            Set<SubscriberMethod> set = messagebus.subscribersByType.get(class1);
            if (set != null && !set.isEmpty())
            {
                for (SubscriberMethod subscriber : set)
                {
                    MessageBus.dispatchProducerResult(subscriber, producer);
                }
            }
        }

        Map map1 = messagebus.finder.findSubscribers(obj);
        for (Class class2 : (Set<Class>)map1.keySet())
        {
            Set set1 = messagebus.subscribersByType.get(class2);
            if (set1 == null)
            {
                // putIfAbsent keeps the set that won if another set was stored in between.
                Set<SubscriberMethod> set2 = new CopyOnWriteArraySet<>();
                set1 = messagebus.subscribersByType.putIfAbsent(class2, set2);
                if (set1 == null)
                {
                    set1 = set2;
                }
            }
            set1.addAll((Set)map1.get(class2));
        }

        for (Map.Entry entry : (Set<Map.Entry>)map1.entrySet())
        {
            Class class3 = (Class)entry.getKey();
            ProducerMethod producer1 = messagebus.producersByType.get(class3);
            // Stops feeding this type once the producer becomes invalid mid-loop and skips
            // subscribers that are no longer valid.
            if (producer1 != null && producer1.valid)
            {
                for (SubscriberMethod subscriber1 : (Set<SubscriberMethod>)entry.getValue())
                {
                    if (producer1.valid)
                    {
                        if (subscriber1.valid)
                        {
                            MessageBus.dispatchProducerResult(subscriber1, producer1);
                        }
                        continue;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Registers obj and records it under the scope, creating the list on first use. The record is
     * added only after register returns without throwing.
     */
    public static void registerScoped(Object obj, EventScope eventscope)
    {
        List<Object> list;
        if (instance.scopedObjects.containsKey(eventscope))
        {
            list = instance.scopedObjects.get(eventscope);
        } else
        {
            list = new LinkedList<>();
            instance.scopedObjects.put(eventscope, list);
        }
        register(obj);
        list.add(obj);
    }

    /**
     * Unregister errors are logged, not thrown. In that case obj stays in its scope lists.
     */
    public static void unregister(Object obj)
    {
        try
        {
            instance.bus.unregister(obj);
            for (List<Object> list : instance.scopedObjects.values())
            {
                list.remove(obj);
            }
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            Log.e("EventDispatcher", "Error when unregistering event handler", illegalargumentexception);
        }
    }

    /**
     * Unregisters every object of the scope, then drops the scope. Unregister errors here are not
     * caught.
     */
    public static void unregisterScope(EventScope eventscope)
    {
        List<Object> list = instance.scopedObjects.get(eventscope);
        if (list != null)
        {
            for (Object obj : list)
            {
                instance.bus.unregister(obj);
            }

            instance.scopedObjects.remove(eventscope);
        }
    }
}
