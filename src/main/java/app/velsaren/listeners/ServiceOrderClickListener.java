/*
 * One listener type serves several buttons of an ItemHistoryDetailSheet: the id given at
 * construction picks which sheet handler each click runs, and the clicked View is passed along
 * unchanged.
 */
package app.velsaren.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet;

public final class ServiceOrderClickListener implements View.OnClickListener {
   public final int id;
   public final ItemHistoryDetailSheet sheet;

   public ServiceOrderClickListener(ItemHistoryDetailSheet sheet, int id) {
      this.id = id;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View p0) {
      // Ids 0 to 6 map in turn to cancel, close, SMS, call, nurse info, history and assign detail,
      // so id 3 calls onCallClick$lambda$6.
      switch (this.id) {
      case 0:
         ItemHistoryDetailSheet.onCancelClick$lambda$0(this.sheet, p0);
         break;
      case 1:
         ItemHistoryDetailSheet.onCloseClick$lambda$11(this.sheet, p0);
         break;
      case 2:
         ItemHistoryDetailSheet.onSmsClick$lambda$5(this.sheet, p0);
         break;
      case 3:
         ItemHistoryDetailSheet.onCallClick$lambda$6(this.sheet, p0);
         break;
      case 4:
         ItemHistoryDetailSheet.onNurseInfoClick$lambda$7(this.sheet, p0);
         break;
      case 5:
         ItemHistoryDetailSheet.onHistoryClick$lambda$8(this.sheet, p0);
         break;
      case 6:
         ItemHistoryDetailSheet.onAssignDetailClick$lambda$9(this.sheet, p0);
         break;
      // Any other id, such as 7 or -1, falls through to the rate handler.
      default:
         ItemHistoryDetailSheet.onRateClick$lambda$10(this.sheet, p0);
      }

   }
}
