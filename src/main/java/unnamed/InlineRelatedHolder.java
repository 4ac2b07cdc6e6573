package unnamed;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Card hosting an inline list of related saved pages, with the shared ExpandController owning the
 * list and the toggle icon. Binding makes this card the controller's anchor, builds a new list
 * controller over the card's RecyclerView with impressions turned off, wires the icon toggle, then
 * calls refresh with false. onRefresh passes this card's view to the controller's clearIfAnchor.
 */
public final class InlineRelatedHolder extends BaseCardHolder {
   private final ExpandController controller;

   public InlineRelatedHolder(View view, ExpandController controller) {
      super(view);
      this.controller = controller;
   }

   public final void bindSection(ImpressionTracker section) {
      super.bindSection(section);
      ExpandController controller = this.controller;
      View itemView = this.itemView;
      // Releases the previous anchor's state before this card takes the controller over.
      controller.clearIfAnchor(controller.anchor);
      controller.anchor = itemView;
      Resources resources = controller.context.getResources();
      // The sizes combine four dimension resources with one theme attribute read from the card's
      // context.
      LayoutSizes sizes = new LayoutSizes(resources.getDimensionPixelSize(2131427480), resources.getDimensionPixelSize(2131427481),
            AppInfo.getDimensionFromAttr(itemView.getContext(), 2130772465), resources.getDimensionPixelSize(2131427482),
            resources.getDimensionPixelSize(2131427483));
      controller.tracker = new SavedPagesListController(controller.context, controller.dataSource, (RecyclerView)itemView.findViewById(2131493514), sizes);
      SavedPagesListController tracker = controller.tracker;
      tracker.impressionsEnabled = false;
      // The adapter may be null right after construction, in which case no rebinding is needed.
      if(tracker.adapter != null) {
         tracker.adapter.visible = false;
         // rebind every item so the flag change is applied
         for(int i = 0; i < tracker.adapter.getItemCount(); i++) {
            tracker.adapter.notifyItemChanged(i);
         }
      }

      controller.icon = (ImageView)ViewFinder.findView(itemView, 2131493515);
      controller.icon.setOnClickListener(new InlineRelatedToggleListener(controller));
      controller.refresh(false);
   }

   public final void onRefresh() {
      super.onRefresh();
      // Passes this card's view so the controller can compare it with its current anchor.
      this.controller.clearIfAnchor(this.itemView);
   }
}
