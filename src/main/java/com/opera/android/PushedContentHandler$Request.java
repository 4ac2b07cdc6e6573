/*
 * Runs one pushed-content request at a time through static state shared by all callers. start
 * sends the native request and arms a 30-second timeout on the main looper. On timeout the request
 * is cancelled and resent. Completion, whether reported through finishRequest or by giving up,
 * calls PushedContentHandler.onRequestFinished for the stored owner and then clears both the
 * current and owner fields.
 */
package com.opera.android;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import unnamed.ClassRetention;
import unnamed.MainThread;
import unnamed.RequestRunnable;

public class PushedContentHandler$Request implements Runnable {
	private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30L);
	private static PushedContentHandler$Request current = null;
	private static PushedContentHandler owner = null;
	private int retryCount;
	private Handler timeoutHandler;

	private static native void sendRequest();

	private static native void cancelRequest();

	public static void finishRequest(boolean success) {
		completeRequest(success);
	}

	/**
	 * A start while a request is active cancels the native request and its timer but keeps the
	 * same object, so its retry count carries over; only the owner is replaced.
	 */
	static void start(PushedContentHandler owner) {
		MainThread.init();
		if(current != null) {
			PushedContentHandler$Request old = current;
			cancelRequest();
			old.cancelTimeout();
		} else {
			current = new PushedContentHandler$Request();
		}

		PushedContentHandler$Request.owner = owner;
		current.startTimeout();
	}

	static boolean isActive() {
		return current != null;
	}

	@ClassRetention
	private static void notifyRequestDone(boolean success) {
		current.cancelTimeout();
		(new Handler(Looper.getMainLooper())).post(new RequestRunnable(success));
	}

	private static void completeRequest(boolean success) {
		if(owner != null) {
			PushedContentHandler.onRequestFinished(owner, success);
		}

		current = null;
		owner = null;
	}

	private PushedContentHandler$Request() {
		this.retryCount = 0;
		this.timeoutHandler = new Handler(Looper.getMainLooper());
	}

	private void startTimeout() {
		this.timeoutHandler.postDelayed(this, TIMEOUT_MILLIS);
		sendRequest();
	}

	private void cancelTimeout() {
		this.timeoutHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		cancelRequest();
		++this.retryCount;
		// Attempts are capped at three sends: the first and second timeouts resend, and the third
		// reports failure.
		if(this.retryCount < 3) {
			this.startTimeout();
		} else {
			completeRequest(false);
		}

	}

}
