/*
 * Rebuilds the adapter's rows each time the history manager reports its entries. Entries are split
 * into day sections, and each section opens with a today, yesterday or dated header. The day walk
 * only moves backward, so entries are expected newest first. Within a section, entries with the
 * same host key merge into a HistoryGroup that takes the row of the first such entry. Each
 * expanded group then gets its children inserted after it, and the adapter is notified.
 */
package unnamed;

import com.opera.android.op.HistoryEntry;
import com.opera.android.op.HistoryEntryList;
import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpHistoryArguments;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HistoryLoadCallback extends OpCallback {

    final HistoryAdapter adapter;

    HistoryLoadCallback(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void Run(OpArguments args) {
        OpHistoryArguments input = (OpHistoryArguments) args;
        HistoryEntryList history = input.getEntries();

        int headerCount = 0;
        List<HistoryItem> subitems = new ArrayList<HistoryItem>();

        // The cutoff starts at the next local midnight. At 15:00 on some day it is 00:00 of the
        // following day, so the first entry from today sets day to 0.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        long timeCutoff = calendar.getTimeInMillis();
        // Counts days back from today; -1 until the first entry is seen.
        int day = -1;

        for (HistoryEntry entry : history) {
            HistoryEntryItem item = new HistoryEntryItem(adapter, (int) entry.getId(),
                    entry.getVisitTime().ToJavaTime(), entry.getTitle(), entry.getUrl().spec());
            adapter.entriesById.append((int) entry.getId(), item);
            // Each crossed midnight steps the cutoff back one day. Starting fresh, an entry from
            // three days ago leaves day at 3, with the calendar on that day's midnight, and forces
            // a new section.
            if (item.visitTime < timeCutoff) {
                while (item.visitTime < timeCutoff) {
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    timeCutoff = calendar.getTimeInMillis();
                    day++;
                }
                subitems = null;
            }
            if (subitems == null) {
                // Section lists are reused in order and cleared; a new list is added only when
                // this load has more days than the previous one.
                if (headerCount >= adapter.sections.size()) {
                    subitems = new ArrayList<HistoryItem>();
                    adapter.sections.add(subitems);
                } else {
                    subitems = adapter.sections.get(headerCount);
                    subitems.clear();
                }
                headerCount++;

                // Day 0 gets the today label and day 1 the yesterday label. Older days get the
                // date of the calendar's current midnight.
                String label = day == 0 ? adapter.todayLabel
                        : day == 1 ? adapter.yesterdayLabel
                        : HistoryAdapter.DATE_FORMAT.format(calendar.getTime());
                subitems.add(new HistoryHeaderItem(label));
            }
            subitems.add(item);
        }
        // Drops section lists left over from an earlier load that had more days.
        if (headerCount < adapter.sections.size()) {
            adapter.sections.subList(headerCount, adapter.sections.size()).clear();
        }

        // Maps each key to its first entry or its group, and is cleared per section so grouping
        // never spans two days.
        Map<String, HistoryItem> entries = new HashMap<String, HistoryItem>();

        adapter.items.clear();
        for (int i = 0; i < adapter.sections.size(); i++) {
            List<HistoryItem> rows = adapter.sections.get(i);
            entries.clear();

            for (HistoryItem state : rows) {
                // Sections hold only headers and entries, so this clears each entry's old group
                // link; groups are always created anew below.
                state.reset();
                String searchKey = state.getKey();
                // Headers have null keys and always keep their own row.
                if (searchKey == null) {
                    adapter.items.add(state);
                    continue;
                }

                HistoryItem existing = entries.get(searchKey);
                if (existing == null) {
                    adapter.items.add(state);
                    entries.put(searchKey, state);
                    continue;
                }

                if (existing instanceof HistoryGroup) {
                    HistoryGroup group = (HistoryGroup) existing;
                    group.addChild(state);
                } else {
                    // A key seen a second time creates a group that takes the first entry's row.
                    // For example, rows [header, a.com 10:00] plus a.com 09:00 become [header,
                    // group a.com with 2 children].
                    HistoryGroup newGroup = new HistoryGroup(searchKey, i);
                    newGroup.addChild(existing);
                    newGroup.addChild(state);
                    entries.put(searchKey, newGroup);
                    // Expansion carries over a reload only through expandedGroupIds, checked once
                    // when the group is created.
                    if (adapter.expandedGroupIds.contains(newGroup.getId())) {
                        newGroup.expanded = true;
                    }
                    int index = adapter.items.indexOf(existing);
                    adapter.items.set(index, newGroup);
                }
            }
        }

        // Children are inserted right after an expanded group and then skipped. An expanded group
        // at index 2 with 3 children puts them at 3 to 5, and the loop resumes at 6.
        for (int i = 0; i < adapter.items.size(); i++) {
            HistoryItem items = adapter.items.get(i);
            if (!(items instanceof HistoryGroup)) {
                continue;
            }
            HistoryGroup group = (HistoryGroup) items;
            if (!group.expanded) {
                continue;
            }
            adapter.items.addAll(i + 1, group.children);
            i += group.children.size();
        }

        adapter.notifyDataSetChanged();
    }

}
