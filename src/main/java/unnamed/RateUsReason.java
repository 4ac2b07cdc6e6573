/*
 * Defines a fixed set of six reasons, each pairing a string resource with a label. The constructor
 * is private, so getReasons returns only these instances, in a fixed order that differs from the
 * order the fields are declared in.
 */
package unnamed;

import com.opera.android.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RateUsReason
{
    final int stringResId;
    public final String label;

    private RateUsReason(int stringResId, String label)
    {
        this.stringResId = stringResId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object object)
    {
        // Equality and hashCode depend only on label, so two reasons with the same label but
        // different string resources compare equal. A null label equals only another null label.
        boolean equal = true;
        if (this != object)
        {
            if (object != null && this.getClass() == object.getClass())
            {
                RateUsReason self = (RateUsReason) object;
                equal = this.label != null
                        ? this.label.equals(self.label)
                        : self.label == null;
            }
            else
            {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode()
    {
        return this.label != null ? this.label.hashCode() : 0;
    }

    public static List<RateUsReason> getReasons()
    {
        // Each call builds a new unmodifiable list in this order: crashes, sluggish, lackFeatures,
        // lookAndFeel, incompleteSites, other.
        List<RateUsReason> result = new ArrayList<>();
        result.add(crashes);
        result.add(sluggish);
        result.add(lackFeatures);
        result.add(lookAndFeel);
        result.add(incompleteSites);
        result.add(other);
        return Collections.unmodifiableList(result);
    }

    /**
     * These static fields are set during class initialisation, which finishes before getReasons
     * can run, so the list never holds null.
     */
    private static final RateUsReason crashes =
            new RateUsReason(R.string.description_rateus_crashes, "Rate Us: crashes");
    private static final RateUsReason lookAndFeel =
            new RateUsReason(R.string.description_rateus_lookandfeel, "Rate Us: look and feel");
    private static final RateUsReason sluggish =
            new RateUsReason(R.string.description_rateus_sluggish, "Rate Us: sluggish");
    private static final RateUsReason lackFeatures =
            new RateUsReason(R.string.description_rateus_lack_features, "Rate Us: lack features");
    private static final RateUsReason incompleteSites =
            new RateUsReason(R.string.description_rateus_incomplete_sites, "Rate Us: Incomplete sites");
    private static final RateUsReason other =
            new RateUsReason(R.string.description_rateus_other, "Rate Us: other");

}
