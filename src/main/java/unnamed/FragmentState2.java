/*
 * Plain holder grouping a string-keyed map of loader managers, a fragment list and an untyped
 * state object; it has no behaviour.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;

import java.util.List;
import android.support.v4.util.SimpleArrayMap;

final class FragmentState2 {
    SimpleArrayMap<String, LoaderManager> states;
    List<Fragment> fragments;
    Object state;
}
