package unnamed;

import java.util.Collection;

/**
 * Rate-us outcomes. The booleans default to false. complaints is null until set, not empty.
 */
public final class RateUsStats {
    @JsonKey(name = "happy_clicked")
    public boolean happyClicked;
    @JsonKey(name = "sad_clicked")
    public boolean sadClicked;
    @JsonKey(name = "complaints")
    public Collection<String> complaints;
    @JsonKey(name = "emoticon_canceled")
    public boolean emoticonCanceled;
    @JsonKey(name = "feedback_canceled")
    public boolean feedbackCanceled;
    @JsonKey(name = "rating_canceled")
    public boolean ratingCanceled;
    @JsonKey(name = "wont_rate")
    public boolean wontRate;
    @JsonKey(name = "ready_to_rate")
    public boolean readyToRate;
}
