/*
 * Holds the message count and a has-new flag; they default to 0 and false when absent from the
 * JSON.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class NewMessageState {
    @SerializedName("msg_num")
    private int msgNum;
    @SerializedName("has_new")
    private boolean hasNew;

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public boolean hasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
