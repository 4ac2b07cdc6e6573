/*
 * Fixed report reasons, each holding a server key and a label that comes from a string resource
 * or, for the entry built in getReasonList, from composed text. getReasonList and getRatingReasons
 * build the two lists the report dialogs show, and ALL through INFLUENCER are the choices
 * ReasonDialog uses. The class does not override equals, so sets and the == checks elsewhere
 * compare instances, not keys.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportReason {
    public static final ReportReason NONE;
    private static final ReportReason FIRST_CHOICE;
    private static final ReportReason SECOND_CHOICE;
    private static final ReportReason THIRD_CHOICE;
    private static final ReportReason FOURTH_CHOICE;
    private static final ReportReason FIRST_RATING;
    private static final ReportReason SECOND_RATING;
    private static final ReportReason THIRD_RATING;
    private static final ReportReason FOURTH_RATING;
    public static final ReportReason ALL;
    public static final ReportReason TOPIC;
    public static final ReportReason SOURCE;
    public static final ReportReason VERIFIED_USER;
    public static final ReportReason INFLUENCER;
    private int labelResId;
    public final String key;
    private String label;

    static {
        NONE = new ReportReason(2131297062, "0");
        FIRST_CHOICE = new ReportReason(2131297099, "1");
        SECOND_CHOICE = new ReportReason(2131297100, "2");
        THIRD_CHOICE = new ReportReason(2131297101, "3");
        FOURTH_CHOICE = new ReportReason(2131297102, "4");
        // Rating reasons reuse the keys "1" to "4" of the choice reasons, so a key alone does not
        // tell the two lists apart.
        FIRST_RATING = new ReportReason(2131297095, "1");
        SECOND_RATING = new ReportReason(2131297096, "2");
        THIRD_RATING = new ReportReason(2131297097, "3");
        FOURTH_RATING = new ReportReason(2131297098, "4");
        ALL = new ReportReason(2131297139, "all");
        TOPIC = new ReportReason(2131297140, "topic");
        SOURCE = new ReportReason(2131297141, "source");
        VERIFIED_USER = new ReportReason(2131297142, "verified_user");
        INFLUENCER = new ReportReason(2131297143, "influencer");
    }

    private ReportReason(int labelResId, String key) {
        this.labelResId = labelResId;
        this.key = key;
    }

    private ReportReason(String label, String key) {
        this.label = label;
        this.key = key;
    }

    /**
     * A non-empty label wins; otherwise the resource id is resolved, which needs the context.
     */
    public final String getLabel(Context context) {
        return TextUtils.isEmpty(this.label) ? context.getResources().getString(this.labelResId) : this.label;
    }

    public static List<ReportReason> getReasonList(Context context, String sourceName) {
        List<ReportReason> list = new ArrayList<>();
        if (TextUtils.isEmpty(sourceName)) {
            list.add(FIRST_CHOICE);
        } else {
            // With a source name, the first entry is a new instance whose label is the first
            // choice's text, a colon and the name, e.g. name X gives text ending ":X". It keeps
            // key "1" but is not the FIRST_CHOICE instance.
            list.add(new ReportReason(context.getResources().getString(2131297099) + ":" + sourceName, FIRST_CHOICE.key));
        }
        list.add(SECOND_CHOICE);
        list.add(THIRD_CHOICE);
        list.add(FOURTH_CHOICE);
        // NONE comes last in both lists.
        list.add(NONE);
        return Collections.unmodifiableList(list);
    }

    public static List<ReportReason> getRatingReasons() {
        List<ReportReason> list = new ArrayList<>();
        list.add(FIRST_RATING);
        list.add(SECOND_RATING);
        list.add(THIRD_RATING);
        list.add(FOURTH_RATING);
        list.add(NONE);
        return Collections.unmodifiableList(list);
    }

    /**
     * Matches on key "0", so any reason with that key counts; null gives false.
     */
    public static boolean isNone(ReportReason reason) {
        return reason != null && reason.key.equals(NONE.key);
    }
}
