/*
 * Screen size pair written as x and y, both 0 until set.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

final class Resolution {

    @SerializedName("x")
    public int xPos;
    @SerializedName("y")
    public int yPos;
}
