/*
 * Keeps back stack entries in a Stack; top returns null when it is empty instead of throwing.
 */
package unnamed;

import java.util.Stack;

final class BackStack
{
    final Stack<BackStackEntry> entries = new Stack<>();

    final BackStackEntry top()
    {
        return entries.isEmpty() ? null : entries.peek();
    }
}
