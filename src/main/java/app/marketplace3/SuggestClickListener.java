/*
 * Per-row click listener for SuggestAdapter that holds the adapter, the bound item and an action
 * code. On tap it routes to the header or member dispatcher, and both hand the item to the
 * adapter's onItemClick.
 */
package app.marketplace3;

import android.view.View;

import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuggest;

public final class SuggestClickListener implements View.OnClickListener {
   // 0: header row, otherwise: member row
   public final int action;
   public final SuggestAdapter suggestAdapter;
   public final ObjectDataSuggest suggest;

   @Override
   public final void onClick(View v) {
      int action = this.action;
      ObjectDataSuggest dataPosition = this.suggest;
      SuggestAdapter adapter = this.suggestAdapter;
      // Only 0 is treated specially; SuggestAdapter binds member rows with 1, which falls to the
      // default branch.
      switch (action) {
      case 0:
         SuggestAdapter.HeaderViewHolder.dispatchClick(adapter, dataPosition, v);
         return;
      default:
         SuggestAdapter.MemberViewHolder.dispatchClick(adapter, dataPosition, v);
         return;
      }
   }

   public SuggestClickListener(SuggestAdapter suggestAdapter, ObjectDataSuggest suggest, int action) {
      this.action = action;
      this.suggestAdapter = suggestAdapter;
      this.suggest = suggest;
   }
}
