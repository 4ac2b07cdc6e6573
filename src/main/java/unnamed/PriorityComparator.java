/*
 * Orders CrashMetadata by descending priority: comparing priority 10 with priority 5 gives 5 - 10
 * = -5, so 10 sorts first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

@SuppressWarnings("serial")
public final class PriorityComparator implements Comparator, Serializable {
	@Override
	public final int compare(final Object first, final Object second) {
		return ((CrashMetadata) second).getPriority() -
				((CrashMetadata) first).getPriority();
	}
}
