/*
 * Stores the speed dial push state in its own preferences: a wrapping usage sequence number and a
 * queue of speed dial ids awaiting deletion, kept as a JSON array. PushedContentHandler changes
 * these fields directly, then calls save to persist them and updateHeaders to push them to native
 * code as request headers.
 */
package com.opera.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppServices;

public class PushedSpeedDialHandler {
	private final SharedPreferences prefs = AppServices.getContext().getSharedPreferences("pushed speed dials", Context.MODE_PRIVATE);
	final List<Integer> deleteQueue = new ArrayList<>(9);
	/**
	 * Declared after prefs on purpose: field initializers run in order, so prefs must already be
	 * set here.
	 */
	int sequenceNumber = prefs.getInt("sequence_number", 0);
	boolean flushScheduled = false;

	static native void setUsageHeader(int usage);

	static native void setClearedSpeedDialsHeader(int[] cleared);

	private static native void setPushHeader();

	public static void save(PushedSpeedDialHandler handler) {
		handler.save();
	}

	public static boolean resetFlush(PushedSpeedDialHandler handler) {
		handler.flushScheduled = false;
		return false;
	}

	PushedSpeedDialHandler() {
		try {
			this.loadDeleteQueue(this.prefs.getString("delete_queue", ""));
		} catch (JSONException e) {
			// An unparsable queue is dropped from storage; any ids read before the failing entry
			// stay in memory.
			this.prefs.edit().remove("delete_queue").apply();
		}

	}

	final void save() {
		// The queue is saved in full each time as a JSON array of ints, for example [3,7].
		this.prefs.edit().putInt("sequence_number", this.sequenceNumber).putString("delete_queue", (new JSONArray(this.deleteQueue)).toString()).apply();
	}

	private void loadDeleteQueue(String deleteQueue) throws JSONException {
		if(!TextUtils.isEmpty(deleteQueue)) {
			JSONArray array = new JSONArray(deleteQueue);
			int count = array.length();

			for(int i = 0; i < count; ++i) {
				this.deleteQueue.add(Integer.valueOf(array.getInt(i)));
			}
		}

	}

	final void updateHeaders() {
		setPushHeader();
		setUsageHeader(this.sequenceNumber);
		// The queue is copied in order into a plain int array for the native call; an empty queue
		// sends an empty array.
		int[] deleted = new int[this.deleteQueue.size()];

		for(int i = 0; i < this.deleteQueue.size(); ++i) {
			deleted[i] = this.deleteQueue.get(i).intValue();
		}

		setClearedSpeedDialsHeader(deleted);
	}
}
