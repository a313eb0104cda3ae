/*
 * Shows a star rating dialog for one service that cannot be cancelled by back press or outside
 * touch; the service is identified by a CallType and a numeric id, both passed as fragment
 * arguments through Factory.newInstance. onViewCreated wires the close, confirm and rating
 * listeners, observes two LiveData streams of ServiceRatingViewModel, then asks it to check the
 * rating. The check stream fills the title and message or closes the dialog. The submit stream
 * drives the confirm button state, the toasts and the final dismissal. Touches are noted in a
 * UserActionInfo that onPause records through ActionLogger.
 */
package app.melvanix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import binding.BriveVelRatingBinding;
import app.enums.AppScreen;
import app.event.ActionLogger;
import app.event.UserActionInfo;
import app.event.UserPreferences;
import app.event.ValueBundle;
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
import app.payment4.AppUtils;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.rating.RatingContent;
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper;
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity;
import vn.fenmelio.velsaren.view.pin.ClickDispatcher;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public final class BriveVelRatingDialog extends DialogFragment {
   /**
    * Shared factory instance; its newInstance builds the dialog with the arguments that
    * onViewCreated reads.
    */
   public static final Factory Companion = new Factory(null);

   /** The factory's newInstance, in the form Kotlin callers use. */
   public static BriveVelRatingDialog newInstance(CallType type, long id) {
      return Companion.newInstance(type, id);
   }
   /**
    * Set in onCreateView and cleared in onDestroyView, so any use after the view is gone sees
    * null; submitRating and the result handlers check it before each access.
    */
   private BriveVelRatingBinding binding;
   /**
    * Receives the value of a successful submit just before the dialog dismisses itself; may be
    * left null.
    */
   private Function1 resultCallback;
   /**
    * Run from onDismiss unless a submit has succeeded; may be left null.
    */
   private Function0 dismissCallback;
   private final ActionLogger logger = new ActionLogger();
   /**
    * ratingEvent carries the key and the serialized ratingLog that onPause hands to the logger.
    * ratingLog gathers the service id, user name, phone and the text of the last touched control.
    */
   private final ValueBundle ratingEvent = new ValueBundle(null, -1, null);
   private final UserActionInfo ratingLog = new UserActionInfo();
   /**
    * Holds the fragment-scoped ServiceRatingViewModel; read only through getViewModel.
    */
   private final Lazy viewModel;
   /**
    * Starts true and is set false only through setNotifyOnDismiss, from the submit success
    * handler.
    */
   private boolean notifyOnDismiss;

   public BriveVelRatingDialog() {
      final class ViewModelInitializer extends Lambda implements Function0 {
         public ViewModelInitializer() {
            super(0);
         }

         @Override
         public final ServiceRatingViewModel invoke() {
            // The provider is scoped to this fragment, so the same view model instance is returned
            // for the fragment's lifetime, including across configuration changes.
            return (ServiceRatingViewModel) new ViewModelProvider(BriveVelRatingDialog.this).get(ServiceRatingViewModel.class);
         }
      }
      this.viewModel = dk.f_2.i(new ViewModelInitializer());
      this.notifyOnDismiss = true;
   }

   private static final void onCloseClicked(BriveVelRatingDialog dialog, View view) {
      // Stored so that the next onPause records the close as the last touch.
      dialog.ratingLog.contentTouch = "Touch Close image button";
      ViewHelpers.disableBriefly(view);
      dialog.dismiss();
   }

   private static final void onConfirmClicked(BriveVelRatingDialog dialog, BriveVelRatingBinding binding, View view) {
      dialog.ratingLog.contentTouch = "Touch Gui danh gia button";
      ViewHelpers.disableBriefly(view);
      // A rating of zero means no star was picked, so the user is asked to choose one and nothing
      // is sent.
      if(binding.ratingBar.getRating() == 0.0F) {
         FragmentActivity activity = dialog.getActivity();
         if(activity != null) {
            ToastUtils.showToast(activity, dialog.getString(R.string.tv_vui_long_chon_so_cao_de_gui_danh_gia_dich_vu), 0, 6);
         }
      } else {
         dialog.submitRating();
      }
   }

   // Tints the confirm button once a rating has been chosen.
   private static final void onRatingChanged(BriveVelRatingBinding binding, int activeColor, int idleColor, RatingBar bar, float rating, boolean fromUser) {
      // When the rating goes back to zero, the grey idle tint returns. Any star count, for example
      // 0.5 or 5, uses the accent color.
      ColorStateList tint = ColorStateList.valueOf(rating == 0.0F ? idleColor : activeColor);
      binding.btnConfirm.setBackgroundTintList(tint);
   }

   private final void submitRating() {
      BriveVelRatingBinding binding = this.binding;
      EditText reviewField;
      Editable text;
      String review;
      // If the view is gone or its text cannot be read, an empty review is sent instead of
      // failing.
      if(binding == null || (reviewField = binding.edtReview) == null || (text = reviewField.getText()) == null || (review = text.toString()) == null) {
         review = "";
      }
      BriveVelRatingBinding currentBinding = this.binding;
      RatingBar ratingBar;
      float rating;
      if(currentBinding != null && (ratingBar = currentBinding.ratingBar) != null) {
         rating = ratingBar.getRating();
      } else {
         rating = 0.0F;
      }
      // The cast truncates half-star ratings: 3.5 is submitted as 3, and 0.5 as 0.
      this.getViewModel().submit(review, (int)rating);
   }

   public final void setResultCallback(Function1 cb) {
      this.resultCallback = cb;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Back press and outside touches do not close the dialog; only the close icon and the result
      // handlers call dismiss.
      this.setCancelable(false);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.dialog_instant_call_rating, container, false);
      // missingId always names the view about to be looked up, so when any lookup returns null,
      // the exception below reports that view's resource name.
      int missingId = R.id.btnConfirm;
      MaterialButton confirmButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btnConfirm);
      if(confirmButton != null) {
         missingId = R.id.edtReview;
         EditText reviewField = (EditText)ViewBindings.findChildViewById(view, R.id.edtReview);
         if(reviewField != null) {
            missingId = R.id.icClose;
            ImageView closeIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.icClose);
            if(closeIcon != null) {
               missingId = R.id.ratingBar;
               AppCompatRatingBar ratingBar = (AppCompatRatingBar)ViewBindings.findChildViewById(view, R.id.ratingBar);
               if(ratingBar != null) {
                  missingId = R.id.tvMessage;
                  TextView messageView = (TextView)ViewBindings.findChildViewById(view, R.id.tvMessage);
                  if(messageView != null) {
                     missingId = R.id.tvTitle;
                     TextView titleView = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
                     if(titleView != null) {
                        LinearLayout layout = (LinearLayout)view;
                        this.binding = new BriveVelRatingBinding(layout, confirmButton, reviewField, closeIcon, ratingBar, messageView, titleView);
                        return layout;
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
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so the fragment does not hold views past the view lifecycle.
      this.binding = null;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      // Still true unless the submit succeeded, so a close through the icon, a failed check or any
      // other dismiss runs the callback.
      if(this.notifyOnDismiss) {
         Function0 callback = this.dismissCallback;
         if(callback != null) {
            callback.invoke();
         }
      }
      super.onDismiss(dialog);
   }

   @Override
   public void onPause() {
      super.onPause();
      // Each time the dialog pauses, the whole ratingLog, including the last touch text, is
      // serialized into the event. onResume refreshes the logger's timestamp before the next
      // record.
      this.ratingEvent.value = this.ratingLog.toString();
      this.logger.recordAction(AppScreen.RATING_SERVICE, this.ratingEvent);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.logger.updateTimestamp();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      int activeColor = ContextCompat.getColor(this.requireContext(), R.color.colorAccent);
      // Grey tint for the confirm button while no star is chosen; the accent color above takes
      // over once one is.
      int idleColor = Color.parseColor("#C3C2C2");
      CallType[] types = CallType.values();
      BaseBundle arguments = this.getArguments();
      // The type travels as its ordinal, set by Factory.newInstance. Without arguments it falls
      // back to ordinal 0, which is None. An ordinal past the end of the enum throws
      // ArrayIndexOutOfBoundsException.
      CallType type = types[arguments != null ? arguments.getInt("type", 0) : 0];
      BaseBundle idArguments = this.getArguments();
      long id = 0L;
      if(idArguments != null) {
         // Without arguments the id stays 0, and that value is both logged and sent to
         // checkRating.
         id = idArguments.getLong("id", 0L);
      }
      this.ratingLog.serviceId = String.valueOf(id);
      UserActionInfo nameLog = this.ratingLog;
      ArrayList recentItems = UserPreferences.recentItems;
      Context context = this.requireContext();
      AppUtils.getAppSettings(context);
      nameLog.username = UserPreferences.getFullname();
      UserActionInfo phoneLog = this.ratingLog;
      Context phoneContext = this.requireContext();
      AppUtils.getAppSettings(phoneContext);
      phoneLog.userPhone = UserPreferences.getPhone();
      // Events from this dialog are recorded under the BUTTON key.
      this.ratingEvent.key = "BUTTON";
      BriveVelRatingBinding binding = this.binding;
      // Listeners are set only when the view was bound. The confirm listener is built with both
      // this dialog and the binding, matching the argument order of confirmClicked.
      if(binding != null) {
         SelectClickListener closeListener = new SelectClickListener(3, this);
         binding.icClose.setOnClickListener(closeListener);
         ClickDispatcher confirmListener = new ClickDispatcher(8, this, binding);
         binding.btnConfirm.setOnClickListener(confirmListener);
         // The rating listener captures the two colors computed above.
         RatingBar.OnRatingBarChangeListener ratingListener = (bar, rating, fromUser) -> onRatingChanged(binding, activeColor, idleColor, bar, rating, fromUser);
         binding.ratingBar.setOnRatingBarChangeListener(ratingListener);
      }

      // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
      LiveData checkLive = this.getViewModel().getCheckLive();
      LifecycleOwner checkOwner = this.getViewLifecycleOwner();
      final class CheckHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object state) {
            invoke((PaymentState)state);
            return Unit.INSTANCE;
         }

         public final void invoke(PaymentState state) {
            if(state instanceof SuccessResult) {
               // A success carries a RatingContentWrapper; a null item closes the dialog instead
               // of filling the texts.
               RatingContent item = ((RatingContentWrapper)((SuccessResult)state).value).getItem();
               if(item != null) {
                  BriveVelRatingDialog dialog = BriveVelRatingDialog.this;
                  BriveVelRatingBinding titleBinding = BriveVelRatingDialog.getBinding(dialog);
                  TextView titleView;
                  if(titleBinding != null) {
                     titleView = titleBinding.tvTitle;
                  } else {
                     titleView = null;
                  }
                  if(titleView != null) {
                     titleView.setText(item.getTitle());
                  }
                  BriveVelRatingBinding messageBinding = BriveVelRatingDialog.getBinding(dialog);
                  TextView messageView;
                  if(messageBinding != null) {
                     messageView = messageBinding.tvMessage;
                  } else {
                     messageView = null;
                  }
                  if(messageView != null) {
                     messageView.setText(item.getBody());
                  }
               } else {
                  BriveVelRatingDialog.this.dismiss();
               }
            } else if(!(state instanceof EmptyResult)) {
               BriveVelRatingDialog.this.dismiss();
            } else {
               FragmentActivity activity = BriveVelRatingDialog.this.getActivity();
               if(activity != null) {
                  ToastUtils.showToast(activity, BriveVelRatingDialog.this.getString(R.string.err_service_error), 0, 6);
               }
               BriveVelRatingDialog.this.dismiss();
            }
         }

         public CheckHandler() {
            super(1);
         }
      }
      CheckHandler checkHandler = new CheckHandler();
      // Wrapped in InstantRatingObserver so the Kotlin function can serve as a LiveData Observer.
      checkLive.observe(checkOwner, new InstantRatingObserver(checkHandler));

      LiveData submitLive = this.getViewModel().getSubmitLive();
      LifecycleOwner submitOwner = this.getViewLifecycleOwner();
      final class SubmitHandler extends Lambda implements Function1 {
         @Override
         public Object invoke(Object state) {
            invoke((PaymentState)state);
            return Unit.INSTANCE;
         }

         public final void invoke(PaymentState state) {
            View confirmButton = null;
            // An error re-enables the confirm button that the loading state disabled, and toasts
            // the message carried by the result. The network and empty branches below do the same,
            // but with the generic service-error text.
            if(state instanceof ErrorResult) {
               BriveVelRatingBinding enableBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               View enableButton;
               if(enableBinding != null) {
                  enableButton = enableBinding.btnConfirm;
               } else {
                  enableButton = null;
               }
               if(enableButton != null) {
                  enableButton.setEnabled(true);
               }
               BriveVelRatingBinding clickBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               if(clickBinding != null) {
                  confirmButton = clickBinding.btnConfirm;
               }
               if(confirmButton != null) {
                  confirmButton.setClickable(true);
               }
               FragmentActivity activity = BriveVelRatingDialog.this.getActivity();
               if(activity != null) {
                  ToastUtils.showToast(activity, ((ErrorResult)state).message, 0, 6);
               }
            } else if(Intrinsics.areEqual(state, LoadingResult.INSTANCE)) {
               BriveVelRatingBinding enableBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               View enableButton;
               if(enableBinding != null) {
                  enableButton = enableBinding.btnConfirm;
               } else {
                  enableButton = null;
               }
               if(enableButton != null) {
                  enableButton.setEnabled(false);
               }
               BriveVelRatingBinding clickBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               if(clickBinding != null) {
                  confirmButton = clickBinding.btnConfirm;
               }
               if(confirmButton != null) {
                  confirmButton.setClickable(false);
               }
            } else if(Intrinsics.areEqual(state, NetworkErrorResult.INSTANCE)) {
               BriveVelRatingBinding enableBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               View enableButton;
               if(enableBinding != null) {
                  enableButton = enableBinding.btnConfirm;
               } else {
                  enableButton = null;
               }
               if(enableButton != null) {
                  enableButton.setEnabled(true);
               }
               BriveVelRatingBinding clickBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               if(clickBinding != null) {
                  confirmButton = clickBinding.btnConfirm;
               }
               if(confirmButton != null) {
                  confirmButton.setClickable(true);
               }
               FragmentActivity activity = BriveVelRatingDialog.this.getActivity();
               if(activity != null) {
                  ToastUtils.showToast(activity, BriveVelRatingDialog.this.getString(R.string.err_service_error), 0, 6);
               }
            } else if(Intrinsics.areEqual(state, EmptyResult.INSTANCE)) {
               BriveVelRatingBinding enableBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               View enableButton;
               if(enableBinding != null) {
                  enableButton = enableBinding.btnConfirm;
               } else {
                  enableButton = null;
               }
               if(enableButton != null) {
                  enableButton.setEnabled(true);
               }
               BriveVelRatingBinding clickBinding = BriveVelRatingDialog.getBinding(BriveVelRatingDialog.this);
               if(clickBinding != null) {
                  confirmButton = clickBinding.btnConfirm;
               }
               if(confirmButton != null) {
                  confirmButton.setClickable(true);
               }
               FragmentActivity activity = BriveVelRatingDialog.this.getActivity();
               if(activity != null) {
                  ToastUtils.showToast(activity, BriveVelRatingDialog.this.getString(R.string.err_service_error), 0, 6);
               }
            } else if(state instanceof SuccessResult) {
               // The shared history activity instance is told which call type was rated. The
               // result callback then gets the success value before the dialog closes.
               AllActivitiesHistoryActivity.Companion.getInstance().onRated(type);
               // The dismiss callback is skipped once a rating was sent.
               BriveVelRatingDialog.setNotifyOnDismiss(BriveVelRatingDialog.this, false);
               Function1 callback = BriveVelRatingDialog.getResultCallback(BriveVelRatingDialog.this);
               if(callback != null) {
                  callback.invoke(((SuccessResult)state).value);
               }
               BriveVelRatingDialog.this.dismiss();
            }
         }

         public SubmitHandler() {
            super(1);
         }
      }
      SubmitHandler submitHandler = new SubmitHandler();
      submitLive.observe(submitOwner, new InstantRatingObserver(submitHandler));
      // Starts the check with the id and type read from the arguments, after both observers are
      // attached.
      this.getViewModel().checkRating(id, type);
   }

   public final void setDismissCallback(Function0 cb) {
      this.dismissCallback = cb;
   }

   // Entry points for the shared listener classes.
   public static void confirmClicked(BriveVelRatingDialog dialog, BriveVelRatingBinding binding, View view) {
      onConfirmClicked(dialog, binding, view);
   }

   public static void handleCloseClick(BriveVelRatingDialog dialog, View view) {
      onCloseClicked(dialog, view);
   }

   /**
    * These static accessors let the local handler classes reach private state; getBinding returns
    * null after onDestroyView.
    */
   public static final BriveVelRatingBinding getBinding(BriveVelRatingDialog dialog) {
      return dialog.binding;
   }

   public static final Function1 getResultCallback(BriveVelRatingDialog dialog) {
      return dialog.resultCallback;
   }

   public static final void setNotifyOnDismiss(BriveVelRatingDialog dialog, boolean notify) {
      dialog.notifyOnDismiss = notify;
   }

   /**
    * All view model access goes through this accessor, which unwraps the Lazy field.
    */
   private final ServiceRatingViewModel getViewModel() {
      return (ServiceRatingViewModel)this.viewModel.getValue();
   }

   public static final class Factory {
      public final BriveVelRatingDialog newInstance(CallType type, long id) {
         // Only the ordinal of the type is stored, so reordering the CallType constants changes
         // which type a given bundle maps back to.
         Bundle arguments = new Bundle();
         arguments.putInt("type", type.ordinal());
         arguments.putLong("id", id);
         BriveVelRatingDialog dialog = new BriveVelRatingDialog();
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
