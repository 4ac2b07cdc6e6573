/*
 * Maps message types to switch case numbers by ordinal, with SHARE, COLLECT, LIKE_COMMENT and
 * FOLLOW getting 1 to 4.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Message;

public class MessageTypeSwitchMap {
    // Maps each message type's ordinal to its switch case; types missing at runtime are skipped.
    public static final int[] $SwitchMap$com$opera$android$dashboard$newsfeed$data$Message$MessageType = new int[Message.MessageType.values().length];

    static {
        // Each entry is set in its own try, so one missing constant leaves only its slot at 0 and
        // the others are still filled. Types not listed also stay 0.
        try {
            $SwitchMap$com$opera$android$dashboard$newsfeed$data$Message$MessageType[Message.MessageType.SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$opera$android$dashboard$newsfeed$data$Message$MessageType[Message.MessageType.COLLECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$opera$android$dashboard$newsfeed$data$Message$MessageType[Message.MessageType.LIKE_COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$opera$android$dashboard$newsfeed$data$Message$MessageType[Message.MessageType.FOLLOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
