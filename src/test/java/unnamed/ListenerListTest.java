/*
 * Checks that a ListenerList can be changed while it is being iterated, and that it rejects a
 * listener already present.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ListenerListTest {

    @Test
    public void listenersMayLeaveAndJoinWhileBeingNotified() {
        final ListenerList<Runnable> listeners = new ListenerList<>();
        final List<String> calls = new ArrayList<>();
        final Runnable late = () -> calls.add("late");
        listeners.add(new Runnable() {
            @Override
            public void run() {
                calls.add("once");
                // This listener removes itself and adds late during the first loop. That loop
                // still reaches "always" but not late, which runs only in the second loop.
                listeners.remove(this);
                listeners.add(late);
            }
        });
        listeners.add(() -> calls.add("always"));
        // Adding late twice makes at least one add return false. The remove then takes late out
        // again.
        assertFalse(listeners.add(late) && listeners.add(late));
        listeners.remove(late);

        for (Runnable r : listeners) {
            r.run();
        }
        for (Runnable r : listeners) {
            r.run();
        }
        // The first loop gives "once", "always"; the second gives "always", then late at the end.
        assertEquals(List.of("once", "always", "always", "late"), calls);
    }
}
