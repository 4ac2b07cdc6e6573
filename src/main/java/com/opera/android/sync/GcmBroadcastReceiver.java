/*
 * Receives push intents and ignores any whose extras are missing or whose "from" sender does not
 * match the expected value. For messages of type "gcm" it appends one record to the app-private
 * .syncpush file while holding an exclusive file lock. The record is a single 0 byte when there is
 * no invalidation payload, or a 1 byte followed by the payload written with
 * DataOutputStream.writeUTF. Write failures are only logged, and the broadcast is aborted for
 * every sender-matched intent, whatever its type.
 */
package com.opera.android.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import unnamed.AppInfo;
import unnamed.GcmClient;

/**
 * Handles sync push messages from GCM by appending a marker byte (and the optional
 * invalidation payload) to the locked .syncpush file.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String from = extras.getString("from");
        if (from == null || !from.equals("YOUR_GCM_SENDER_ID")) {
            return;
        }

        GcmClient.initialize(context);

        if (GcmClient.getMessageType(intent).equals("gcm")) {
            String invalidatedVersions = extras.getString("invalidation");
            FileOutputStream fos = null;
            FileChannel chan = null;
            FileLock lock = null;
            DataOutputStream dos = null;
            try {
                // MODE_APPEND keeps earlier records, so several pushes can queue up in the file
                // until a reader consumes them in order.
                fos = context.openFileOutput(".syncpush", Context.MODE_APPEND);
                chan = fos.getChannel();
                // Blocks until an exclusive lock on the whole file is held, so readers and writers
                // using the same lock do not interleave partial records.
                lock = chan.lock();
                if (TextUtils.isEmpty(invalidatedVersions)) {
                    fos.write(0);
                } else {
                    fos.write(1);
                    dos = new DataOutputStream(fos);
                    // writeUTF writes a two-byte length before the bytes, and a payload over 65535
                    // encoded bytes throws an IOException that the catch below logs.
                    dos.writeUTF(invalidatedVersions);
                }
            } catch (FileNotFoundException e) {
                Log.e("SyncPushedFile", "Unable to create .syncpush", e);
            } catch (IOException e) {
                Log.e("SyncPushedFile", "Unable to write .syncpush", e);
            } finally {
                if (lock != null) {
                    try {
                        lock.release();
                    } catch (IOException ignored) {
                    }
                }

                AppInfo.closeQuietly(dos);
                AppInfo.closeQuietly(fos);
            }
        }

        // Also runs when the message type is not "gcm", so matched intents stop here even when
        // nothing was written.
        abortBroadcast();
    }
}
