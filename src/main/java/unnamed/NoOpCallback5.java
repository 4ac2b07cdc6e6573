/*
 * History manager callback that keeps a reference to an adapter but ignores every result it
 * receives.
 */
package unnamed;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;

final class NoOpCallback5 extends OpCallback {

    final HistoryAdapter adapter;

    NoOpCallback5(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void Run(OpArguments args) {
    }

}
