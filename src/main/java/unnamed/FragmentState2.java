package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Plain holder of fields with no behaviour of its own.
 */
final class FragmentState2 {
    mq<String, gt> states;
    List<Fragment> fragments;
    Object state;
}
