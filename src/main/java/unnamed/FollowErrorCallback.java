package unnamed;

import android.widget.Toast;
import rx.functions.Action1;

final class FollowErrorCallback implements Action1 {
   final FollowClickListener owner;

   FollowErrorCallback(FollowClickListener owner) {
      this.owner = owner;
   }

   /**
    * Reverts the early toggle and shows a short toast, then refreshes
    * after 500 ms.
    */
   public final void call(Object error) {
      this.owner.owner.source.toggleFollowed();
      Toast.makeText(this.owner.owner.itemView.getContext(), this.owner.owner.itemView.getContext().getString(2131297154), Toast.LENGTH_SHORT).show();
      MainThread.postDelayed(new RefreshFollowTask(this), 500L);
   }
}
