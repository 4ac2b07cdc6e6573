/*
 * Keeps the version of each pushed content item in private preferences, keyed by its id as a
 * string. It hands received payloads to the MessageHandler registered for that id, and schedules
 * content checks through PushedContentHandler$Request. The "timer" preference holds the earliest
 * time the next automatic check may run. The "version" preference is set to 2 once a check
 * succeeds. A single instance is registered with native code, which calls back into the annotated
 * private methods. Those callbacks also forward speed dial deletes and usage counts to a shared
 * PushedSpeedDialHandler.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import org.chromium.base.CommandLine;

import unnamed.AnalyticsEvent;
import unnamed.AppServices;
import unnamed.ClassRetention;
import unnamed.EventBus;
import unnamed.EventScope;
import unnamed.InitGate;
import unnamed.MessageHandler;
import unnamed.PrefIntSaver;
import unnamed.PushInputStream;
import unnamed.PushedContentPoster;
import unnamed.PushedContentToggleCallback;
import unnamed.RunnableDispatcher;
import unnamed.SpeedDialHandlerTask;
import unnamed.StartupEventHandler;
import unnamed.BooleanPair;

public class PushedContentHandler {
	public final SharedPreferences prefs;
	private static PushedContentHandler instance;
	private final CommandLine commandLine;
	/**
	 * Maps a content id to the handler for its payloads; the ids are also the preference keys for
	 * stored versions.
	 */
	private final SparseArray<MessageHandler> contentHandlers = new SparseArray<>();
	/**
	 * Set while an explicit check is pending, so repeated requestCheck calls post only once;
	 * onRequestFinished clears it.
	 */
	boolean checkScheduled = false;
	public boolean initialized = false;
	private final PushedSpeedDialHandler speedDialHandler = new PushedSpeedDialHandler();
	static final long DAY_MILLIS;
	static final long DEFAULT_DELAY_MILLIS;
	static final long SHORT_DELAY_MILLIS;

	public static void applyContentVersion(int id, int version) {
		setDynamicContentVersion(id, version);
	}

	public static void checkContent(PushedContentHandler handler) {
		handler.scheduleCheck(false);
	}

	public static void postContentVersion(PushedContentHandler handler, int id, int version) {
		(new Handler(Looper.getMainLooper())).post(new PrefIntSaver(handler, id, version));
	}

	public static SharedPreferences getPrefs(PushedContentHandler handler) {
		return handler.prefs;
	}

	@ClassRetention
	private void onContentReceived(int id, int version, byte[] data) {
		MessageHandler type = this.contentHandlers.get(id);
		// Payloads are dropped when no handler is registered or the version equals the stored one;
		// an id never stored counts as version 0.
		if(type != null && version != this.prefs.getInt(String.valueOf(id), 0)) {
			type.handle(id, new PushInputStream(new ByteArrayInputStream(data), (byte)0), new PushedContentToggleCallback(this, id, version));
		}

	}

	@ClassRetention
	private void clearSpeedDials() {
		PushedSpeedDialHandler handler = this.speedDialHandler;
		handler.deleteQueue.clear();
		handler.save();
		PushedSpeedDialHandler.setClearedSpeedDialsHeader(new int[0]);
	}

	@ClassRetention
	private void incrementUsage() {
		PushedSpeedDialHandler handler = this.speedDialHandler;
		// The counter runs 1 to 255 and wraps: 254 becomes 255, 255 becomes 1. A fresh store
		// starts at 0, so the first increment gives 1.
		handler.sequenceNumber = handler.sequenceNumber == 255?1:handler.sequenceNumber + 1;
		handler.save();
		PushedSpeedDialHandler.setUsageHeader(handler.sequenceNumber);
	}

	@ClassRetention
	private void queueSpeedDialDelete(int id) {
		PushedSpeedDialHandler handler = this.speedDialHandler;
		handler.deleteQueue.add(Integer.valueOf(id));
		// Several deletes in a row post only one flush task; resetFlush lets the next delete
		// schedule another.
		if(!handler.flushScheduled) {
			handler.flushScheduled = true;
			(new Handler(Looper.getMainLooper())).post(new SpeedDialHandlerTask(handler));
		}

		handler.updateHeaders();
	}

	private static native void setHandler(PushedContentHandler handler);

	// Records the result of a content check and schedules the next one.
	static void onRequestFinished(PushedContentHandler handler, boolean success) {
		long millis = System.currentTimeMillis();
		long retryTime = millis + (success?DEFAULT_DELAY_MILLIS:SHORT_DELAY_MILLIS);
		// Takes the earlier of the next whole-day boundary in epoch time (midnight UTC) and the
		// retry time. A failure at 10:00 UTC retries at 10:05, but a failure at 23:58 gets
		// midnight, not 00:03. A success at 10:00 gets the coming midnight, not 10:00 the next
		// day.
		long nextTimer = (millis / DAY_MILLIS + 1L) * DAY_MILLIS;
		if(nextTimer >= retryTime) {
			nextTimer = retryTime;
		}

		// The timer only moves forward, so a later result never pulls the next check earlier.
		if(nextTimer > handler.prefs.getLong("timer", 0L)) {
			handler.prefs.edit().putLong("timer", nextTimer).apply();
		}

		AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("pushed_content_check").put("result", Integer.valueOf(success?1:0)).build());
		// Read before "version" is written below, so it tells whether this is the first success.
		boolean firstRun = !handler.prefs.contains("version");
		if(success) {
			handler.prefs.edit().putInt("version", 2).apply();
		}

		// Only explicit checks post the result event; it carries success and whether this was the
		// first run.
		if(handler.checkScheduled) {
			handler.checkScheduled = false;
			EventBus.post(new BooleanPair(success, firstRun));
		}

		if(success && firstRun) {
			InitGate.addReadyFlags(16);
		}
	}

	public static void startContentCheck(PushedContentHandler handler, boolean forced) {
		if(!handler.initialized) {
			// Runs only on the first call: stored versions are pushed to native code.
			boolean firstRun = !handler.prefs.contains("version");

			for(int i = 0; i < handler.contentHandlers.size(); ++i) {
				int key = handler.contentHandlers.keyAt(i);
				int version = handler.prefs.getInt(String.valueOf(key), 0);
				// A stored nonzero version without the "version" flag counts as an earlier
				// completed push, so it is marked done once and the first-run state ends.
				if(firstRun && version != 0) {
					handler.prefs.edit().putInt("version", 2).apply();
					InitGate.addReadyFlags(16);
					firstRun = false;
				}

				setDynamicContentVersion(key, version);
			}

			handler.speedDialHandler.updateHeaders();
			setInitialContentPush(firstRun);
		}

		// Reads as forced || (no active request && timer elapsed); a forced check can restart a
		// running request.
		if(forced || !PushedContentHandler$Request.isActive() && handler.prefs.getLong("timer", 0L) < System.currentTimeMillis()) {
			PushedContentHandler$Request.start(handler);
		}

		handler.initialized = true;
	}

	private PushedContentHandler(Context c) {
		this.prefs = c.getSharedPreferences("pushed-content-versions", Context.MODE_PRIVATE);
		this.commandLine = OperaApplication.getOperaApplication(c).commandLine;
		setHandler(this);
	}

	public static PushedContentHandler getInstance(Context c) {
		synchronized(PushedContentHandler.class) {
			if(instance == null) {
				// Holds the application context, so the singleton does not keep an Activity alive.
				instance = new PushedContentHandler(c.getApplicationContext());
			}

			return instance;
		}
	}

	public static native void setDynamicContentVersion(int id, int version);

	private static native void setInitialContentPush(boolean initialPush);

	public final void registerContent(int id, MessageHandler type) {
		this.contentHandlers.put(id, type);
		// Content registered after startup gets its stored version pushed at once and triggers a
		// check.
		if(this.initialized) {
			setDynamicContentVersion(id, this.prefs.getInt(String.valueOf(id), 0));
			this.requestCheck();
		}

	}

	public final boolean shouldScheduleCheck() {
		if(this.prefs.contains("version")) {
			InitGate.addReadyFlags(16);
			// Returns false only once a check has succeeded; any other state requests a check and
			// returns true.
			if(this.prefs.getInt("version", 0) == 2) {
				return false;
			}
		}

		this.requestCheck();
		return true;
	}

	public final void requestCheck() {
		if(!this.checkScheduled) {
			this.checkScheduled = true;
			this.scheduleCheck(true);
		}

	}

	private void scheduleCheck(boolean isExplicitCheck) {
		InitGate.post(new RunnableDispatcher(this, new PushedContentPoster(this, isExplicitCheck)), 3);
	}

	static {
		EventBus.registerScoped(new StartupEventHandler((byte)0), EventScope.Main);
		// A success waits a full day before the next check; a failure waits five minutes.
		DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
		DEFAULT_DELAY_MILLIS = DAY_MILLIS;
		SHORT_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5L);
	}

}
