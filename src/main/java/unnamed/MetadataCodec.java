/*
 * Converts a Settings2 object tree to bytes and back, using java.io DataOutputStream and
 * DataInputStream plus string, enum and extras helpers that come through StreamUtils. On the way
 * out, write calls writeTableMeta, which writes every nested record inline. On the way in, read
 * calls readTableMeta, which decodes small records inline and passes larger ones to private
 * readers such as readColumn, readPartitionSet, readGroupSet, readIndexInfo and readColumnStats.
 * Each record is a signed short field count, an extras section, then its fields in a fixed order;
 * a count of -1 marks a null record and an int length of -1 marks a null list or map. Nothing in
 * the stream names a field, so the writer's order and the readers' order must match exactly.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static helpers called here without qualification (readString, readEnum, readExtras,
 * writeString, writeEnum and writeExtras) are not declared in this class and resolve through
 * StreamUtils. Their byte formats decide how strings, enums and extras sections look in the
 * stream. Every field order below therefore depends on them as well as on the order of calls in
 * this class.
 */
public final class MetadataCodec extends StreamUtils {
    private final SnapshotFactory codec;

    public MetadataCodec(SnapshotFactory codec) {
        this.codec = codec;
    }

    /**
     * Decodes one Settings2 from rawInput into the caller's record. The record is filled through
     * setters, not returned. The stream must start with a version byte, then the root's signed
     * short field count, then exactly what readTableMeta consumes. The wrapping stream is closed
     * when the method ends, whether it returns or throws. DataInputStream.close also closes
     * rawInput, so the caller cannot keep reading the same source afterwards, even when bytes
     * remain after the record.
     */
    public static void read(InputStream rawInput, Settings2 record) throws IOException {
        final DataInputStream input = new DataInputStream(rawInput);
        try {
            // readByte is signed, so a first byte of 128 to 255 comes back negative; the test
            // below rejects it like any other non-zero value.
            final int version = input.readByte();

            // Only format 0 is accepted, and write emits exactly this byte. Any other value throws
            // before readTableMeta runs, so record is left as the caller passed it in.
            if (version != 0) {
                throw new IOException("Unsupported version");
            }

            // The root's field count is read here rather than inside readTableMeta, while on the
            // writing side writeTableMeta writes its own count. The two sides still line up byte
            // for byte. For a non-null record produced by write, the value is 31.
            final int fields = input.readShort();
            // The count becomes readTableMeta's field budget. A count of 31 sets every Settings2
            // field. A smaller non-negative count sets only the leading fields, and the rest keep
            // whatever values the record already held.
            readTableMeta(input, record, fields);

        } finally {
            // Closing in finally releases the stream even when the version check or any nested
            // read throws, for example an EOFException from a truncated stream.
            input.close();
        }
    }

    /**
     * Encodes record as format version 0 followed by the whole Settings2 tree.
     * DataOutputStream.close flushes and then closes rawOutput, so the caller's stream is finished
     * once this method returns or throws.
     */
    public static void write(OutputStream rawOutput, Settings2 record) throws IOException {
        final DataOutputStream output = new DataOutputStream(rawOutput);
        try {
            // This is the version byte that read checks for. Changing it here without changing the
            // check in read would make streams written afterwards fail that check.
            output.writeByte(0);

            // writeTableMeta writes the short count, the root's extras section and all thirty-one
            // fields. For a null record it writes a single short -1 and nothing else.
            writeTableMeta(output, record);

        } finally {
            // Closing in finally flushes buffered bytes and releases rawOutput even when a getter
            // or unboxing throws partway. In that case the stream ends with a cut-off record.
            output.close();
        }
    }


