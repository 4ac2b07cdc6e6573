/*
 * Saved form of one tab: write sends it to a stream, and create rebuilds a live Tab2 using a
 * WebTabFactory.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public interface TabStateSerializer {
    Tab2 create(WebTabFactory holder);

    void write(DataOutputStream out) throws IOException;
}
