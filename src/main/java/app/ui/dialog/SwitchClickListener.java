/*
 * One click listener class serves both NewVersionDialog buttons.
 */
package app.ui.dialog;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
   public final int index;
   public final NewVersionDialog owner;

   public SwitchClickListener(NewVersionDialog owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      NewVersionDialog owner = this.owner;
      // Index 0 routes to onCancelClick; any other index, not only 1, routes to onUpdateClick.
      switch (index) {
         case 0:
            NewVersionDialog.onCancelClick(owner, view);
            return;
         default:
            NewVersionDialog.onUpdateClick(owner, view);
            return;
      }
   }
}