    /**
     * Fills a Counters object from up to three fields, in the order weights map, total and count,
     * after reading its extras section. remaining is the count the writer put before the record.
     * Fields beyond that count are not read and keep their old values. A count above three raises
     * an IOException once all three fields are consumed. The same instance is returned, so
     * readTableMeta can pass the result straight into setWindow.
     */
    private static Counters readIndexInfo(DataInputStream input, Counters record, int remaining) throws IOException {
        // The extras section sits between the count and the first field. It is read before any
        // count test, so even a record with a count of zero consumes it.
        readExtras(input, record);


        // The post-decrement compares the old value and then lowers it. Trace with remaining = 2:
        // this test sees 2 and leaves 1; the total test sees 1 and leaves 0; the count test sees
        // 0, fails and leaves -1. So count is not read, and the final check sees -1 and passes.
        // With remaining = 0, only the extras section is read.
        if (remaining-- != 0) {

            // The entry count is a signed int. A negative value, such as the -1 the writer emits
            // for a null map, leaves weights unset instead of installing an empty map.
            final int tableMetaLen = input.readInt();
            if (tableMetaLen >= 0) {
                final Map<String, Integer> tableMeta = new HashMap<String, Integer>();
                // Counting down from length-1 to 0 runs exactly length passes. Only the number of
                // passes matters; the index value itself is never used.
                for (int tableMetaIdx = tableMetaLen - 1; tableMetaIdx >= 0; tableMetaIdx--) {
                    // Java evaluates arguments left to right, so the key string is read before its
                    // int value, which matches the writer's key-then-value order. A repeated key
                    // overwrites the earlier entry, so the map can end up with fewer entries than
                    // the count read.
                    tableMeta.put(readString(input), input.readInt());
                }
                // The setter is reached only when a length was present. A present map replaces
                // whatever weights the record held; an absent one leaves the old value in place.
                record.setWeights(tableMeta);
            }


            // Each later test sits inside the block of the previous one. So a short count can cut
            // fields off only at the end, never in the middle.
            if (remaining-- != 0) {

                // Stored as the total even though the local is called name. The writer's second
                // Counters row comes from getTotal, so the two sides are paired by position, not
                // by variable name.
                final int name = input.readInt();
                record.setTotal(name);


                if (remaining-- != 0) {

                    // Third and last Counters field. It goes to setCount, matching the writer's
                    // getCount row.
                    final int comment = input.readInt();
                    record.setCount(comment);
                }
            }
            // Reached only after the first field, with remaining lowered once per test. With
            // remaining = 4, the three tests leave 1, which is above zero, so this throws.
            // Otherwise the bytes of an unknown fourth field would stay in the stream and be read
            // as whatever the caller expects next.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        // Returns the same instance it received. When the count was zero, that instance holds only
        // what readExtras set.
        return record;
    }

    /**
     * Fills a MetricRecord from up to three fields: a weights map from String to Integer, an int
     * total, and a counts map of the same shape, all after its extras section. It reads the bytes
     * written by the scroll block of writeTableMeta, whose locals category, version and favorite
     * hold these same three values. A count above three throws once all three fields have been
     * read. The filled instance is returned for readTableMeta to store with setScroll.
     */
    private static MetricRecord readColumnStats(DataInputStream input, MetricRecord record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // A negative length leaves weights untouched, while zero installs an empty HashMap.
            // This keeps a null map and an empty map apart, just as the writer does.
            final int categoryLen = input.readInt();
            if (categoryLen >= 0) {
                final Map<String, Integer> category = new HashMap<String, Integer>();
                for (int categoryIdx = categoryLen - 1; categoryIdx >= 0; categoryIdx--) {
                    // The key string comes first, then a 4-byte int value, because arguments are
                    // evaluated left to right. A repeated key keeps only its last value.
                    category.put(readString(input), input.readInt());
                }
                record.setWeights(category);
            }


            if (remaining-- != 0) {

                // The int read here goes to setTotal, matching the writer's getTotal row; the
                // local's name does not change what it holds.
                final int version = input.readInt();
                record.setTotal(version);


                if (remaining-- != 0) {

                    // Same length rule as the first map: -1 means absent, and any non-negative
                    // value is the exact number of key and value pairs that follow.
                    final int favoriteLen = input.readInt();
                    if (favoriteLen >= 0) {
                        final Map<String, Integer> favorite = new HashMap<String, Integer>();
                        for (int favoriteIdx = favoriteLen - 1; favoriteIdx >= 0; favoriteIdx--) {
                            favorite.put(readString(input), input.readInt());
                        }
                        // Installed only when the length was non-negative, so an absent counts map
                        // keeps the record's earlier value.
                        record.setCounts(favorite);
                    }
                }
            }
            // Starting from 3, the three tests leave 0 and this check passes. Starting from 5,
            // they leave 2, so this throws.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills a SyncState from up to three fields: a list of EventRecord read through readPartition,
     * a list of TaskRecord decoded inline, and a map from String to Batch read through readBucket.
     * Each list element and each map value carries its own signed short field count, so every
     * nested record can hold fewer fields than the reader knows about. readTableMeta calls this
     * for the search field and stores the returned instance.
     */
    private static SyncState readPartitionSet(DataInputStream input, SyncState record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // The list length is a signed int. A negative length leaves events unset; a zero
            // length installs an empty list.
            final int eventsLen = input.readInt();
            if (eventsLen >= 0) {
                final List<EventRecord> events = new ArrayList<EventRecord>();
                for (int eventsIdx = eventsLen - 1; eventsIdx >= 0; eventsIdx--) {
                    // Field count for one element. A negative value, which the writer emits for a
                    // null list element, makes the loop skip the element entirely. The rebuilt
                    // list is then shorter than the length read, so null elements do not survive a
                    // round trip.
                    final int eventsEntryMeta = input.readShort();
                    if (eventsEntryMeta >= 0) {
                        final EventRecord eventsEntry = new EventRecord();
                        // readPartition reads the element's extras and fields and returns the same
                        // EventRecord, which is appended in stream order.
                        events.add(readPartition(input, eventsEntry, eventsEntryMeta));

                    }
                }
                // Set even when every element was dropped; the list is then empty rather than
                // absent.
                record.setEvents(events);
            }


            if (remaining-- != 0) {

                // Length of the task list, with the same rule as the event list: -1 means absent.
                final int tasksLen = input.readInt();
                if (tasksLen >= 0) {
                    final List<TaskRecord> tasks = new ArrayList<TaskRecord>();
                    for (int tasksIdx = tasksLen - 1; tasksIdx >= 0; tasksIdx--) {
                        // Field count for one task. A negative value drops the element, as for
                        // events; otherwise up to ten fields follow.
                        final int tasksEntryMeta = input.readShort();
                        if (tasksEntryMeta >= 0) {
                            final TaskRecord tasksEntry = new TaskRecord();
                            // Tasks are decoded inline rather than through a helper, but they use
                            // the same layout: extras first, then fields limited by the element's
                            // own count.
                            readExtras(input, tasksEntry);


                            // A separate counter keeps the task's field budget apart from
                            // remaining, which still counts the SyncState's own fields.
                            int tasksEntryIdx = tasksEntryMeta;
                            if (tasksEntryIdx-- != 0) {

                                // Task fields arrive in the writer's row order: createdAt, note,
                                // name, finishedAt, owner, priority, retryCount, updatedAt,
                                // startedAt, status. Longs are eight bytes while strings take
                                // whatever readString consumes, so reordering either side moves
                                // every later field onto the wrong bytes.
                                final long createdAt = input.readLong();
                                tasksEntry.setCreatedAt(createdAt);


                                if (tasksEntryIdx-- != 0) {

                                    // Strings are decoded by readString from StreamUtils. Its
                                    // encoding decides how many bytes each string field takes, and
                                    // it must match writeString on the writing side.
                                    final String note = readString(input);
                                    tasksEntry.setNote(note);


                                    if (tasksEntryIdx-- != 0) {

                                        final String name = readString(input);
                                        tasksEntry.setName(name);


                                        if (tasksEntryIdx-- != 0) {

                                            final long finishedAt = input.readLong();
                                            tasksEntry.setFinishedAt(finishedAt);


                                            if (tasksEntryIdx-- != 0) {

                                                final String owner = readString(input);
                                                tasksEntry.setOwner(owner);


                                                if (tasksEntryIdx-- != 0) {

                                                    // Priority is an 8-byte long here, unlike the int
                                                    // priority fields of Header2 and RankedItem. The
                                                    // width has to match the writer's writeLong for
                                                    // tasks.
                                                    final long priority = input.readLong();
                                                    tasksEntry.setPriority(priority);


                                                    if (tasksEntryIdx-- != 0) {

                                                        final long retryCount = input.readLong();
                                                        tasksEntry.setRetryCount(retryCount);


                                                        if (tasksEntryIdx-- != 0) {

                                                            final long updatedAt = input.readLong();
                                                            tasksEntry.setUpdatedAt(updatedAt);


                                                            if (tasksEntryIdx-- != 0) {

                                                                final long startedAt = input.readLong();
                                                                tasksEntry.setStartedAt(startedAt);


                                                                if (tasksEntryIdx-- != 0) {

                                                                    // The tenth and last task field. It is decoded with
                                                                    // readEnum, which must pair with the writeEnum call
                                                                    // in the task block of writeTableMeta.
                                                                    final JobStatus status = readEnum(input, JobStatus.class);
                                                                    tasksEntry.setStatus(status);
                                                                }
                                                            }
                                                            // This check sits inside the eighth field's block,
                                                            // yet nothing is lost: extra fields can exist only
                                                            // when all ten were consumed. With a count of 11,
                                                            // the ten tests leave 1 and this throws. With a
                                                            // count of 10, they leave 0 and the task is
                                                            // accepted.
                                                            if (tasksEntryIdx > 0) {
                                                                throw new IOException("Invalid data, too many fields");
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Every task whose count was non-negative is appended, even one with
                            // zero fields. Such a task holds only its extras and the values of a
                            // freshly built TaskRecord.
                            tasks.add(tasksEntry);
                        }
                    }
                    // The list is stored only after the loop finishes, so if an exception is
                    // thrown partway, the record keeps its previous tasks value.
                    record.setTasks(tasks);
                }


                if (remaining-- != 0) {

                    // The map size is a signed int; -1 leaves values unset.
                    final int valuesLen = input.readInt();
                    if (valuesLen >= 0) {
                        final Map<String, Batch> values = new HashMap<String, Batch>();
                        for (int valuesIdx = valuesLen - 1; valuesIdx >= 0; valuesIdx--) {
                            // The key is read before the value's field count, so each key's bytes
                            // are consumed even when its value turns out to be absent.
                            final String valuesKey = readString(input);
                            final int valuesEntryMeta = input.readShort();
                            // A negative count, the writer's marker for a null Batch, skips the
                            // put. That key then disappears from the rebuilt map instead of
                            // mapping to null.
                            if (valuesEntryMeta >= 0) {
                                final Batch valuesEntry = new Batch();
                                // readBucket fills the Batch's ids, timestamp and name. A repeated
                                // key replaces the earlier Batch.
                                values.put(valuesKey, readBucket(input, valuesEntry, valuesEntryMeta));
                            }
                        }
                        // As with tasks, the map is stored only once the loop ends, so a failure
                        // partway leaves the old values in place.
                        record.setValues(values);
                    }
                }
            }
            // Placed inside the first field's block, this fires only for a count above three,
            // after events, tasks and values have all been consumed.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills a SyncRequest from up to fifteen fields in the writer's order: enabled, header, body,
     * version, platform, labels, session, title, subtitle, details, locale, token, settings,
     * device, userAgent. header, body, details, settings and device are decoded inline, each with
     * its own counter; session goes through readSequence. readTableMeta calls this for the layout
     * field. The same rules hold at every level: a short count stops early, and a count that is
     * too large throws.
     */
    private static SyncRequest readColumn(DataInputStream input, SyncRequest record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // readBoolean reads one byte and treats any non-zero value as true, pairing with
            // writeBoolean on the writing side.
            final boolean enabled = input.readBoolean();
            record.setEnabled(enabled);


            if (remaining-- != 0) {

                // Short count for the nested ThreeStringRecord. A negative count, written for a
                // null header, skips both building the object and readExtras, so the SyncRequest's
                // header stays unset.
                final int headerMeta = input.readShort();
                if (headerMeta >= 0) {
                    final ThreeStringRecord header = new ThreeStringRecord();
                    readExtras(input, header);


                    // The three header strings use their own budget, so how many were sent does
                    // not affect remaining.
                    int headerIdx = headerMeta;
                    if (headerIdx-- != 0) {

                        // The strings arrive in the order third, first, second, which is the
                        // writer's row order. Since matching is purely by position, swapping two
                        // calls on either side exchanges the values without any error.
                        final String third = readString(input);
                        header.setThird(third);


                        if (headerIdx-- != 0) {

                            final String first = readString(input);
                            header.setFirst(first);


                            if (headerIdx-- != 0) {

                                final String second = readString(input);
                                header.setSecond(second);
                            }
                        }
                        // A header count of 4 leaves 1 after the three tests and throws; counts of
                        // 0 to 3 pass.
                        if (headerIdx > 0) {
                            throw new IOException("Invalid data, too many fields");
                        }

                    }
                    // Set even when the count was zero, so a header that is present but empty
                    // becomes a new ThreeStringRecord rather than null.
                    record.setHeader(header);
                }


                if (remaining-- != 0) {

                    // Count for the FiveStringRecord body, with the same rule that a negative
                    // count means null.
                    final int bodyMeta = input.readShort();
                    if (bodyMeta >= 0) {
                        final FiveStringRecord body = new FiveStringRecord();
                        readExtras(input, body);


                        int bodyIdx = bodyMeta;
                        if (bodyIdx-- != 0) {

                            // Body strings arrive as fifth, third, first, second, fourth,
                            // mirroring the writer. Only their position in the stream decides
                            // which setter receives each one.
                            final String fifth = readString(input);
                            body.setFifth(fifth);


                            if (bodyIdx-- != 0) {

                                final String third = readString(input);
                                body.setThird(third);


                                if (bodyIdx-- != 0) {

                                    final String first = readString(input);
                                    body.setFirst(first);


                                    if (bodyIdx-- != 0) {

                                        final String second = readString(input);
                                        body.setSecond(second);


                                        if (bodyIdx-- != 0) {

                                            final String fourth = readString(input);
                                            body.setFourth(fourth);
                                        }
                                    }
                                }
                            }
                            // A body count of 6 leaves 1 after the five tests and throws.
                            if (bodyIdx > 0) {
                                throw new IOException("Invalid data, too many fields");
                            }

                        }
                        record.setBody(body);
                    }


                    if (remaining-- != 0) {

                        // version is read as a string here, while Header2 reads its version as an
                        // 8-byte long. The two are not interchangeable in the stream.
                        final String version = readString(input);
                        record.setVersion(version);


                        if (remaining-- != 0) {

                            // ConnectionType is decoded by readEnum and pairs with the writeEnum
                            // call for platform in the layout block of writeTableMeta.
                            final ConnectionType platform = readEnum(input, ConnectionType.class);
                            record.setPlatform(platform);


                            if (remaining-- != 0) {

                                // Labels map from String to String. A length of -1 leaves it
                                // unset, and a repeated key keeps only its last value.
                                final int labelsLen = input.readInt();
                                if (labelsLen >= 0) {
                                    final Map<String, String> labels = new HashMap<String, String>();
                                    for (int labelsIdx = labelsLen - 1; labelsIdx >= 0; labelsIdx--) {
                                        // Both arguments are read left to right, key then value,
                                        // matching the writer's writeString calls for getKey and
                                        // then getValue.
                                        labels.put(readString(input), readString(input));
                                    }
                                    record.setLabels(labels);
                                }


                                if (remaining-- != 0) {

                                    // Count for the nested SessionInfo. When it is non-negative,
                                    // readSequence reads its extras and up to seven fields.
                                    final int sessionMeta = input.readShort();
                                    if (sessionMeta >= 0) {
                                        final SessionInfo session = new SessionInfo();
                                        // readSequence returns the same SessionInfo it was given,
                                        // and that instance is what setSession receives.
                                        record.setSession(readSequence(input, session, sessionMeta));

                                    }


                                    if (remaining-- != 0) {

                                        final String title = readString(input);
                                        record.setTitle(title);


                                        if (remaining-- != 0) {

                                            final String subtitle = readString(input);
                                            record.setSubtitle(subtitle);


                                            if (remaining-- != 0) {

                                                // Count for the StringRecordFive details, which are
                                                // decoded inline with their own budget.
                                                final int detailsMeta = input.readShort();
                                                if (detailsMeta >= 0) {
                                                    final StringRecordFive details = new StringRecordFive();
                                                    readExtras(input, details);


                                                    int detailsIdx = detailsMeta;
                                                    if (detailsIdx-- != 0) {

                                                        // Slots arrive as slot1, slot0, slot2, slot3, slot4,
                                                        // the same order the writer uses. So the first
                                                        // details string in the stream belongs to slot1.
                                                        final String slot1 = readString(input);
                                                        details.setSlot1(slot1);


                                                        if (detailsIdx-- != 0) {

                                                            final String slot0 = readString(input);
                                                            details.setSlot0(slot0);


                                                            if (detailsIdx-- != 0) {

                                                                final String slot2 = readString(input);
                                                                details.setSlot2(slot2);


                                                                if (detailsIdx-- != 0) {

                                                                    final String slot3 = readString(input);
                                                                    details.setSlot3(slot3);


                                                                    if (detailsIdx-- != 0) {

                                                                        final String slot4 = readString(input);
                                                                        details.setSlot4(slot4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // details has at most five fields, so a count of 6
                                                        // leaves 1 here and throws.
                                                        if (detailsIdx > 0) {
                                                            throw new IOException("Invalid data, too many fields");
                                                        }

                                                    }
                                                    record.setDetails(details);
                                                }


                                                if (remaining-- != 0) {

                                                    // locale and token are the eleventh and twelfth
                                                    // SyncRequest fields. Both are plain strings and
                                                    // consume their budget slots even when the writer
                                                    // passed null getters to writeString.
                                                    final String locale = readString(input);
                                                    record.setLocale(locale);


                                                    if (remaining-- != 0) {

                                                        final String token = readString(input);
                                                        record.setToken(token);


                                                        if (remaining-- != 0) {

                                                            // Count for the UrlParts settings; a negative value
                                                            // leaves settings unset.
                                                            final int settingsMeta = input.readShort();
                                                            if (settingsMeta >= 0) {
                                                                final UrlParts settings = new UrlParts();
                                                                readExtras(input, settings);


                                                                int settingsIdx = settingsMeta;
                                                                if (settingsIdx-- != 0) {

                                                                    // In the stream the order is fragment, path, host,
                                                                    // query, matching the writer's rows rather than the
                                                                    // order of a URL.
                                                                    final String fragment = readString(input);
                                                                    settings.setFragment(fragment);


                                                                    if (settingsIdx-- != 0) {

                                                                        final String path = readString(input);
                                                                        settings.setPath(path);


                                                                        if (settingsIdx-- != 0) {

                                                                            final String host = readString(input);
                                                                            settings.setHost(host);


                                                                            if (settingsIdx-- != 0) {

                                                                                final String query = readString(input);
                                                                                settings.setQuery(query);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (settingsIdx > 0) {
                                                                        throw new IOException("Invalid data, too many fields");
                                                                    }

                                                                }
                                                                record.setSettings(settings);
                                                            }


                                                            if (remaining-- != 0) {

                                                                // Count for the RankedItem device, with the usual
                                                                // rule that a negative count means null.
                                                                final int deviceMeta = input.readShort();
                                                                if (deviceMeta >= 0) {
                                                                    final RankedItem device = new RankedItem();
                                                                    readExtras(input, device);


                                                                    int deviceIdx = deviceMeta;
                                                                    if (deviceIdx-- != 0) {

                                                                        // A 4-byte IEEE 754 float read by readFloat, paired
                                                                        // with writeFloat. It is the only float anywhere in
                                                                        // this format.
                                                                        final float weight = input.readFloat();
                                                                        device.setWeight(weight);


                                                                        if (deviceIdx-- != 0) {

                                                                            // DeviceType is another readEnum value; it is stored
                                                                            // through setPayload.
                                                                            final DeviceType payload = readEnum(input, DeviceType.class);
                                                                            device.setPayload(payload);


                                                                            if (deviceIdx-- != 0) {

                                                                                final int priority = input.readInt();
                                                                                device.setPriority(priority);


                                                                                if (deviceIdx-- != 0) {

                                                                                    final int rank = input.readInt();
                                                                                    device.setRank(rank);
                                                                                }
                                                                            }
                                                                        }
                                                                        // A device count of 5 leaves 1 after the four tests
                                                                        // and throws.
                                                                        if (deviceIdx > 0) {
                                                                            throw new IOException("Invalid data, too many fields");
                                                                        }

                                                                    }
                                                                    record.setDevice(device);
                                                                }


                                                                if (remaining-- != 0) {

                                                                    // Fifteenth and last SyncRequest field. It is read
                                                                    // only when the count started at 15 or more, and the
                                                                    // check below rejects anything above 15.
                                                                    final String userAgent = readString(input);
                                                                    record.setUserAgent(userAgent);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This check sits inside the first field's block, so a count of 0 skips it. After all
            // fifteen tests, any positive leftover means the stream declared fields this reader
            // cannot place.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills a SessionInfo from up to seven fields, after its extras section: endTime, token,
     * region, active, sessionId, tags and startTime. readColumn calls it for a SyncRequest's
     * session field and stores the returned instance. Longs open and close the field sequence, so
     * if either side reordered the fields, string bytes would be read into a long slot.
     */
    private static SessionInfo readSequence(DataInputStream input, SessionInfo record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // An 8-byte big-endian long, exactly as DataOutputStream.writeLong wrote it.
            final long endTime = input.readLong();
            record.setEndTime(endTime);


            if (remaining-- != 0) {

                final String token = readString(input);
                record.setToken(token);


                if (remaining-- != 0) {

                    final String region = readString(input);
                    record.setRegion(region);


                    if (remaining-- != 0) {

                        // One byte; any non-zero value means true.
                        final boolean active = input.readBoolean();
                        record.setActive(active);


                        if (remaining-- != 0) {

                            // sessionId is a full long, so even a value that would fit in an int
                            // takes eight bytes.
                            final long sessionId = input.readLong();
                            record.setSessionId(sessionId);


                            if (remaining-- != 0) {

                                // List of tag strings: -1 leaves tags unset, and zero gives an
                                // empty list.
                                final int tagsLen = input.readInt();
                                if (tagsLen >= 0) {
                                    final List<String> tags = new ArrayList<String>();
                                    for (int tagsIdx = tagsLen - 1; tagsIdx >= 0; tagsIdx--) {
                                        tags.add(readString(input));
                                    }
                                    record.setTags(tags);
                                }


                                if (remaining-- != 0) {

                                    final long startTime = input.readLong();
                                    record.setStartTime(startTime);
                                }
                            }
                        }
                    }
                }
            }
            // A session count of 8 leaves 1 after the seven tests and throws; 7 or fewer pass.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills a Batch from up to three fields: a list of longs, a long timestamp and a string name,
     * after its extras section. readPartitionSet calls it for each non-null value in its values
     * map.
     */
    private static Batch readBucket(DataInputStream input, Batch record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // Length of the id list; a negative value leaves ids unset.
            final int idsLen = input.readInt();
            if (idsLen >= 0) {
                final List<Long> ids = new ArrayList<Long>();
                for (int idsIdx = idsLen - 1; idsIdx >= 0; idsIdx--) {
                    // Each id is a raw 8-byte long with no per-element count or null marker.
                    // Unlike lists of records, this list cannot contain gaps.
                    ids.add(input.readLong());
                }
                record.setIds(ids);
            }


            if (remaining-- != 0) {

                final long timestamp = input.readLong();
                record.setTimestamp(timestamp);


                if (remaining-- != 0) {

                    final String name = readString(input);
                    record.setName(name);
                }
            }
            // A count above three throws after all three fields are read; a count of exactly three
            // leaves 0 here.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills a LongMapRecord, whose only field is a map from String to Long. readGroupSet calls it
     * for each non-null element of the items list.
     */
    private static LongMapRecord readBucketMap(DataInputStream input, LongMapRecord record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            // The map size is a signed int; a negative value leaves counters unset.
            final int countersLen = input.readInt();
            if (countersLen >= 0) {
                final Map<String, Long> counters = new HashMap<String, Long>();
                for (int countersIdx = countersLen - 1; countersIdx >= 0; countersIdx--) {
                    // The key string comes first, then an 8-byte long value, read left to right;
                    // the long is boxed when stored in the map.
                    counters.put(readString(input), input.readLong());
                }
                record.setCounters(counters);
            }
            // With a single field, the check comes right after it: a count of 2 leaves 1 and
            // throws, while a count of 1 leaves 0 and passes.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }

    /**
     * Fills the root Settings2 from up to thirty-one fields, using the count that read has already
     * taken from the stream. Header2, StringRecordSix, TimeSpan, SizeHolder, Metadata,
     * RetryConfig, ProfileRecord and CounterRecord are decoded inline, each with its own counter
     * and extra-field check. layout, filter, search, window and scroll go through readColumn,
     * readGroupSet, readPartitionSet, readIndexInfo and readColumnStats. Fields must arrive in
     * exactly the row order of writeTableMeta.
     */
    private static Settings2 readTableMeta(DataInputStream input, Settings2 record, int remaining) throws IOException {
        // The root's extras section comes right after the count and before timeout, matching where
        // writeTableMeta calls writeExtras.
        readExtras(input, record);


        if (remaining-- != 0) {

            final long timeout = input.readLong();
            record.setTimeout(timeout);


            if (remaining-- != 0) {

                // name is the second root field. It is reached only when the count is at least 2,
                // so a count of 1 sets just timeout.
                final String name = readString(input);
                record.setName(name);


                if (remaining-- != 0) {

                    // Count for Header2. A negative value leaves header unset; otherwise up to
                    // eight fields follow its extras section.
                    final int headerMeta = input.readShort();
                    if (headerMeta >= 0) {
                        final Header2 header = new Header2();
                        readExtras(input, header);


                        // Header fields use their own budget, so remaining is not affected by how
                        // many header fields were sent.
                        int headerIdx = headerMeta;
                        if (headerIdx-- != 0) {

                            // Header2 starts with its tag list, read with the same rule as every
                            // other list: -1 means absent.
                            final int tagsLen = input.readInt();
                            if (tagsLen >= 0) {
                                final List<String> tags = new ArrayList<String>();
                                for (int tagsIdx = tagsLen - 1; tagsIdx >= 0; tagsIdx--) {
                                    tags.add(readString(input));
                                }
                                header.setTags(tags);
                            }


                            if (headerIdx-- != 0) {

                                final String host = readString(input);
                                header.setHost(host);


                                if (headerIdx-- != 0) {

                                    // Header2's version is an 8-byte long, unlike the string
                                    // versions in SyncRequest and Metadata.
                                    final long version = input.readLong();
                                    header.setVersion(version);


                                    if (headerIdx-- != 0) {

                                        final String region = readString(input);
                                        header.setRegion(region);


                                        if (headerIdx-- != 0) {

                                            final String path = readString(input);
                                            header.setPath(path);


                                            if (headerIdx-- != 0) {

                                                final String label = readString(input);
                                                header.setLabel(label);


                                                if (headerIdx-- != 0) {

                                                    // Attributes map from String to String; each key is
                                                    // read before its value.
                                                    final int attributesLen = input.readInt();
                                                    if (attributesLen >= 0) {
                                                        final Map<String, String> attributes = new HashMap<String, String>();
                                                        for (int attributesIdx = attributesLen - 1; attributesIdx >= 0; attributesIdx--) {
                                                            attributes.put(readString(input), readString(input));
                                                        }
                                                        header.setAttributes(attributes);
                                                    }


                                                    if (headerIdx-- != 0) {

                                                        // Header2's priority is an int, while TaskRecord's
                                                        // is a long, so the width the writer uses must match
                                                        // per record type.
                                                        final int priority = input.readInt();
                                                        header.setPriority(priority);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A header count of 9 leaves 1 after the eight tests and throws.
                            if (headerIdx > 0) {
                                throw new IOException("Invalid data, too many fields");
                            }

                        }
                        // Set whenever the count was non-negative, so an empty header becomes a
                        // fresh Header2.
                        record.setHeader(header);
                    }


                    if (remaining-- != 0) {

                        // deadline and the next four scalars (retries, pageNumber, columns, limit)
                        // are fixed width: 8 + 4 + 4 + 4 + 8 = 28 bytes in total once all five are
                        // present.
                        final long deadline = input.readLong();
                        record.setDeadline(deadline);


                        if (remaining-- != 0) {

                            final int retries = input.readInt();
                            record.setRetries(retries);


                            if (remaining-- != 0) {

                                final int pageNumber = input.readInt();
                                record.setPageNumber(pageNumber);


                                if (remaining-- != 0) {

                                    final int columns = input.readInt();
                                    record.setColumns(columns);


                                    if (remaining-- != 0) {

                                        final long limit = input.readLong();
                                        record.setLimit(limit);


                                        if (remaining-- != 0) {

                                            final String title = readString(input);
                                            record.setTitle(title);


                                            if (remaining-- != 0) {

                                                // Count for the SyncRequest layout. readColumn reads
                                                // its extras and up to fifteen fields, and the
                                                // filled instance is stored.
                                                final int layoutMeta = input.readShort();
                                                if (layoutMeta >= 0) {
                                                    final SyncRequest layout = new SyncRequest();
                                                    record.setLayout(readColumn(input, layout, layoutMeta));

                                                }


                                                if (remaining-- != 0) {

                                                    // The ItemBatch filter goes through readGroupSet
                                                    // with its own count; a negative count leaves filter
                                                    // unset.
                                                    final int filterMeta = input.readShort();
                                                    if (filterMeta >= 0) {
                                                        final ItemBatch filter = new ItemBatch();
                                                        record.setFilter(readGroupSet(input, filter, filterMeta));

                                                    }


                                                    if (remaining-- != 0) {

                                                        // The SyncState search goes through
                                                        // readPartitionSet, which in turn calls
                                                        // readPartition for events and readBucket for map
                                                        // values.
                                                        final int searchMeta = input.readShort();
                                                        if (searchMeta >= 0) {
                                                            final SyncState search = new SyncState();
                                                            record.setSearch(readPartitionSet(input, search, searchMeta));

                                                        }


                                                        if (remaining-- != 0) {

                                                            // The root's label is a plain string, separate from
                                                            // the label fields inside Header2, Metadata,
                                                            // RetryConfig and ProfileRecord.
                                                            final String label = readString(input);
                                                            record.setLabel(label);


                                                            if (remaining-- != 0) {

                                                                final int pageCount = input.readInt();
                                                                record.setPageCount(pageCount);


                                                                if (remaining-- != 0) {

                                                                    // Count for the StringRecordSix options, which are
                                                                    // decoded inline.
                                                                    final int optionsMeta = input.readShort();
                                                                    if (optionsMeta >= 0) {
                                                                        final StringRecordSix options = new StringRecordSix();
                                                                        readExtras(input, options);


                                                                        int optionsIdx = optionsMeta;
                                                                        if (optionsIdx-- != 0) {

                                                                            // Slots come in the order slot0, slot1, slot5,
                                                                            // slot3, slot4, slot2, which is the writer's row
                                                                            // order. For example, the third string in the stream
                                                                            // is slot5, not slot2.
                                                                            final String slot0 = readString(input);
                                                                            options.setSlot0(slot0);


                                                                            if (optionsIdx-- != 0) {

                                                                                final String slot1 = readString(input);
                                                                                options.setSlot1(slot1);


                                                                                if (optionsIdx-- != 0) {

                                                                                    final String slot5 = readString(input);
                                                                                    options.setSlot5(slot5);


                                                                                    if (optionsIdx-- != 0) {

                                                                                        final String slot3 = readString(input);
                                                                                        options.setSlot3(slot3);


                                                                                        if (optionsIdx-- != 0) {

                                                                                            final String slot4 = readString(input);
                                                                                            options.setSlot4(slot4);


                                                                                            if (optionsIdx-- != 0) {

                                                                                                final String slot2 = readString(input);
                                                                                                options.setSlot2(slot2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // options has at most six fields, so a count of 7
                                                                            // leaves 1 and throws.
                                                                            if (optionsIdx > 0) {
                                                                                throw new IOException("Invalid data, too many fields");
                                                                            }

                                                                        }
                                                                        record.setOptions(options);
                                                                    }


                                                                    if (remaining-- != 0) {

                                                                        // The root's own tag list, separate from Header2's
                                                                        // tags; -1 leaves it unset.
                                                                        final int tagsLen = input.readInt();
                                                                        if (tagsLen >= 0) {
                                                                            final List<String> tags = new ArrayList<String>();
                                                                            for (int tagsIdx = tagsLen - 1; tagsIdx >= 0; tagsIdx--) {
                                                                                tags.add(readString(input));
                                                                            }
                                                                            record.setTags(tags);
                                                                        }


                                                                        if (remaining-- != 0) {

                                                                            final long offset = input.readLong();
                                                                            record.setOffset(offset);


                                                                            if (remaining-- != 0) {

                                                                                // A one-byte boolean in the middle of the root
                                                                                // fields; any non-zero byte reads as true.
                                                                                final boolean enabled = input.readBoolean();
                                                                                record.setEnabled(enabled);


                                                                                if (remaining-- != 0) {

                                                                                    final String code = readString(input);
                                                                                    record.setCode(code);


                                                                                    if (remaining-- != 0) {

                                                                                        // The Counters window goes through readIndexInfo,
                                                                                        // which reads at most three fields.
                                                                                        final int windowMeta = input.readShort();
                                                                                        if (windowMeta >= 0) {
                                                                                            final Counters window = new Counters();
                                                                                            record.setWindow(readIndexInfo(input, window, windowMeta));

                                                                                        }


                                                                                        if (remaining-- != 0) {

                                                                                            // Count for the TimeSpan cursor, which is decoded
                                                                                            // inline.
                                                                                            final int cursorMeta = input.readShort();
                                                                                            if (cursorMeta >= 0) {
                                                                                                final TimeSpan cursor = new TimeSpan();
                                                                                                readExtras(input, cursor);


                                                                                                int cursorIdx = cursorMeta;
                                                                                                if (cursorIdx-- != 0) {

                                                                                                    // In the stream the order is seconds, hours,
                                                                                                    // minutes, matching the writer rather than any
                                                                                                    // natural time order.
                                                                                                    final int seconds = input.readInt();
                                                                                                    cursor.setSeconds(seconds);


                                                                                                    if (cursorIdx-- != 0) {

                                                                                                        final int hours = input.readInt();
                                                                                                        cursor.setHours(hours);


                                                                                                        if (cursorIdx-- != 0) {

                                                                                                            final int minutes = input.readInt();
                                                                                                            cursor.setMinutes(minutes);
                                                                                                        }
                                                                                                    }
                                                                                                    if (cursorIdx > 0) {
                                                                                                        throw new IOException("Invalid data, too many fields");
                                                                                                    }

                                                                                                }
                                                                                                record.setCursor(cursor);
                                                                                            }


                                                                                            if (remaining-- != 0) {

                                                                                                // Count for SizeHolder. Its single field is itself a
                                                                                                // nested Dimensions record with its own count, so
                                                                                                // two levels of counts, extras sections and
                                                                                                // extra-field checks apply here.
                                                                                                final int anchorMeta = input.readShort();
                                                                                                if (anchorMeta >= 0) {
                                                                                                    final SizeHolder anchor = new SizeHolder();
                                                                                                    readExtras(input, anchor);


                                                                                                    // The anchor's budget covers at most one field.
                                                                                                    int anchorIdx = anchorMeta;
                                                                                                    if (anchorIdx-- != 0) {

                                                                                                        // The Dimensions count is read only when the
                                                                                                        // anchor's count allowed its one field; a negative
                                                                                                        // value leaves size unset on the anchor.
                                                                                                        final int sizeMeta = input.readShort();
                                                                                                        if (sizeMeta >= 0) {
                                                                                                            final Dimensions size = new Dimensions();
                                                                                                            readExtras(input, size);


                                                                                                            int sizeIdx = sizeMeta;
                                                                                                            if (sizeIdx-- != 0) {

                                                                                                                // In the stream the order is depth, height, width.
                                                                                                                final int depth = input.readInt();
                                                                                                                size.setDepth(depth);


                                                                                                                if (sizeIdx-- != 0) {

                                                                                                                    final int height = input.readInt();
                                                                                                                    size.setHeight(height);


                                                                                                                    if (sizeIdx-- != 0) {

                                                                                                                        final int width = input.readInt();
                                                                                                                        size.setWidth(width);
                                                                                                                    }
                                                                                                                }
                                                                                                                // A Dimensions count of 4 leaves 1 after the three
                                                                                                                // tests and throws.
                                                                                                                if (sizeIdx > 0) {
                                                                                                                    throw new IOException("Invalid data, too many fields");
                                                                                                                }

                                                                                                            }
                                                                                                            anchor.setSize(size);
                                                                                                        }
                                                                                                        // The anchor has one field, so a count of 2 leaves 1
                                                                                                        // after size is read and throws.
                                                                                                        if (anchorIdx > 0) {
                                                                                                            throw new IOException("Invalid data, too many fields");
                                                                                                        }

                                                                                                    }
                                                                                                    // Set for any non-negative anchor count, including
                                                                                                    // zero, in which case size stays unset on the new
                                                                                                    // SizeHolder.
                                                                                                    record.setAnchor(anchor);
                                                                                                }


                                                                                                if (remaining-- != 0) {

                                                                                                    final String query = readString(input);
                                                                                                    record.setQuery(query);


                                                                                                    if (remaining-- != 0) {

                                                                                                        // Count for Metadata, which has up to seventeen
                                                                                                        // fields decoded inline.
                                                                                                        final int styleMeta = input.readShort();
                                                                                                        if (styleMeta >= 0) {
                                                                                                            final Metadata style = new Metadata();
                                                                                                            readExtras(input, style);


                                                                                                            int styleIdx = styleMeta;
                                                                                                            // Metadata has fifteen strings and two longs.
                                                                                                            // updatedAt is the ninth field and createdAt the
                                                                                                            // eleventh, so those two positions take eight bytes
                                                                                                            // each instead of a string.
                                                                                                            if (styleIdx-- != 0) {

                                                                                                                final String category = readString(input);
                                                                                                                style.setCategory(category);


                                                                                                                if (styleIdx-- != 0) {

                                                                                                                    final String version = readString(input);
                                                                                                                    style.setVersion(version);


                                                                                                                    if (styleIdx-- != 0) {

                                                                                                                        final String styleTitle = readString(input);
                                                                                                                        style.setTitle(styleTitle);


                                                                                                                        if (styleIdx-- != 0) {

                                                                                                                            final String author = readString(input);
                                                                                                                            style.setAuthor(author);


                                                                                                                            if (styleIdx-- != 0) {

                                                                                                                                final String owner = readString(input);
                                                                                                                                style.setOwner(owner);


                                                                                                                                if (styleIdx-- != 0) {

                                                                                                                                    final String styleLabel = readString(input);
                                                                                                                                    style.setLabel(styleLabel);


                                                                                                                                    if (styleIdx-- != 0) {

                                                                                                                                        final String description = readString(input);
                                                                                                                                        style.setDescription(description);


                                                                                                                                        if (styleIdx-- != 0) {

                                                                                                                                            final String url = readString(input);
                                                                                                                                            style.setUrl(url);


                                                                                                                                            if (styleIdx-- != 0) {

                                                                                                                                                // updatedAt breaks the run of strings with an 8-byte
                                                                                                                                                // long.
                                                                                                                                                final long updatedAt = input.readLong();
                                                                                                                                                style.setUpdatedAt(updatedAt);


                                                                                                                                                if (styleIdx-- != 0) {

                                                                                                                                                    final String source = readString(input);
                                                                                                                                                    style.setSource(source);


                                                                                                                                                    if (styleIdx-- != 0) {

                                                                                                                                                        // createdAt is the second long in Metadata.
                                                                                                                                                        final long createdAt = input.readLong();
                                                                                                                                                        style.setCreatedAt(createdAt);


                                                                                                                                                        if (styleIdx-- != 0) {

                                                                                                                                                            final String comment = readString(input);
                                                                                                                                                            style.setComment(comment);


                                                                                                                                                            if (styleIdx-- != 0) {

                                                                                                                                                                final String note = readString(input);
                                                                                                                                                                style.setNote(note);


                                                                                                                                                                if (styleIdx-- != 0) {

                                                                                                                                                                    final String styleCode = readString(input);
                                                                                                                                                                    style.setCode(styleCode);


                                                                                                                                                                    if (styleIdx-- != 0) {

                                                                                                                                                                        final String tag = readString(input);
                                                                                                                                                                        style.setTag(tag);


                                                                                                                                                                        if (styleIdx-- != 0) {

                                                                                                                                                                            final String region = readString(input);
                                                                                                                                                                            style.setRegion(region);


                                                                                                                                                                            if (styleIdx-- != 0) {

                                                                                                                                                                                final String styleName = readString(input);
                                                                                                                                                                                style.setName(styleName);
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Unlike most inline checks, this one sits after the
                                                                                                            // whole chain rather than inside the first field's
                                                                                                            // block. With a count of 0, the first test leaves
                                                                                                            // -1, so it passes either way. A count of 18 leaves
                                                                                                            // 1 and throws.
                                                                                                            if (styleIdx > 0) {
                                                                                                                throw new IOException("Invalid data, too many fields");
                                                                                                            }

                                                                                                            record.setStyle(style);
                                                                                                        }
                                                                                                    }


                                                                                                    // This test uses > 0 instead of != 0. Arriving here
                                                                                                    // from a non-negative count leaves remaining at zero
                                                                                                    // or more, and for those values both tests give the
                                                                                                    // same result: 0 skips size and everything after it,
                                                                                                    // while anything higher reads on.
                                                                                                    if (remaining-- > 0) {

                                                                                                        final long size = input.readLong();
                                                                                                        record.setSize(size);


                                                                                                        if (remaining-- != 0) {

                                                                                                            // visible is a one-byte boolean and the twenty-sixth
                                                                                                            // root field.
                                                                                                            final boolean visible = input.readBoolean();
                                                                                                            record.setVisible(visible);


                                                                                                            if (remaining-- != 0) {

                                                                                                                // Count for the RetryConfig range, which is decoded
                                                                                                                // inline and contains a nested Tally.
                                                                                                                final int rangeMeta = input.readShort();
                                                                                                                if (rangeMeta >= 0) {
                                                                                                                    final RetryConfig range = new RetryConfig();
                                                                                                                    readExtras(input, range);


                                                                                                                    int rangeIdx = rangeMeta;
                                                                                                                    if (rangeIdx-- != 0) {

                                                                                                                        // Count for the origin Tally. A nested -1 leaves
                                                                                                                        // origin unset without affecting the remaining range
                                                                                                                        // fields.
                                                                                                                        final int originMeta = input.readShort();
                                                                                                                        if (originMeta >= 0) {
                                                                                                                            final Tally origin = new Tally();
                                                                                                                            readExtras(input, origin);


                                                                                                                            int originIdx = originMeta;
                                                                                                                            if (originIdx-- != 0) {

                                                                                                                                // A Tally holds two ints: first, then second.
                                                                                                                                final int first = input.readInt();
                                                                                                                                origin.setFirst(first);


                                                                                                                                if (originIdx-- != 0) {

                                                                                                                                    final int second = input.readInt();
                                                                                                                                    origin.setSecond(second);
                                                                                                                                }
                                                                                                                                // A Tally count of 3 leaves 1 after the two tests
                                                                                                                                // and throws.
                                                                                                                                if (originIdx > 0) {
                                                                                                                                    throw new IOException("Invalid data, too many fields");
                                                                                                                                }

                                                                                                                            }
                                                                                                                            range.setOrigin(origin);
                                                                                                                        }


                                                                                                                        // This test is the next one on rangeIdx after
                                                                                                                        // origin, whether or not origin was present. A null
                                                                                                                        // origin still used up its slot in the range count.
                                                                                                                        if (rangeIdx-- != 0) {

                                                                                                                            final String rangeLabel = readString(input);
                                                                                                                            range.setLabel(rangeLabel);


                                                                                                                            if (rangeIdx-- != 0) {

                                                                                                                                final int rangeLimit = input.readInt();
                                                                                                                                range.setLimit(rangeLimit);


                                                                                                                                if (rangeIdx-- != 0) {

                                                                                                                                    final int rangeRetries = input.readInt();
                                                                                                                                    range.setRetries(rangeRetries);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // A range count of 5 leaves 1 after the four tests
                                                                                                                        // and throws.
                                                                                                                        if (rangeIdx > 0) {
                                                                                                                            throw new IOException("Invalid data, too many fields");
                                                                                                                        }

                                                                                                                    }
                                                                                                                    record.setRange(range);
                                                                                                                }


                                                                                                                if (remaining-- != 0) {

                                                                                                                    // This map is stored with setExtras. It pairs with
                                                                                                                    // the writer's row 27, which comes from getExtras,
                                                                                                                    // even though the locals here are named labels.
                                                                                                                    final int labelsLen = input.readInt();
                                                                                                                    if (labelsLen >= 0) {
                                                                                                                        final Map<String, String> labels = new HashMap<String, String>();
                                                                                                                        for (int labelsIdx = labelsLen - 1; labelsIdx >= 0; labelsIdx--) {
                                                                                                                            labels.put(readString(input), readString(input));
                                                                                                                        }
                                                                                                                        record.setExtras(labels);
                                                                                                                    }


                                                                                                                    if (remaining-- != 0) {

                                                                                                                        // Count for the ProfileRecord border, decoded inline
                                                                                                                        // with up to nine fields.
                                                                                                                        final int borderMeta = input.readShort();
                                                                                                                        if (borderMeta >= 0) {
                                                                                                                            final ProfileRecord border = new ProfileRecord();
                                                                                                                            readExtras(input, border);


                                                                                                                            int borderIdx = borderMeta;
                                                                                                                            if (borderIdx-- != 0) {

                                                                                                                                // In the stream the order is score (int), enabled
                                                                                                                                // (boolean), subtitle, visible (boolean), imageUrl,
                                                                                                                                // url, author, title, label, so two one-byte
                                                                                                                                // booleans sit among the strings.
                                                                                                                                final int score = input.readInt();
                                                                                                                                border.setScore(score);


                                                                                                                                if (borderIdx-- != 0) {

                                                                                                                                    final boolean borderEnabled = input.readBoolean();
                                                                                                                                    border.setEnabled(borderEnabled);


                                                                                                                                    if (borderIdx-- != 0) {

                                                                                                                                        final String subtitle = readString(input);
                                                                                                                                        border.setSubtitle(subtitle);


                                                                                                                                        if (borderIdx-- != 0) {

                                                                                                                                            final boolean borderVisible = input.readBoolean();
                                                                                                                                            border.setVisible(borderVisible);


                                                                                                                                            if (borderIdx-- != 0) {

                                                                                                                                                final String imageUrl = readString(input);
                                                                                                                                                border.setImageUrl(imageUrl);


                                                                                                                                                if (borderIdx-- != 0) {

                                                                                                                                                    final String url = readString(input);
                                                                                                                                                    border.setUrl(url);


                                                                                                                                                    if (borderIdx-- != 0) {

                                                                                                                                                        final String author = readString(input);
                                                                                                                                                        border.setAuthor(author);


                                                                                                                                                        if (borderIdx-- != 0) {

                                                                                                                                                            final String borderTitle = readString(input);
                                                                                                                                                            border.setTitle(borderTitle);


                                                                                                                                                            if (borderIdx-- != 0) {

                                                                                                                                                                final String borderLabel = readString(input);
                                                                                                                                                                border.setLabel(borderLabel);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                // A border count of 10 leaves 1 after the nine tests
                                                                                                                                // and throws.
                                                                                                                                if (borderIdx > 0) {
                                                                                                                                    throw new IOException("Invalid data, too many fields");
                                                                                                                                }

                                                                                                                            }
                                                                                                                            record.setBorder(border);
                                                                                                                        }


                                                                                                                        if (remaining-- != 0) {

                                                                                                                            // Count for the CounterRecord sort, which has two
                                                                                                                            // int fields: misses, then hits.
                                                                                                                            final int sortMeta = input.readShort();
                                                                                                                            if (sortMeta >= 0) {
                                                                                                                                final CounterRecord sort = new CounterRecord();
                                                                                                                                readExtras(input, sort);


                                                                                                                                int sortIdx = sortMeta;
                                                                                                                                if (sortIdx-- != 0) {

                                                                                                                                    final int misses = input.readInt();
                                                                                                                                    sort.setMisses(misses);


                                                                                                                                    if (sortIdx-- != 0) {

                                                                                                                                        final int hits = input.readInt();
                                                                                                                                        sort.setHits(hits);
                                                                                                                                    }
                                                                                                                                    // A sort count of 3 leaves 1 after the two tests and
                                                                                                                                    // throws.
                                                                                                                                    if (sortIdx > 0) {
                                                                                                                                        throw new IOException("Invalid data, too many fields");
                                                                                                                                    }

                                                                                                                                }
                                                                                                                                record.setSort(sort);
                                                                                                                            }


                                                                                                                            if (remaining-- != 0) {

                                                                                                                                // Count for the last root field, the MetricRecord
                                                                                                                                // that readColumnStats reads.
                                                                                                                                final int scrollMeta = input.readShort();
                                                                                                                                if (scrollMeta >= 0) {
                                                                                                                                    final MetricRecord scroll = new MetricRecord();
                                                                                                                                    record.setScroll(readColumnStats(input, scroll, scrollMeta));

                                                                                                                                }
                                                                                                                                // The root's extra-field check sits in the innermost
                                                                                                                                // block, so it runs only after all thirty-one fields
                                                                                                                                // have been read. A count of 32 leaves 1 and throws;
                                                                                                                                // any count of 31 or less stops earlier and never
                                                                                                                                // reaches this check.
                                                                                                                                if (remaining > 0) {
                                                                                                                                    throw new IOException("Invalid data, too many fields");
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the caller's record; read ignores the return value and relies on the setters.
        return record;
    }

    /**
     * Writes a Settings2 as a short count of 31, its extras section and all thirty-one fields,
     * with every nested record written inline in the layout the readers expect: short count,
     * extras, fields. Every row is written on every call. A null nested record, list or map is
     * written as its -1 marker, never by leaving the row out. The row order here defines what
     * every reader in this class expects.
     */
    private static void writeTableMeta(DataOutputStream output, Settings2 record) throws IOException {
        // A null record becomes a single short -1 with no extras section, the same marker used
        // below for every null nested record.
        if (record == null) {
            output.writeShort(-1);
            return;
        }


        // Must equal the number of rows written below and the number of fields readTableMeta
        // knows. If a row were added without raising this value, its bytes would be left for the
        // reader to misread as whatever it expects next.
        int tableMetaLen = 31;

        // The count comes before the extras section. For a Settings2 whose nested records and
        // collections are all null, the bytes are: short 31, extras, then the scalars and strings,
        // with each null record as a two-byte -1 and each null list or map as a four-byte -1.
        output.writeShort(tableMetaLen);
        writeExtras(output, record);


        // write row 0
        final long timeout = record.getTimeout();
        output.writeLong(timeout);


        // write row 1
        final String name = record.getName();
        writeString(output, name);


        // write row 2
        final Header2 header = record.getHeader();
        // Nested records repeat the root's pattern: a null reference writes only the short -1, and
        // a present one writes its constant count, its extras and every row.
        if (header == null) {
            output.writeShort(-1);
        } else {

            // Eight rows follow, matching the eight Header2 fields that readTableMeta decodes.
            int headerLen = 8;

            output.writeShort(headerLen);
            writeExtras(output, header);


            // write row 0
            final List<String> tags = header.getTags();
            if (tags != null) {
                // A list is written as an int size followed by its elements; a null list writes
                // the int -1 instead.
                output.writeInt(tags.size());
                for (String tagsItem : tags) {
                    writeString(output, tagsItem);
                }
            } else {
                // 0xFFFFFFFF is the int -1, so readers see a negative length and leave the field
                // unset. An empty list writes 0 and comes back as an empty list.
                output.writeInt(0xFFFFFFFF);
            }


            // write row 1
            final String host = header.getHost();
            writeString(output, host);


            // write row 2
            final long version = header.getVersion();
            output.writeLong(version);


            // write row 3
            final String region = header.getRegion();
            writeString(output, region);


            // write row 4
            final String path = header.getPath();
            writeString(output, path);


            // write row 5
            final String label = header.getLabel();
            writeString(output, label);


            // write row 6
            final Map<String, String> attributes = header.getAttributes();
            if (attributes != null) {
                output.writeInt(attributes.size());
                // Entries go out in the map's own iteration order, key then value. The reader
                // rebuilds a HashMap, so that order is not kept after a round trip.
                for (Map.Entry<String, String> attributesEntry : attributes.entrySet()) {
                    writeString(output, attributesEntry.getKey());
                    writeString(output, attributesEntry.getValue());
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 7
            final int priority = header.getPriority();
            output.writeInt(priority);
        }


        // write row 3
        final long deadline = record.getDeadline();
        output.writeLong(deadline);


        // write row 4
        final int retries = record.getRetries();
        output.writeInt(retries);


        // write row 5
        final int pageNumber = record.getPageNumber();
        output.writeInt(pageNumber);


        // write row 6
        final int columns = record.getColumns();
        output.writeInt(columns);


        // write row 7
        final long limit = record.getLimit();
        output.writeLong(limit);


        // write row 8
        final String title = record.getTitle();
        writeString(output, title);


        // write row 9
        final SyncRequest layout = record.getLayout();
        // The SyncRequest layout block has fifteen rows and is read back by readColumn.
        if (layout == null) {
            output.writeShort(-1);
        } else {

            int layoutLen = 15;

            output.writeShort(layoutLen);
            writeExtras(output, layout);


            // write row 0
            final boolean enabled = layout.isEnabled();
            output.writeBoolean(enabled);


            // write row 1
            final ThreeStringRecord layoutHeader = layout.getHeader();
            // The ThreeStringRecord is written third, first, second, to match the reader.
            if (layoutHeader == null) {
                output.writeShort(-1);
            } else {

                int layoutHeaderLen = 3;

                output.writeShort(layoutHeaderLen);
                writeExtras(output, layoutHeader);


                // write row 0
                final String third = layoutHeader.getThird();
                writeString(output, third);


                // write row 1
                final String first = layoutHeader.getFirst();
                writeString(output, first);


                // write row 2
                final String second = layoutHeader.getSecond();
                writeString(output, second);
            }


            // write row 2
            final FiveStringRecord body = layout.getBody();
            // The FiveStringRecord is written in the order fifth, third, first, second, fourth.
            if (body == null) {
                output.writeShort(-1);
            } else {

                int bodyLen = 5;

                output.writeShort(bodyLen);
                writeExtras(output, body);


                // write row 0
                final String fifth = body.getFifth();
                writeString(output, fifth);


                // write row 1
                final String third = body.getThird();
                writeString(output, third);


                // write row 2
                final String first = body.getFirst();
                writeString(output, first);


                // write row 3
                final String second = body.getSecond();
                writeString(output, second);


                // write row 4
                final String fourth = body.getFourth();
                writeString(output, fourth);
            }


            // write row 3
            final String version = layout.getVersion();
            writeString(output, version);


            // write row 4
            final ConnectionType platform = layout.getPlatform();
            // The platform enum is written by writeEnum and read back by readEnum as a
            // ConnectionType.
            writeEnum(output, platform);


            // write row 5
            final Map<String, String> labels = layout.getLabels();
            if (labels != null) {
                output.writeInt(labels.size());
                for (Map.Entry<String, String> labelsEntry : labels.entrySet()) {
                    writeString(output, labelsEntry.getKey());
                    writeString(output, labelsEntry.getValue());
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 6
            final SessionInfo session = layout.getSession();
            // The SessionInfo block has seven rows and is read back by readSequence.
            if (session == null) {
                output.writeShort(-1);
            } else {

                int sessionLen = 7;

                output.writeShort(sessionLen);
                writeExtras(output, session);


                // write row 0
                final long endTime = session.getEndTime();
                output.writeLong(endTime);


                // write row 1
                final String token = session.getToken();
                writeString(output, token);


                // write row 2
                final String region = session.getRegion();
                writeString(output, region);


                // write row 3
                final boolean active = session.isActive();
                output.writeBoolean(active);


                // write row 4
                final long sessionId = session.getSessionId();
                output.writeLong(sessionId);


                // write row 5
                final List<String> tags = session.getTags();
                if (tags != null) {
                    output.writeInt(tags.size());
                    for (String tagsItem : tags) {
                        writeString(output, tagsItem);
                    }
                } else {
                    output.writeInt(0xFFFFFFFF);
                }


                // write row 6
                final long startTime = session.getStartTime();
                output.writeLong(startTime);
            }


            // write row 7
            final String layoutTitle = layout.getTitle();
            writeString(output, layoutTitle);


            // write row 8
            final String subtitle = layout.getSubtitle();
            writeString(output, subtitle);


            // write row 9
            final StringRecordFive details = layout.getDetails();
            // The StringRecordFive is written slot1, slot0, slot2, slot3, slot4.
            if (details == null) {
                output.writeShort(-1);
            } else {

                int detailsLen = 5;

                output.writeShort(detailsLen);
                writeExtras(output, details);


                // write row 0
                final String slot1 = details.getSlot1();
                writeString(output, slot1);


                // write row 1
                final String slot0 = details.getSlot0();
                writeString(output, slot0);


                // write row 2
                final String slot2 = details.getSlot2();
                writeString(output, slot2);


                // write row 3
                final String slot3 = details.getSlot3();
                writeString(output, slot3);


                // write row 4
                final String slot4 = details.getSlot4();
                writeString(output, slot4);
            }


            // write row 10
            final String locale = layout.getLocale();
            writeString(output, locale);


            // write row 11
            final String token = layout.getToken();
            writeString(output, token);


            // write row 12
            final UrlParts settings = layout.getSettings();
            // The UrlParts is written fragment, path, host, query.
            if (settings == null) {
                output.writeShort(-1);
            } else {

                int settingsLen = 4;

                output.writeShort(settingsLen);
                writeExtras(output, settings);


                // write row 0
                final String fragment = settings.getFragment();
                writeString(output, fragment);


                // write row 1
                final String path = settings.getPath();
                writeString(output, path);


                // write row 2
                final String host = settings.getHost();
                writeString(output, host);


                // write row 3
                final String query = settings.getQuery();
                writeString(output, query);
            }


            // write row 13
            final RankedItem device = layout.getDevice();
            if (device == null) {
                output.writeShort(-1);
            } else {

                int deviceLen = 4;

                output.writeShort(deviceLen);
                writeExtras(output, device);


                // write row 0
                final float weight = device.getWeight();
                // writeFloat stores the 4-byte IEEE 754 bits from Float.floatToIntBits, which
                // readFloat turns back into a float.
                output.writeFloat(weight);


                // write row 1
                final DeviceType payload = device.getPayload();
                writeEnum(output, payload);


                // write row 2
                final int priority = device.getPriority();
                output.writeInt(priority);


                // write row 3
                final int rank = device.getRank();
                output.writeInt(rank);
            }


            // write row 14
            final String userAgent = layout.getUserAgent();
            writeString(output, userAgent);
        }


        // write row 10
        final ItemBatch filter = record.getFilter();
        // The ItemBatch filter has two rows, ids then items, and is read back by readGroupSet.
        if (filter == null) {
            output.writeShort(-1);
        } else {

            int filterLen = 2;

            output.writeShort(filterLen);
            writeExtras(output, filter);


            // write row 0
            final List<Long> ids = filter.getIds();
            if (ids != null) {
                output.writeInt(ids.size());
                for (Long idsItem : ids) {
                    // Each Long is unboxed for writeLong, so a null element throws
                    // NullPointerException after the list size has already been written.
                    output.writeLong(idsItem);
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 1
            final List<LongMapRecord> items = filter.getItems();
            if (items != null) {
                output.writeInt(items.size());
                for (LongMapRecord itemsEntry : items) {
                    // A null list element becomes a short -1. readGroupSet then skips it, so the
                    // list read back is one element shorter for each null.
                    if (itemsEntry == null) {
                        output.writeShort(-1);
                        continue;
                    }

                    // LongMapRecord has one row, its counters map.
                    int itemsEntryLen = 1;

                    output.writeShort(itemsEntryLen);
                    writeExtras(output, itemsEntry);


                    // write row 0
                    final Map<String, Long> counters = itemsEntry.getCounters();
                    if (counters != null) {
                        output.writeInt(counters.size());
                        for (Map.Entry<String, Long> countersEntry : counters.entrySet()) {
                            writeString(output, countersEntry.getKey());
                            // Each value is unboxed for writeLong, so a null value in counters
                            // throws NullPointerException.
                            output.writeLong(countersEntry.getValue());
                        }
                    } else {
                        output.writeInt(0xFFFFFFFF);
                    }
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }
        }


        // write row 11
        final SyncState search = record.getSearch();
        if (search == null) {
            output.writeShort(-1);
        } else {

            int searchLen = 3;

            output.writeShort(searchLen);
            writeExtras(output, search);


            // write row 0
            final List<EventRecord> events = search.getEvents();
            if (events != null) {
                output.writeInt(events.size());
                for (EventRecord eventsEntry : events) {
                    // Null events are written as -1 and dropped on read, just like null items
                    // above.
                    if (eventsEntry == null) {
                        output.writeShort(-1);
                        continue;
                    }

                    int eventsEntryLen = 3;

                    output.writeShort(eventsEntryLen);
                    writeExtras(output, eventsEntry);


                    // write row 0
                    final Map<String, String> attributes = eventsEntry.getAttributes();
                    if (attributes != null) {
                        output.writeInt(attributes.size());
                        for (Map.Entry<String, String> attributesEntry : attributes.entrySet()) {
                            writeString(output, attributesEntry.getKey());
                            writeString(output, attributesEntry.getValue());
                        }
                    } else {
                        output.writeInt(0xFFFFFFFF);
                    }


                    // write row 1
                    final String eventName = eventsEntry.getName();
                    writeString(output, eventName);


                    // write row 2
                    final long timestamp = eventsEntry.getTimestamp();
                    output.writeLong(timestamp);
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 1
            final List<TaskRecord> tasks = search.getTasks();
            if (tasks != null) {
                output.writeInt(tasks.size());
                for (TaskRecord tasksEntry : tasks) {
                    if (tasksEntry == null) {
                        output.writeShort(-1);
                        continue;
                    }

                    // Ten task rows, matching the inline task decoder in readPartitionSet.
                    int tasksEntryLen = 10;

                    output.writeShort(tasksEntryLen);
                    writeExtras(output, tasksEntry);


                    // write row 0
                    final long createdAt = tasksEntry.getCreatedAt();
                    output.writeLong(createdAt);


                    // write row 1
                    final String note = tasksEntry.getNote();
                    writeString(output, note);


                    // write row 2
                    final String taskName = tasksEntry.getName();
                    writeString(output, taskName);


                    // write row 3
                    final long finishedAt = tasksEntry.getFinishedAt();
                    output.writeLong(finishedAt);


                    // write row 4
                    final String owner = tasksEntry.getOwner();
                    writeString(output, owner);


                    // write row 5
                    final long priority = tasksEntry.getPriority();
                    // Priority is written here as an 8-byte long, matching the readLong for tasks
                    // in readPartitionSet.
                    output.writeLong(priority);


                    // write row 6
                    final long retryCount = tasksEntry.getRetryCount();
                    output.writeLong(retryCount);


                    // write row 7
                    final long updatedAt = tasksEntry.getUpdatedAt();
                    output.writeLong(updatedAt);


                    // write row 8
                    final long startedAt = tasksEntry.getStartedAt();
                    output.writeLong(startedAt);


                    // write row 9
                    final JobStatus status = tasksEntry.getStatus();
                    writeEnum(output, status);
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 2
            final Map<String, Batch> values = search.getValues();
            if (values != null) {
                output.writeInt(values.size());
                for (Map.Entry<String, Batch> valuesEntry : values.entrySet()) {
                    // The key comes first, then either -1 for a null Batch or the Batch itself.
                    // readPartitionSet reads the key before the count, so a null value loses its
                    // key on read.
                    writeString(output, valuesEntry.getKey());
                    final Batch value = valuesEntry.getValue();
                    if (value == null) {
                        output.writeShort(-1);
                        continue;
                    }

                    // A Batch has three rows: ids, timestamp, name.
                    int valueLen = 3;

                    output.writeShort(valueLen);
                    writeExtras(output, value);


                    // write row 0
                    final List<Long> ids = value.getIds();
                    if (ids != null) {
                        output.writeInt(ids.size());
                        for (Long idsItem : ids) {
                            output.writeLong(idsItem);
                        }
                    } else {
                        output.writeInt(0xFFFFFFFF);
                    }


                    // write row 1
                    final long timestamp = value.getTimestamp();
                    output.writeLong(timestamp);


                    // write row 2
                    final String valueName = value.getName();
                    writeString(output, valueName);
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }
        }


        // write row 12
        final String label = record.getLabel();
        writeString(output, label);


        // write row 13
        final int pageCount = record.getPageCount();
        output.writeInt(pageCount);


        // write row 14
        final StringRecordSix options = record.getOptions();
        // The StringRecordSix is written slot0, slot1, slot5, slot3, slot4, slot2, the same order
        // readTableMeta uses.
        if (options == null) {
            output.writeShort(-1);
        } else {

            int optionsLen = 6;

            output.writeShort(optionsLen);
            writeExtras(output, options);


            // write row 0
            final String slot0 = options.getSlot0();
            writeString(output, slot0);


            // write row 1
            final String slot1 = options.getSlot1();
            writeString(output, slot1);


            // write row 2
            final String slot5 = options.getSlot5();
            writeString(output, slot5);


            // write row 3
            final String slot3 = options.getSlot3();
            writeString(output, slot3);


            // write row 4
            final String slot4 = options.getSlot4();
            writeString(output, slot4);


            // write row 5
            final String slot2 = options.getSlot2();
            writeString(output, slot2);
        }


        // write row 15
        final List<String> tags = record.getTags();
        // The root's tag list; the int -1 is written when it is null.
        if (tags != null) {
            output.writeInt(tags.size());
            for (String tagsItem : tags) {
                writeString(output, tagsItem);
            }
        } else {
            output.writeInt(0xFFFFFFFF);
        }


        // write row 16
        final long offset = record.getOffset();
        output.writeLong(offset);


        // write row 17
        final boolean enabled = record.isEnabled();
        output.writeBoolean(enabled);


        // write row 18
        final String code = record.getCode();
        writeString(output, code);


        // write row 19
        final Counters window = record.getWindow();
        // The Counters window has three rows (weights map, total, count) and is read back by
        // readIndexInfo.
        if (window == null) {
            output.writeShort(-1);
        } else {

            int windowLen = 3;

            output.writeShort(windowLen);
            writeExtras(output, window);


            // write row 0
            final Map<String, Integer> weights = window.getWeights();
            if (weights != null) {
                output.writeInt(weights.size());
                for (Map.Entry<String, Integer> weightsEntry : weights.entrySet()) {
                    writeString(output, weightsEntry.getKey());
                    // Each Integer value is unboxed for writeInt, so a null value throws
                    // NullPointerException.
                    output.writeInt(weightsEntry.getValue());
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 1
            final int total = window.getTotal();
            output.writeInt(total);


            // write row 2
            final int count = window.getCount();
            output.writeInt(count);
        }


        // write row 20
        final TimeSpan cursor = record.getCursor();
        // The TimeSpan is written seconds, hours, minutes.
        if (cursor == null) {
            output.writeShort(-1);
        } else {

            int cursorLen = 3;

            output.writeShort(cursorLen);
            writeExtras(output, cursor);


            // write row 0
            final int seconds = cursor.getSeconds();
            output.writeInt(seconds);


            // write row 1
            final int hours = cursor.getHours();
            output.writeInt(hours);


            // write row 2
            final int minutes = cursor.getMinutes();
            output.writeInt(minutes);
        }


        // write row 21
        final SizeHolder anchor = record.getAnchor();
        // A SizeHolder has one row, the Dimensions record, which carries its own count or -1.
        if (anchor == null) {
            output.writeShort(-1);
        } else {

            int anchorLen = 1;

            output.writeShort(anchorLen);
            writeExtras(output, anchor);


            // write row 0
            final Dimensions size = anchor.getSize();
            if (size == null) {
                output.writeShort(-1);
            } else {

                // Dimensions has three rows: depth, height, width.
                int sizeLen = 3;

                output.writeShort(sizeLen);
                writeExtras(output, size);


                // write row 0
                final int depth = size.getDepth();
                output.writeInt(depth);


                // write row 1
                final int height = size.getHeight();
                output.writeInt(height);


                // write row 2
                final int width = size.getWidth();
                output.writeInt(width);
            }
        }


        // write row 22
        final String query = record.getQuery();
        writeString(output, query);


        // write row 23
        final Metadata style = record.getStyle();
        // Metadata has seventeen rows: fifteen strings plus the updatedAt and createdAt longs at
        // rows 8 and 10.
        if (style == null) {
            output.writeShort(-1);
        } else {

            int styleLen = 17;

            output.writeShort(styleLen);
            writeExtras(output, style);


            // write row 0
            final String category = style.getCategory();
            writeString(output, category);


            // write row 1
            final String version = style.getVersion();
            writeString(output, version);


            // write row 2
            final String styleTitle = style.getTitle();
            writeString(output, styleTitle);


            // write row 3
            final String author = style.getAuthor();
            writeString(output, author);


            // write row 4
            final String owner = style.getOwner();
            writeString(output, owner);


            // write row 5
            final String styleLabel = style.getLabel();
            writeString(output, styleLabel);


            // write row 6
            final String description = style.getDescription();
            writeString(output, description);


            // write row 7
            final String url = style.getUrl();
            writeString(output, url);


            // write row 8
            final long updatedAt = style.getUpdatedAt();
            output.writeLong(updatedAt);


            // write row 9
            final String source = style.getSource();
            writeString(output, source);


            // write row 10
            final long createdAt = style.getCreatedAt();
            output.writeLong(createdAt);


            // write row 11
            final String comment = style.getComment();
            writeString(output, comment);


            // write row 12
            final String note = style.getNote();
            writeString(output, note);


            // write row 13
            final String styleCode = style.getCode();
            writeString(output, styleCode);


            // write row 14
            final String tag = style.getTag();
            writeString(output, tag);


            // write row 15
            final String region = style.getRegion();
            writeString(output, region);


            // write row 16
            final String styleName = style.getName();
            writeString(output, styleName);
        }


        // write row 24
        final long size = record.getSize();
        output.writeLong(size);


        // write row 25
        final boolean visible = record.isVisible();
        output.writeBoolean(visible);


        // write row 26
        final RetryConfig range = record.getRange();
        // The RetryConfig has four rows: the origin Tally, label, limit, retries.
        if (range == null) {
            output.writeShort(-1);
        } else {

            int rangeLen = 4;

            output.writeShort(rangeLen);
            writeExtras(output, range);


            // write row 0
            final Tally origin = range.getOrigin();
            // The Tally is written as two ints. A null origin writes -1, but the range's row 0
            // still counts as written.
            if (origin == null) {
                output.writeShort(-1);
            } else {

                int originLen = 2;

                output.writeShort(originLen);
                writeExtras(output, origin);


                // write row 0
                final int first = origin.getFirst();
                output.writeInt(first);


                // write row 1
                final int second = origin.getSecond();
                output.writeInt(second);
            }


            // write row 1
            final String date = range.getLabel();
            writeString(output, date);


            // write row 2
            final int rangeLimit = range.getLimit();
            output.writeInt(rangeLimit);


            // write row 3
            final int rangeRetries = range.getRetries();
            output.writeInt(rangeRetries);
        }


        // write row 27
        final Map<String, String> extras = record.getExtras();
        // Row 27 is read back by readTableMeta into setExtras; its entries go out in the map's
        // iteration order.
        if (extras != null) {
            output.writeInt(extras.size());
            for (Map.Entry<String, String> extrasEntry : extras.entrySet()) {
                writeString(output, extrasEntry.getKey());
                writeString(output, extrasEntry.getValue());
            }
        } else {
            output.writeInt(0xFFFFFFFF);
        }


        // write row 28
        final ProfileRecord border = record.getBorder();
        // The ProfileRecord has nine rows, with the two booleans at rows 1 and 3.
        if (border == null) {
            output.writeShort(-1);
        } else {

            int borderLen = 9;

            output.writeShort(borderLen);
            writeExtras(output, border);


            // write row 0
            final int score = border.getScore();
            output.writeInt(score);


            // write row 1
            final boolean borderEnabled = border.isEnabled();
            output.writeBoolean(borderEnabled);


            // write row 2
            final String subtitle = border.getSubtitle();
            writeString(output, subtitle);


            // write row 3
            final boolean borderVisible = border.isVisible();
            output.writeBoolean(borderVisible);


            // write row 4
            final String imageUrl = border.getImageUrl();
            writeString(output, imageUrl);


            // write row 5
            final String url = border.getUrl();
            writeString(output, url);


            // write row 6
            final String author = border.getAuthor();
            writeString(output, author);


            // write row 7
            final String borderTitle = border.getTitle();
            writeString(output, borderTitle);


            // write row 8
            final String borderLabel = border.getLabel();
            writeString(output, borderLabel);
        }


        // write row 29
        final CounterRecord sort = record.getSort();
        // The CounterRecord is written misses, then hits.
        if (sort == null) {
            output.writeShort(-1);
        } else {

            int sortLen = 2;

            output.writeShort(sortLen);
            writeExtras(output, sort);


            // write row 0
            final int misses = sort.getMisses();
            output.writeInt(misses);


            // write row 1
            final int hits = sort.getHits();
            output.writeInt(hits);
        }


        // write row 30
        final MetricRecord scroll = record.getScroll();
        // The MetricRecord block is read back by readColumnStats; the locals category, version and
        // favorite carry the weights, the total and the counts.
        if (scroll == null) {
            output.writeShort(-1);
        } else {

            int scrollLen = 3;

            output.writeShort(scrollLen);
            writeExtras(output, scroll);


            // write row 0
            final Map<String, Integer> category = scroll.getWeights();
            if (category != null) {
                output.writeInt(category.size());
                for (Map.Entry<String, Integer> categoryEntry : category.entrySet()) {
                    writeString(output, categoryEntry.getKey());
                    output.writeInt(categoryEntry.getValue());
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }


            // write row 1
            final int version = scroll.getTotal();
            output.writeInt(version);


            // write row 2
            final Map<String, Integer> favorite = scroll.getCounts();
            if (favorite != null) {
                output.writeInt(favorite.size());
                for (Map.Entry<String, Integer> favoriteEntry : favorite.entrySet()) {
                    writeString(output, favoriteEntry.getKey());
                    output.writeInt(favoriteEntry.getValue());
                }
            } else {
                output.writeInt(0xFFFFFFFF);
            }
        }
    }

    /**
     * Fills an ItemBatch from up to two fields: a list of raw longs, then a list of LongMapRecord.
     * Each element of the second list carries its own short count and is passed to readBucketMap.
     * readTableMeta calls this for the filter field and stores the returned instance.
     */
    private static ItemBatch readGroupSet(DataInputStream input, ItemBatch record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            final int idsLen = input.readInt();
            if (idsLen >= 0) {
                final List<Long> ids = new ArrayList<Long>();
                for (int idsIdx = idsLen - 1; idsIdx >= 0; idsIdx--) {
                    ids.add(input.readLong());
                }
                record.setIds(ids);
            }


            if (remaining-- != 0) {

                final int itemsLen = input.readInt();
                if (itemsLen >= 0) {
                    final List<LongMapRecord> items = new ArrayList<LongMapRecord>();
                    for (int itemsIdx = itemsLen - 1; itemsIdx >= 0; itemsIdx--) {
                        // A negative element count, written for a null element, drops that element
                        // from the rebuilt list.
                        final int itemsEntryMeta = input.readShort();
                        if (itemsEntryMeta >= 0) {
                            final LongMapRecord itemsEntry = new LongMapRecord();
                            items.add(readBucketMap(input, itemsEntry, itemsEntryMeta));

                        }
                    }
                    record.setItems(items);
                }
                // This check is nested inside the second field's block, so it runs only after both
                // fields were read; a count of 3 leaves 1 and throws.
                if (remaining > 0) {
                    throw new IOException("Invalid data, too many fields");
                }
            }
        }
        return record;
    }

    /**
     * Fills an EventRecord from up to three fields, after its extras section: an attributes map
     * from String to String, a name and a long timestamp. readPartitionSet calls it for each
     * non-null element of the events list.
     */
    private static EventRecord readPartition(DataInputStream input, EventRecord record, int remaining) throws IOException {
        readExtras(input, record);


        if (remaining-- != 0) {

            final int attributesLen = input.readInt();
            if (attributesLen >= 0) {
                final Map<String, String> attributes = new HashMap<String, String>();
                for (int attributesIdx = attributesLen - 1; attributesIdx >= 0; attributesIdx--) {
                    // The key is read before the value, left to right; a repeated key keeps its
                    // last value.
                    attributes.put(readString(input), readString(input));
                }
                record.setAttributes(attributes);
            }


            if (remaining-- != 0) {

                final String name = readString(input);
                record.setName(name);


                if (remaining-- != 0) {

                    // timestamp is the only fixed-width field in an event.
                    final long timestamp = input.readLong();
                    record.setTimestamp(timestamp);
                }
            }
            // An event count of 4 leaves 1 after the three tests and throws.
            if (remaining > 0) {
                throw new IOException("Invalid data, too many fields");
            }

        }
        return record;
    }
}
