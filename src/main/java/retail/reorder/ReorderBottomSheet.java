/*
 * Shows retail order items in a bottom-sheet dialog with close and confirm buttons.
 * Companion.newInstance stores the list in the arguments under RetailOrderList. onCreateView reads
 * the list back, inflates and binds the layout and loads the list into a ReorderAdapter, and
 * onViewCreated then wires the buttons through ReorderClickListener. setConfirmListener and
 * setCloseListener must both be called before the sheet is shown. Confirm invokes the confirm
 * action without dismissing, and each dismissal, including one from the close button, invokes the
 * close action in onDismiss.
 */
package retail.reorder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.BaseDialogFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import binding.ReorderBottomSheetBinding;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.RetailOrderItem;

public final class ReorderBottomSheet extends BaseDialogFragment {
   public static final ReorderBottomSheet.Companion Companion = new ReorderBottomSheet.Companion(null);
   /**
    * Set at the end of onCreateView and read in onViewCreated, which the fragment lifecycle calls
    * afterwards; reading it before then throws.
    */
   private ReorderBottomSheetBinding binding;
   private Function0 confirmAction;
   private Function0 closeAction;
   private ReorderAdapter adapter;

   public ReorderBottomSheet() {
      // One adapter per sheet, created with the fragment so that it exists before onCreateView
      // attaches and loads it.
      this.adapter = new ReorderAdapter();
   }

   private static final void onConfirmClicked(ReorderBottomSheet sheet, View view) {
      Intrinsics.checkNotNullParameter(sheet, "this$0");
      Function0 action = sheet.confirmAction;
      if (action == null) {
         // Tapping confirm before setConfirmListener has run throws here.
         Intrinsics.throwUninitializedPropertyAccessException("actionConfirm");
         throw null;
      }
      action.invoke();
   }

   private static final void onCloseClicked(ReorderBottomSheet sheet, View view) {
      Intrinsics.checkNotNullParameter(sheet, "this$0");
      // Dismissing triggers onDismiss, so this tap also leads to the close action running.
      sheet.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.reorder_retail_bottom_sheet, container, false);
      // missingId holds the ID being checked. containerReOrder, toolbar and tvTitle are only
      // checked for presence and are not kept in the binding.
      int missingId = R.id.btnConfirm;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnConfirm);
      if (confirmButton != null) {
         missingId = R.id.containerReOrder;
         if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.containerReOrder) != null) {
            missingId = R.id.icCloseDialog;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.icCloseDialog);
            if (closeButton != null) {
               missingId = R.id.rcv_products_reorder;
               RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv_products_reorder);
               if (recycler != null) {
                  missingId = R.id.toolbar;
                  if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                     missingId = R.id.tvTitle;
                     if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        LinearLayout root = (LinearLayout) view;
                        ReorderBottomSheetBinding sheetBinding = new ReorderBottomSheetBinding(root, confirmButton, closeButton, recycler);
                        Bundle arguments = this.getArguments();
                        // The arguments come from Companion.newInstance; if they are missing,
                        // items is null and load leaves the list empty.
                        ArrayList<RetailOrderItem> items = arguments != null ? arguments.getParcelableArrayList("RetailOrderList") : null;
                        Context context = this.getContext();
                        // Rows are stacked top to bottom with no reversal, and setHasFixedSize
                        // tells RecyclerView that adapter changes do not alter its own size.
                        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        recycler.setHasFixedSize(true);
                        recycler.setAdapter(this.adapter);
                        this.adapter.load(items);
                        this.binding = sheetBinding;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                     }
                  }
               }
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // super.onDismiss runs first, then the close action, which must already be set or this
      // throws.
      super.onDismiss(dialog);
      Function0 action = this.closeAction;
      if (action == null) {
         Intrinsics.throwUninitializedPropertyAccessException("actionClose");
         throw null;
      }
      action.invoke();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ReorderBottomSheetBinding sheetBinding = this.binding;
      if (sheetBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      sheetBinding.closeButton.setOnClickListener(new ReorderClickListener(this, 0));
      // ReorderAdapter throws on a row tap when no listener is set, so a no-op listener is
      // installed here; row taps then reach a listener that does nothing.
      this.adapter.setClickListener(NoOpIntAction.INSTANCE);
      // binding is read again and checked the same way before the confirm button is wired.
      sheetBinding = this.binding;
      if (sheetBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      sheetBinding.confirmButton.setOnClickListener(new ReorderClickListener(this, 1));
   }

   public final void setCloseListener(Function0 listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.closeAction = listener;
   }

   public final void setConfirmListener(Function0 actionConfirm) {
      Intrinsics.checkNotNullParameter(actionConfirm, "actionConfirm");
      this.confirmAction = actionConfirm;
   }

   public static void dispatchConfirmClick(ReorderBottomSheet sheet, View view) {
      onConfirmClicked(sheet, view);
   }

   public static void dispatchCloseClick(ReorderBottomSheet sheet, View view) {
      onCloseClicked(sheet, view);
   }

   @Override
   public int getTheme() {
      return R.style.RadiusBottomSheetDialogStyle;
   }

   public static final class Companion {
      /**
       * The list travels as a parcelable array list in the fragment arguments, which the system
       * keeps when it recreates the fragment, unlike constructor parameters.
       */
      public final ReorderBottomSheet newInstance(ArrayList<RetailOrderItem> list) {
         Intrinsics.checkNotNullParameter(list, "list");
         Bundle args = new Bundle();
         args.putParcelableArrayList("RetailOrderList", list);
         ReorderBottomSheet fragment = new ReorderBottomSheet();
         fragment.setArguments(args);
         return fragment;
      }

      private Companion() {
      }

      /**
       * Public constructor that takes an unused marker and only delegates to the private one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
