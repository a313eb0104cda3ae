/*
 * Asks for a star rating of one call, identified by the callId argument, and sends it with the
 * current user id through MelvaNixViewModel.rate. Choosing a rating enables the confirm button and
 * shows the review field only below four stars. Confirming disables the button and sends a
 * MelvaNix that carries the review for low ratings and null otherwise. The view model's result
 * LiveData decides the outcome: error states dismiss the progress dialog and show a generic toast,
 * and success or an empty result thanks the user and closes the dialog.
 */
package app.melvanix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import binding.MelvaNixBinding;
import app.ui.dialog.RatingChangeListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.LoadingResult;
import app.result.NetworkErrorResult;
import app.result.PaymentState;
import app.result.SuccessResult;
import selection.SelectClickListener;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.rating.MelvaNix;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import vn.fenmelio.milatro.MyMilatro;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class MelvaNixDialog extends DialogFragment {
   /**
    * Shared factory; its newInstance stores the callId that onConfirmClicked reads.
    */
   public static final Factory Companion = new Factory(null);
   private MelvaNixBinding binding;
   /**
    * Created together with the view in onCreateView and dismissed by the result handler.
    */
   private ProgressDialog progressDialog;
   private final Lazy viewModel;

   public MelvaNixDialog() {
      final class ViewModelInitializer extends Lambda implements Function0 {
         public ViewModelInitializer() {
            super(0);
         }

         @Override
         public final MelvaNixViewModel invoke() {
            return (MelvaNixViewModel) new ViewModelProvider(MelvaNixDialog.this).get(MelvaNixViewModel.class);
         }
      }
      // The initializer resolves a view model scoped to this fragment through ViewModelProvider.
      viewModel = dk.f_2.i(new ViewModelInitializer());
   }

   // Shows the review field only for low ratings, animating the layout change.
   private final void setProgressVisible(boolean visible) {
      MelvaNixBinding binding = this.binding;
      if(binding != null) {
         AutoTransition transition = new AutoTransition();
         TransitionManager.beginDelayedTransition(binding.layoutRoot, transition);
         // 0 and 8 are View.VISIBLE and View.GONE, so a hidden review field also frees its space
         // while the transition runs on layoutRoot.
         int visibility = visible ? 0 : 8;
         binding.edtReview.setVisibility(visibility);
      }
   }

   private static final void onCloseClicked(MelvaNixDialog dialog, View view) {
      dialog.dismiss();
   }

   private static final void onRatingChanged(MelvaNixDialog dialog, RatingBar bar, float rating, boolean fromUser) {
      // Confirm is enabled by the first positive rating; a later rating of zero does not disable
      // it here.
      if(rating > 0.0F) {
         MelvaNixBinding binding = dialog.binding;
         View confirmButton;
         if(binding != null) {
            confirmButton = binding.btnConfirm;
         } else {
            confirmButton = null;
         }
         if(confirmButton != null) {
            confirmButton.setEnabled(true);
         }
      }
      // Ratings below four show the review field: 3.5 shows it, 4 and 5 hide it, and zero also
      // shows it.
      dialog.setProgressVisible(rating < 4.0F);
   }

   private static final void onConfirmClicked(MelvaNixBinding binding, MelvaNixDialog dialog, View view) {
      // The button is disabled at once to block repeat taps; a later rating change above zero
      // enables it again through onRatingChanged.
      view.setEnabled(false);
      float rating = binding.ratingBar.getRating();
      MelvaNixViewModel viewModel = dialog.getViewModel();
      String userId = MyMilatro.INSTANCE.getClient().getUserId();
      BaseBundle arguments = dialog.getArguments();
      String callId;
      // Without arguments or without a callId, an empty id is sent.
      if(arguments == null || (callId = arguments.getString("callId")) == null) {
         callId = "";
      }
      // The written review is only sent for ratings below four stars.
      String review = rating < 4.0F ? binding.edtReview.getText().toString() : null;
      viewModel.rate(new MelvaNix(userId, callId, rating, review));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.progressDialog = new ProgressDialog(this.requireContext());
      View view = this.getLayoutInflater().inflate(R.layout.dialog_call_rating, container, false);
      // missingId names the view whose lookup failed. For ratingBar and tvTitle it is set in their
      // own failure branches, so the exception always reports the first view not found.
      int missingId = R.id.btnConfirm;
      MaterialButton confirmButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnConfirm);
      if(confirmButton != null) {
         missingId = R.id.edtReview;
         EditText reviewField = (EditText)ViewBindings.findChildViewById(view, R.id.edtReview);
         if(reviewField != null) {
            missingId = R.id.icClose;
            ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.icClose);
            if(closeIcon != null) {
               LinearLayout layout = (LinearLayout)view;
               AppCompatRatingBar ratingBar = (AppCompatRatingBar)ViewBindings.findChildViewById(view, R.id.ratingBar);
               if(ratingBar != null) {
                  // The title must exist in the layout but is not kept in the binding.
                  if((TextView)ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                     this.binding = new MelvaNixBinding(layout, confirmButton, reviewField, closeIcon, layout, ratingBar);
                     return layout;
                  }
                  missingId = R.id.tvTitle;
               } else {
                  missingId = R.id.ratingBar;
               }
            }
         }
      }
      // Builds the message from the resource name of the view that was not found.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      MelvaNixBinding binding = this.binding;
      if(binding != null) {
         SelectClickListener closeListener = new SelectClickListener(2, this);
         binding.icClose.setOnClickListener(closeListener);
         RatingChangeListener ratingListener = new RatingChangeListener(this, 2);
         binding.ratingBar.setOnRatingBarChangeListener(ratingListener);
         // The confirm listener is built with the binding first and this dialog second, matching
         // the argument order of confirmClicked.
         ClickDispatcher confirmListener = new ClickDispatcher(7, binding, this);
         binding.btnConfirm.setOnClickListener(confirmListener);
      }

      // Results are observed with the fragment itself as the lifecycle owner.
      LiveData result = this.getViewModel().getResult();
      final class ResultHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object state) {
            invoke((PaymentState)state);
            return Unit.INSTANCE;
         }

         public final void invoke(PaymentState state) {
            // An error and a network error both close the progress dialog and show the same
            // generic error toast; the text carried by ErrorResult is not shown.
            if(state instanceof ErrorResult) {
               Dialog dialog = MelvaNixDialog.getProgressDialog(MelvaNixDialog.this);
               if(dialog != null) {
                  dialog.dismiss();
               }
               Context context = MelvaNixDialog.this.getContext();
               if(context != null) {
                  ToastUtils.showToast(context, MelvaNixDialog.this.getString(R.string.tv_da_co_loi), 0, 6);
               }
            } else if(state instanceof LoadingResult) {
               Dialog dialog = MelvaNixDialog.getProgressDialog(MelvaNixDialog.this);
               if(dialog != null) {
                  dialog.dismiss();
               }
            } else if(Intrinsics.areEqual(state, NetworkErrorResult.INSTANCE)) {
               Dialog dialog = MelvaNixDialog.getProgressDialog(MelvaNixDialog.this);
               if(dialog != null) {
                  dialog.dismiss();
               }
               Context context = MelvaNixDialog.this.getContext();
               if(context != null) {
                  ToastUtils.showToast(context, MelvaNixDialog.this.getString(R.string.tv_da_co_loi), 0, 6);
               }
            } else if(state instanceof SuccessResult || Intrinsics.areEqual(state, EmptyResult.INSTANCE)) {
               Toast.makeText(MelvaNixDialog.this.requireContext(), MelvaNixDialog.this.getString(R.string.tv_cam_on_phan_hoi_cua_ban), Toast.LENGTH_SHORT).show();
               Dialog dialog = MelvaNixDialog.getProgressDialog(MelvaNixDialog.this);
               if(dialog != null) {
                  dialog.dismiss();
               }
               MelvaNixDialog.this.dismiss();
            }
         }

         public ResultHandler() {
            super(1);
         }
      }
      ResultHandler handler = new ResultHandler();
      result.observe(this, new MelvaNixObserver(handler));
   }

   // Entry points for the shared listener classes.
   public static void ratingChanged(MelvaNixDialog dialog, RatingBar bar, float rating, boolean fromUser) {
      onRatingChanged(dialog, bar, rating, fromUser);
   }

   public static void confirmClicked(MelvaNixBinding binding, MelvaNixDialog dialog, View view) {
      onConfirmClicked(binding, dialog, view);
   }

   public static void handleCloseClick(MelvaNixDialog dialog, View view) {
      onCloseClicked(dialog, view);
   }

   /**
    * Lets the local ResultHandler reach the private progress dialog; it is null until onCreateView
    * has run.
    */
   public static final ProgressDialog getProgressDialog(MelvaNixDialog dialog) {
      return dialog.progressDialog;
   }

   private final MelvaNixViewModel getViewModel() {
      return (MelvaNixViewModel)this.viewModel.getValue();
   }

   public static final class Factory {
      /**
       * A null callId is stored as it is, and onConfirmClicked later replaces it with an empty
       * string.
       */
      public final MelvaNixDialog newInstance(String callId) {
         Bundle arguments = new Bundle();
         arguments.putString("callId", callId);
         MelvaNixDialog dialog = new MelvaNixDialog();
         dialog.setArguments(arguments);
         return dialog;
      }

      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
