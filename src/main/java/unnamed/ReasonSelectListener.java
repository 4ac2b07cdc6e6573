/*
 * Callback that ReasonDialog calls on submit with a non-empty set of checked reasons.
 */
package unnamed;

import java.util.Set;

public interface ReasonSelectListener {
    void onReasonsSelected(Set<ReportReason> set);
}
