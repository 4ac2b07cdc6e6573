/*
 * Base row holder that looks up the title view once and sets it to the item's title on each bind;
 * subclasses extend bind to use the edit flag.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

class TitledViewHolder extends RecyclerView.ViewHolder {
  public TitledViewHolder(View itemView) {
    super(itemView);

    titleView = (TextView) itemView.findViewById(R.id.title);
  }

  void bind(TitledItem item, boolean editing) {
    titleView.setText(item.title);
  }

  protected final TextView titleView;
}
