/*
 * Rate-us section with one boolean per dialog outcome, each false until set. It also has a
 * complaints collection that stays null until assigned and is written as a JSON array.
 */
package unnamed;

import java.util.Collection;
import com.google.gson.annotations.SerializedName;

public final class RateUsStats {
    @SerializedName("happy_clicked")
    public boolean happyClicked;
    @SerializedName("sad_clicked")
    public boolean sadClicked;
    @SerializedName("complaints")
    public Collection<String> complaints;
    @SerializedName("emoticon_canceled")
    public boolean emoticonCanceled;
    @SerializedName("feedback_canceled")
    public boolean feedbackCanceled;
    @SerializedName("rating_canceled")
    public boolean ratingCanceled;
    @SerializedName("wont_rate")
    public boolean wontRate;
    @SerializedName("ready_to_rate")
    public boolean readyToRate;
}
