/*
 * Click handler bound to one ReorderBottomSheet and an action code, which routes each click to the
 * sheet's static close or confirm dispatch method; the sheet creates one handler per button, with
 * codes 0 and 1.
 */
package retail.reorder;

import android.view.View;

public final class ReorderClickListener implements View.OnClickListener {
   public final int action;
   public final ReorderBottomSheet sheet;

   public ReorderClickListener(ReorderBottomSheet sheet, int action) {
      this.action = action;
      this.sheet = sheet;
   }

   // Action 0 closes the sheet, any other action confirms.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      ReorderBottomSheet sheet = this.sheet;
      switch (action) {
         case 0:
            ReorderBottomSheet.dispatchCloseClick(sheet, view);
            return;
         default:
            ReorderBottomSheet.dispatchConfirmClick(sheet, view);
            return;
      }
   }
}
