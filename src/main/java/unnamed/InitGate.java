/*
 * Holds runnables back until a set of readiness bits is present. post runs a task at once when all
 * of its required bits are already set, and otherwise queues it. addReadyFlags ORs in new bits and
 * releases each queued task whose bits are now all set. All state sits in one static instance
 * guarded by LOCK. A task with no delay runs on the calling thread while the lock is held, and a
 * task with a positive delay is posted to a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;

public final class InitGate {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private static InitGate INSTANCE = new InitGate();
	private static final Object LOCK = new Object();

	private final List<PendingTask> pending = new LinkedList<>();
	private int readyFlags;

	public static void post(Runnable runnableIn, int required) {
		synchronized (InitGate.LOCK) {
			MainThread.init();

			synchronized (InitGate.LOCK) {
				MainThread.init();

				if (InitGate.INSTANCE.hasFlags(required))
					InitGate.INSTANCE.runOrDelay(runnableIn, 0);
				else
					InitGate.INSTANCE.pending.add(new PendingTask(runnableIn, required, (byte) 0));
				return;
			}
		}
	}

	public static void addReadyFlags(int flags) {
		synchronized (InitGate.LOCK) {
			MainThread.init();

			int oldFlags = InitGate.INSTANCE.readyFlags;
			InitGate.INSTANCE.readyFlags |= flags;
			// Only a change in the bit set can release tasks, so re-adding bits that are already
			// set does nothing.
			if (oldFlags != InitGate.INSTANCE.readyFlags) {
				// Matching tasks are collected first and removed afterwards, because removing from
				// pending inside its own for-each loop would throw
				// ConcurrentModificationException.
				List<PendingTask> list = new LinkedList<>();
				for (PendingTask l : InitGate.INSTANCE.pending) {
					if (InitGate.INSTANCE.hasFlags(l.requiredFlags))
						list.add(l);
				}
				InitGate.INSTANCE.pending.removeAll(list);
				for (PendingTask l : list) {
					InitGate.INSTANCE.runOrDelay(l.runnable, l.delay);
				}
			}
		}
	}

	public static boolean isReady(int flag) {
		synchronized (InitGate.LOCK) {
			return InitGate.INSTANCE.hasFlags(flag);
		}
	}

	/** Whether the calling thread holds the gate's lock, as it does while it runs the gate's tasks. */
	static boolean isHeldByCurrentThread() {
		return Thread.holdsLock(InitGate.LOCK);
	}

	private void runOrDelay(Runnable runnableIn, int delay) {
		if (delay > 0)
			handler.postDelayed(runnableIn, delay);
		else
			runnableIn.run();
	}

	/**
	 * Returns true only when every bit of flag is set. For example, readyFlags 0b101 satisfies
	 * 0b001 and 0b101 but not 0b011, and a flag of 0 is always satisfied.
	 */
	private boolean hasFlags(int flag) {
		if ((readyFlags & flag) == flag)
			return true;
		else
			return false;
	}
}
