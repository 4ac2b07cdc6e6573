/*
 * Card that holds a progress bar. The constructor swaps in an indeterminate drawable from
 * resources, and the holder overrides no bind method.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ProgressBar;

public final class LoadingHolder extends BaseCardHolder {
    private final ProgressBar progressBar;

    public LoadingHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressBar.setIndeterminateDrawable(itemView.getResources().getDrawable(R.drawable.speaker_progress_background));
    }
}
