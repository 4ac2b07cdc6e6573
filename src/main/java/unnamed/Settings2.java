/*
 * Stores 31 indexed values on a BinaryRecord: strings, longs, ints, booleans, a string map, a
 * string list, a nested Header2 and several other nested record types. Typed setters write by
 * index through setField, setLong, setInt or setBoolean, and getters read back through getField.
 * Each nested field except the header also has a mutable accessor that creates and stores an empty
 * instance on first use. mergeFrom folds another Settings2 into this one with a rule for each
 * field: keep its own value, sum, merge the nested record or overlay the map. copyTo writes a
 * subset of fields into another instance, and onPrepare passes four indices to requireField.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Settings2 extends BinaryRecord {
    private static int schemaVersion = -749179106;

    /**
     * Registers defaults for all 31 indices, 0 to 30. Only timeout, deadline, retries and size (2,
     * 3, 4 and 8) get -1 as the second argument and a zero default value. These are also the
     * fields whose setters pass -1, and the four that onPrepare hands to requireField.
     */
    public Settings2() {
        super(-1);
        putDefault(0, 0, true, null);
        putDefault(1, 0, false, null);
        putDefault(2, -1, true, Long.valueOf(0L));
        putDefault(3, -1, true, Long.valueOf(0L));
        putDefault(4, -1, true, Integer.valueOf(0));
        putDefault(5, 0, true, null);
        putDefault(6, 0, true, null);
        putDefault(7, 0, false, null);
        putDefault(8, -1, true, Long.valueOf(0L));
        putDefault(9, 0, true, null);
        putDefault(10, 0, false, null);
        putDefault(11, 0, false, null);
        putDefault(12, 0, false, null);
        putDefault(13, 0, false, null);
        putDefault(14, 0, false, null);
        putDefault(15, 0, false, null);
        putDefault(16, 0, false, null);
        putDefault(17, 0, false, null);
        putDefault(18, 0, false, null);
        putDefault(19, 0, false, null);
        putDefault(20, 0, false, null);
        putDefault(21, 0, false, null);
        putDefault(22, 0, false, null);
        putDefault(23, 0, false, null);
        putDefault(24, 0, false, null);
        putDefault(25, 0, false, null);
        putDefault(26, 0, false, null);
        putDefault(27, 0, false, null);
        putDefault(28, 0, false, null);
        putDefault(29, 0, false, null);
        putDefault(30, 0, false, null);
    }

    public final void setName(String name) {
        setField(0, ((name == null) ? 0 : 1), name);
    }
    /**
     * Merge rule for the name, protected and non-final so a subclass may replace it. It returns
     * ownName unless only otherName is set. Example: ("a", null) gives "a", ("a", "b") gives "b",
     * and (null, null) gives null, in which case mergeFrom leaves field 0 alone.
     */
    protected String mergeName(String otherName, String ownName) {
        return (((otherName != null) && (ownName == null)) ? otherName : ownName);
    }

    public final String getName() {
        return (String) getField(0);
    }


    public final void setHeader(Header2 header) {
        setField(1, ((header == null) ? 0 : 1), header);
    }


    public final Header2 getHeader() {
        return (Header2) getField(1);
    }


    /**
     * Passes -1, not the 1 used by the other primitive setters, matching the -1 registered for
     * index 2; setDeadline, setRetries and setSize do the same, as do the matching writes in
     * mergeFrom and copyTo.
     */
    public final void setTimeout(long timeout) {
        setLong(2, -1, timeout);
    }

    /**
     * Returns 0 when getField gives null, so an unset timeout and a zero timeout read the same.
     */
    public final long getTimeout() {
        Long timeout = (Long) getField(2);
        return ((timeout != null) ? timeout : 0L);
    }
    /**
     * mergeFrom passes other's value first and this record's second. The result is null only when
     * both are null; otherwise it is the sum or the single non-null value. Example: 100 and 50
     * give 150; 100 and null give 100. Long addition wraps on overflow.
     */
    protected Long sumTimeout(Long first, Long second) {
        if (first != null) {
            if (second == null) {
                second = first;
            } else {
                second = (first + second);
            }
        }
        return second;
    }

    public final void setDeadline(long deadline) {
        setLong(3, -1, deadline);
    }

    public final long getDeadline() {
        Long deadline = (Long) getField(3);
        return ((deadline != null) ? deadline : 0L);
    }
    /**
     * Same rule as sumTimeout, in a separate protected method so the deadline rule can be
     * overridden without changing the timeout rule.
     */
    protected Long sumDeadline(Long first, Long second) {
        if (first != null) {
            if (second == null) {
                second = first;
            } else {
                second = (first + second);
            }
        }
        return second;
    }

    public final void setRetries(int retries) {
        setInt(4, -1, retries);
    }

    public final int getRetries() {
        Integer retries = (Integer) getField(4);
        return ((retries != null) ? retries : 0);
    }

    /**
     * Passes 0 for null and 1 otherwise, like every object setter in this class.
     */
    public final void setLayout(SyncRequest layout) {
        setField(5, ((layout == null) ? 0 : 1), layout);
    }

    public final SyncRequest getLayout() {
        return (SyncRequest) getField(5);
    }

    /**
     * When no SyncRequest is set, creates an empty one and stores it, so callers can edit in place. The
     * value is read back after setField so the caller holds the instance the record keeps. Every
     * mutable accessor below follows this pattern.
     */
    public final SyncRequest mutableLayout() {
        SyncRequest layout = (SyncRequest) getField(5);
        if (layout == null) {
            layout = new SyncRequest();
            setField(5, 1, layout);
            layout = (SyncRequest) getField(5);
        }
        return layout;
    }

    public final void setOptions(StringRecordSix options) {
        setField(6, ((options == null) ? 0 : 1), options);
    }

    public final StringRecordSix getOptions() {
        return (StringRecordSix) getField(6);
    }

    public final StringRecordSix mutableOptions() {
        StringRecordSix options = (StringRecordSix) getField(6);
        if (options == null) {
            options = new StringRecordSix();
            setField(6, 1, options);
            options = (StringRecordSix) getField(6);
        }
        return options;
    }


    public final void setLabel(String label) {
        setField(7, ((label == null) ? 0 : 1), label);
    }

    public final String getLabel() {
        return (String) getField(7);
    }


    public final void setSize(long size) {
        setLong(8, -1, size);
    }

    public final long getSize() {
        Long size = (Long) getField(8);
        return ((size != null) ? size : 0L);
    }


    /**
     * Passes 1, not -1, because offset is not one of the four indices registered with -1 in the
     * constructor.
     */
    public final void setOffset(long offset) {
        setLong(9, 1, offset);
    }

    public final long getOffset() {
        Long offset = (Long) getField(9);
        return ((offset != null) ? offset : 0L);
    }

    public final void setEnabled(boolean enabled) {
        setBoolean(10, 1, enabled);
    }

    /**
     * Returns false when getField gives null, so unset and false read the same.
     */
    public final boolean isEnabled() {
        Boolean enabled = (Boolean) getField(10);
        return ((enabled != null) ? enabled : false);
    }

    public final void setVisible(boolean visible) {
        setBoolean(11, 1, visible);
    }

    public final boolean isVisible() {
        Boolean visible = (Boolean) getField(11);
        return ((visible != null) ? visible : false);
    }

    public final void setStyle(Metadata style) {
        setField(12, ((style == null) ? 0 : 1), style);
    }

    public final Metadata getStyle() {
        return (Metadata) getField(12);
    }

    public final Metadata mutableStyle() {
        Metadata style = (Metadata) getField(12);
        if (style == null) {
            style = new Metadata();
            setField(12, 1, style);
            style = (Metadata) getField(12);
        }
        return style;
    }

    public final void setBorder(ProfileRecord border) {
        setField(13, ((border == null) ? 0 : 1), border);
    }

    public final ProfileRecord getBorder() {
        return (ProfileRecord) getField(13);
    }

    public final ProfileRecord mutableBorder() {
        ProfileRecord border = (ProfileRecord) getField(13);
        if (border == null) {
            border = new ProfileRecord();
            setField(13, 1, border);
            border = (ProfileRecord) getField(13);
        }
        return border;
    }

    public final void setFilter(ItemBatch filter) {
        setField(14, ((filter == null) ? 0 : 1), filter);
    }

    public final ItemBatch getFilter() {
        return (ItemBatch) getField(14);
    }

    public final ItemBatch mutableFilter() {
        ItemBatch filter = (ItemBatch) getField(14);
        if (filter == null) {
            filter = new ItemBatch();
            setField(14, 1, filter);
            filter = (ItemBatch) getField(14);
        }
        return filter;
    }

    public final void setRange(RetryConfig range) {
        setField(15, ((range == null) ? 0 : 1), range);
    }

    public final RetryConfig getRange() {
        return (RetryConfig) getField(15);
    }

    public final RetryConfig mutableRange() {
        RetryConfig range = (RetryConfig) getField(15);
        if (range == null) {
            range = new RetryConfig();
            setField(15, 1, range);
            range = (RetryConfig) getField(15);
        }
        return range;
    }

    public final void setWindow(Counters window) {
        setField(16, ((window == null) ? 0 : 1), window);
    }

    public final Counters getWindow() {
        return (Counters) getField(16);
    }

    public final Counters mutableWindow() {
        Counters window = (Counters) getField(16);
        if (window == null) {
            window = new Counters();
            setField(16, 1, window);
            window = (Counters) getField(16);
        }
        return window;
    }

    public final void setCursor(TimeSpan cursor) {
        setField(17, ((cursor == null) ? 0 : 1), cursor);
    }

    public final TimeSpan getCursor() {
        return (TimeSpan) getField(17);
    }

    public final TimeSpan mutableCursor() {
        TimeSpan cursor = (TimeSpan) getField(17);
        if (cursor == null) {
            cursor = new TimeSpan();
            setField(17, 1, cursor);
            cursor = (TimeSpan) getField(17);
        }
        return cursor;
    }

    public final void setSort(CounterRecord sort) {
        setField(18, ((sort == null) ? 0 : 1), sort);
    }

    public final CounterRecord getSort() {
        return (CounterRecord) getField(18);
    }

    public final CounterRecord mutableSort() {
        CounterRecord sort = (CounterRecord) getField(18);
        if (sort == null) {
            sort = new CounterRecord();
            setField(18, 1, sort);
            sort = (CounterRecord) getField(18);
        }
        return sort;
    }


    public final void setPageNumber(int pageNumber) {
        setInt(19, 1, pageNumber);
    }

    public final int getPageNumber() {
        Integer pageNumber = (Integer) getField(19);
        return ((pageNumber != null) ? pageNumber : 0);
    }


    public final void setPageCount(int pageCount) {
        setInt(20, 1, pageCount);
    }

    public final int getPageCount() {
        Integer pageCount = (Integer) getField(20);
        return ((pageCount != null) ? pageCount : 0);
    }


    public final void setColumns(int columns) {
        setInt(21, 1, columns);
    }

    public final int getColumns() {
        Integer columns = (Integer) getField(21);
        return ((columns != null) ? columns : 0);
    }


    public final void setLimit(long limit) {
        setLong(22, 1, limit);
    }

    public final long getLimit() {
        Long limit = (Long) getField(22);
        return ((limit != null) ? limit : 0L);
    }

    public final void setScroll(MetricRecord scroll) {
        setField(23, ((scroll == null) ? 0 : 1), scroll);
    }

    public final MetricRecord getScroll() {
        return (MetricRecord) getField(23);
    }

    public final MetricRecord mutableScroll() {
        MetricRecord scroll = (MetricRecord) getField(23);
        if (scroll == null) {
            scroll = new MetricRecord();
            setField(23, 1, scroll);
            scroll = (MetricRecord) getField(23);
        }
        return scroll;
    }

    public final void setAnchor(SizeHolder anchor) {
        setField(24, ((anchor == null) ? 0 : 1), anchor);
    }

    public final SizeHolder getAnchor() {
        return (SizeHolder) getField(24);
    }

    public final SizeHolder mutableAnchor() {
        SizeHolder anchor = (SizeHolder) getField(24);
        if (anchor == null) {
            anchor = new SizeHolder();
            setField(24, 1, anchor);
            anchor = (SizeHolder) getField(24);
        }
        return anchor;
    }


    public final void setExtras(Map<String, String> extras) {
        setField(25, ((extras == null) ? 0 : 1), extras);
    }

    /**
     * Returns an unmodifiable view of the stored map, or null when unset; changes go through
     * setExtras.
     */
    public final Map<String, String> getExtras() {
        Map extras = (Map) getField(25);
        return ((extras != null) ? Collections.unmodifiableMap(extras) : null);
    }

    public final void setTags(List<String> tags) {
        setField(26, ((tags == null) ? 0 : 1), tags);
    }

    /**
     * Returns an unmodifiable view of the stored list, or null when unset; changes go through
     * setTags.
     */
    public final List<String> getTags() {
        List tags = (List) getField(26);
        return ((tags != null) ? Collections.unmodifiableList(tags) : null);
    }

    public final void setTitle(String title) {
        setField(27, ((title == null) ? 0 : 1), title);
    }

    public final String getTitle() {
        return (String) getField(27);
    }

    public final void setSearch(SyncState search) {
        setField(28, ((search == null) ? 0 : 1), search);
    }

    public final SyncState getSearch() {
        return (SyncState) getField(28);
    }

    public final SyncState mutableSearch() {
        SyncState search = (SyncState) getField(28);
        if (search == null) {
            search = new SyncState();
            setField(28, 1, search);
            search = (SyncState) getField(28);
        }
        return search;
    }


    public final void setQuery(String query) {
        setField(29, ((query == null) ? 0 : 1), query);
    }

    public final String getQuery() {
        return (String) getField(29);
    }


    public final void setCode(String code) {
        setField(30, ((code == null) ? 0 : 1), code);
    }

    public final String getCode() {
        return (String) getField(30);
    }


    @Override
    protected final void onPrepare() {
        requireField(2);
        requireField(3);
        requireField(4);
        requireField(8);
    }

    // Fields set here win; unset ones are taken from other, nested records are merged and counters summed.
    public final Settings2 mergeFrom(Settings2 other) {
        // With the default mergeName, this record's name wins. setName is called only for a
        // non-null result, so merging never clears a name that is already set.
        String name = mergeName((String) other.getField(0), (String) getField(0));
        if (name != null) {
          setName(name);
        }
        // When both records have a header, Header2.mergeFrom folds other's header into this
        // record's own Header2 object and returns that object. When only other has a header,
        // other's Header2 object itself is passed to setHeader.
        Header2 otherHeader = (Header2) other.getField(1);
        Header2 header = (Header2) getField(1);
        if (otherHeader != null) {
            if (header == null) {
                header = otherHeader;
            } else {
                header = header.mergeFrom(otherHeader);
            }
        }
        if (header != null) {
          setHeader(header);
        }
        // Timeout and deadline go through the overridable sum methods; with the defaults, own 30
        // and other 20 become 50. They are written back with -1, the same value setTimeout and
        // setDeadline use.
        Long timeout = sumTimeout((Long) other.getField(2), (Long) getField(2));
        if (timeout != null) {
          setLong(2, -1, timeout);
        }
        Long deadline = sumDeadline((Long) other.getField(3), (Long) getField(3));
        if (deadline != null) {
          setLong(3, -1, deadline);
        }
        // Retries are not summed, unlike timeout and deadline: own 2 and other 5 stay 2, and
        // other's value is used only when this record has none.
        Integer otherRetries = (Integer) other.getField(4);
        Integer retries = (Integer) getField(4);
        if ((otherRetries != null) && (retries == null)) {
            retries = otherRetries;
        }
        if (retries != null) {
          setInt(4, -1, retries.intValue());
        }
        // Nested records follow one pattern: take other's when this record has none, otherwise
        // combine them through the nested type's own mergeFrom or merge and store what it returns.
        SyncRequest otherLayout = (SyncRequest) other.getField(5);
        SyncRequest layout = (SyncRequest) getField(5);
        if (otherLayout != null) {
            if (layout == null) {
                layout = otherLayout;
            } else {
                layout = layout.mergeFrom(otherLayout);
            }
        }
        if (layout != null) {
          setLayout(layout);
        }
        StringRecordSix otherOptions = (StringRecordSix) other.getField(6);
        StringRecordSix options = (StringRecordSix) getField(6);
        if (otherOptions != null) {
            if (options == null) {
                options = otherOptions;
            } else {
                options = options.mergeFrom(otherOptions);
            }
        }
        if (options != null) {
          setOptions(options);
        }
        // Label, size, offset, enabled and visible keep this record's value and fall back to
        // other's only when this record's value is null.
        String otherLabel = (String) other.getField(7);
        String label = (String) getField(7);
        if ((otherLabel != null) && (label == null)) {
            label = otherLabel;
        }
        if (label != null) {
          setLabel(label);
        }
        Long otherSize = (Long) other.getField(8);
        Long size = (Long) getField(8);
        if ((otherSize != null) && (size == null)) {
            size = otherSize;
        }
        if (size != null) {
          setSize(size.longValue());
        }
        Long otherOffset = (Long) other.getField(9);
        Long offset = (Long) getField(9);
        if ((otherOffset != null) && (offset == null)) {
            offset = otherOffset;
        }
        if (offset != null) {
          setOffset(offset.longValue());
        }
        // A stored false counts as set: own false and other true stay false, because only null is
        // replaced.
        Boolean otherEnabled = (Boolean) other.getField(10);
        Boolean enabled = (Boolean) getField(10);
        if ((otherEnabled != null) && (enabled == null)) {
            enabled = otherEnabled;
        }
        if (enabled != null) {
          setEnabled(enabled.booleanValue());
        }
        Boolean otherVisible = (Boolean) other.getField(11);
        Boolean visible = (Boolean) getField(11);
        if ((otherVisible != null) && (visible == null)) {
            visible = otherVisible;
        }
        if (visible != null) {
          setVisible(visible.booleanValue());
        }
        Metadata otherStyle = (Metadata) other.getField(12);
        Metadata style = (Metadata) getField(12);
        if (otherStyle != null) {
            if (style == null) {
                style = otherStyle;
            } else {
                style = style.merge(otherStyle);
            }
        }
        if (style != null) {
          setStyle(style);
        }
        ProfileRecord otherBorder = (ProfileRecord) other.getField(13);
        ProfileRecord border = (ProfileRecord) getField(13);
        if (otherBorder != null) {
            if (border == null) {
                border = otherBorder;
            } else {
                border = border.mergeFrom(otherBorder);
            }
        }
        if (border != null) {
          setBorder(border);
        }
        ItemBatch otherFilter = (ItemBatch) other.getField(14);
        ItemBatch filter = (ItemBatch) getField(14);
        if (otherFilter != null) {
            if (filter == null) {
                filter = otherFilter;
            } else {
                filter = filter.mergeFrom(otherFilter);
            }
        }
        if (filter != null) {
          setFilter(filter);
        }
        RetryConfig otherRange = (RetryConfig) other.getField(15);
        RetryConfig range = (RetryConfig) getField(15);
        if (otherRange != null) {
            if (range == null) {
                range = otherRange;
            } else {
                range = range.merge(otherRange);
            }
        }
        if (range != null) {
          setRange(range);
        }
        Counters otherWindow = (Counters) other.getField(16);
        Counters window = (Counters) getField(16);
        if (otherWindow != null) {
            if (window == null) {
                window = otherWindow;
            } else {
                window = window.merge(otherWindow);
            }
        }
        if (window != null) {
          setWindow(window);
        }
        TimeSpan otherCursor = (TimeSpan) other.getField(17);
        TimeSpan cursor = (TimeSpan) getField(17);
        if (otherCursor != null) {
            if (cursor == null) {
                cursor = otherCursor;
            } else {
                cursor = cursor.merge(otherCursor);
            }
        }
        if (cursor != null) {
          setCursor(cursor);
        }
        CounterRecord otherSort = (CounterRecord) other.getField(18);
        CounterRecord sort = (CounterRecord) getField(18);
        if (otherSort != null) {
            if (sort == null) {
                sort = otherSort;
            } else {
                sort = sort.mergeFrom(otherSort);
            }
        }
        if (sort != null) {
          setSort(sort);
        }
        // Page number, page count and columns are summed: own 2 and other 3 give 5; int addition
        // wraps on overflow.
        Integer otherPageNumber = (Integer) other.getField(19);
        Integer pageNumber = (Integer) getField(19);
        if (otherPageNumber != null) {
            if (pageNumber == null) {
                pageNumber = otherPageNumber;
            } else {
                pageNumber = (otherPageNumber.intValue() + pageNumber.intValue());
            }
        }
        if (pageNumber != null) {
          setPageNumber(pageNumber.intValue());
        }
        Integer otherPageCount = (Integer) other.getField(20);
        Integer pageCount = (Integer) getField(20);
        if (otherPageCount != null) {
            if (pageCount == null) {
                pageCount = otherPageCount;
            } else {
                pageCount = (otherPageCount.intValue() + pageCount.intValue());
            }
        }
        if (pageCount != null) {
          setPageCount(pageCount.intValue());
        }
        Integer otherColumns = (Integer) other.getField(21);
        Integer columns = (Integer) getField(21);
        if (otherColumns != null) {
            if (columns == null) {
                columns = otherColumns;
            } else {
                columns = (otherColumns.intValue() + columns.intValue());
            }
        }
        if (columns != null) {
          setColumns(columns.intValue());
        }
        Long otherLimit = (Long) other.getField(22);
        Long limit = (Long) getField(22);
        if (otherLimit != null) {
            if (limit == null) {
                limit = otherLimit;
            } else {
                // Limit is summed as well; adding in this order gives the same total as the int
                // fields above.
                limit = (limit + otherLimit);
            }
        }
        if (limit != null) {
          setLimit(limit.longValue());
        }
        MetricRecord otherScroll = (MetricRecord) other.getField(23);
        MetricRecord scroll = (MetricRecord) getField(23);
        if (otherScroll != null) {
            if (scroll == null) {
                scroll = otherScroll;
            } else {
                scroll = scroll.mergeFrom(otherScroll);
            }
        }
        if (scroll != null) {
          setScroll(scroll);
        }
        SizeHolder otherAnchor = (SizeHolder) other.getField(24);
        SizeHolder anchor = (SizeHolder) getField(24);
        if (otherAnchor != null) {
            if (anchor == null) {
                anchor = otherAnchor;
            } else {
                anchor = anchor.merge(otherAnchor);
            }
        }
        if (anchor != null) {
          setAnchor(anchor);
        }
        Map otherExtras = (Map) other.getField(25);
        Map extras = (Map) getField(25);
        if (otherExtras != null) {
            if (extras == null) {
                extras = otherExtras;
            } else {
                // Same overlay as the attributes in Header2: a copy of other's map with this
                // record's non-null entries put over it. Example: other {x=1, z=4} and own {x=2,
                // y=3} give {x=2, y=3, z=4}.
                otherExtras = new HashMap<String, String>(otherExtras);
                // non-null entries set here override those from other
                for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) extras.entrySet()) {
                    if (entry.getValue() != null) {
                        otherExtras.get(entry.getKey());
                        otherExtras.put(entry.getKey(), entry.getValue());
                    }
                }
                extras = otherExtras;
            }
        }
        if (extras != null) {
          setExtras(extras);
        }
        List otherTags = (List) other.getField(26);
        List tags = (List) getField(26);
        // Tags keep this record's list whole when it is set; the two lists are not joined as in
        // Header2.mergeFrom.
        if ((otherTags != null) && (tags == null)) {
            tags = otherTags;
        }
        if (tags != null) {
          setTags(tags);
        }
        String otherTitle = (String) other.getField(27);
        String title = (String) getField(27);
        if ((otherTitle != null) && (title == null)) {
            title = otherTitle;
        }
        if (title != null) {
          setTitle(title);
        }
        SyncState otherSearch = (SyncState) other.getField(28);
        SyncState search = (SyncState) getField(28);
        if (otherSearch != null) {
            if (search == null) {
                search = otherSearch;
            } else {
                search = search.mergeFrom(otherSearch);
            }
        }
        if (search != null) {
          setSearch(search);
        }
        String otherQuery = (String) other.getField(29);
        String query = (String) getField(29);
        // Query and code, like title above, keep this record's value and fall back to other's.
        if ((otherQuery != null) && (query == null)) {
            query = otherQuery;
        }
        if (query != null) {
          setQuery(query);
        }
        String otherCode = (String) other.getField(30);
        String code = (String) getField(30);
        if ((otherCode != null) && (code == null)) {
            code = otherCode;
        }
        if (code != null) {
          setCode(code);
        }
        // Returns this record, so calls can be chained.
        return this;
    }


    // Copies a subset of the fields into other, deep-copying nested records and the extras map.
    public final Settings2 copyTo(Settings2 other) {
        // Only fields 4 to 13, 25 and 26 are written. Name, header, timeout, deadline and fields
        // 14 to 24 and 27 to 30 are not touched, so other keeps whatever it held there. Fields
        // that are null here are skipped rather than cleared in other.
        if (getField(4) != null) {
            // Writes with -1, as setRetries does.
            other.setInt(4, -1, ((Integer)getField(4)).intValue());
        }
        if (getField(5) != null) {
            // Each nested record is given a fresh instance as the target of its own copyTo, and
            // the returned object is stored in other.
            other.setLayout(((SyncRequest)getField(5)).copyTo(new SyncRequest()));
        }
        if (getField(6) != null) {
            other.setOptions(((StringRecordSix)getField(6)).copyTo(new StringRecordSix()));
        }
        if (getField(7) != null) {
            other.setLabel((String)getField(7));
        }
        if (getField(8) != null) {
            other.setSize(((Long)getField(8)).longValue());
        }
        if (getField(9) != null) {
            other.setOffset(((Long)getField(9)).longValue());
        }
        if (getField(10) != null) {
            other.setEnabled(((Boolean)getField(10)).booleanValue());
        }
        if (getField(11) != null) {
            other.setVisible(((Boolean)getField(11)).booleanValue());
        }
        if (getField(12) != null) {
            other.setStyle(((Metadata)getField(12)).copyTo(new Metadata()));
        }
        if (getField(13) != null) {
            other.setBorder(((ProfileRecord)getField(13)).copyTo(new ProfileRecord()));
        }
        if (getField(25) != null) {
            // The new HashMap is a separate map, but its keys and values are the same String
            // objects.
            other.setExtras(new HashMap<String, String>(((Map<String, String>)getField(25))));
        }
        if (getField(26) != null) {
            // The tags list object itself is passed to other's setTags; unlike extras, this method
            // makes no copy of it.
            other.setTags(((List<String>)getField(26)));
        }
        // Returns other, the target, not this record.
        return other;
    }

}
