/*
 * Shows a confirmation dialog for cancelling the Appointment passed in its arguments, and on
 * confirm sends the cancel request through CancelAppointmentViewModel. onCreateView builds the
 * view binding. onViewCreated then reads the appointment, fills the prompt with the user's full
 * name, calls addObserver to create the view model and observe its LiveData, and only after that
 * calls setEvent to wire the buttons, so viewModel is set before any click can arrive. The close
 * button dismisses the dialog, while the cancel button logs the action, raises loading and
 * subscribes to the request. onCancelResult shows a success toast, dismisses and notifies the
 * OnAppointmentCancelledListener the host registered.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ViewModelCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.RxSchedulerHelper;

import java.util.Arrays;

import actions.ViewStateAction;
import api2.ApiProvider;
import app.attrs.ToastUtils;
import app.enums.AppScreen;
import app.event.ActionLogger;
import app.event.UserPreferences;
import app.payment4.AppUtils;
import app.viewmodel.BaseViewModel;
import app.viewmodel.CancelAppointmentViewModel;
import app.viewmodel.FunctionConsumer;

import binding.DialogConfirmCancelAppointmentBinding;

import chat.LiveDataObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleSource;
import rxobserver.CallbackObserver;
import util.ParcelHelper;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.Appointment;

public final class ConfirmCancelAppointmentDialog extends TrackedDialogFragment {

	/**
	 * Shared factory that newInstance delegates to, so the appointment goes into the arguments
	 * bundle under the key that onViewCreated reads back.
	 */
	public static final ConfirmCancelAppointmentDialogFactory factory = new ConfirmCancelAppointmentDialogFactory(null);
	/**
	 * Non-null only between onCreateView and onDestroyView; it is read through getBinding, which
	 * throws outside that window.
	 */
	private DialogConfirmCancelAppointmentBinding _binding;
	/**
	 * Plain field that is not kept in the arguments, so a dialog recreated by the framework has no
	 * listener until setListener is called again.
	 */
	private OnAppointmentCancelledListener listener;
	private CancelAppointmentViewModel viewModel;
	/**
	 * Set in onViewCreated from the arguments; it is null when the dialog was created without
	 * arguments or with a null appointment.
	 */
	private Appointment appointment;

	/**
	 * Close button handler (index 0 in CancelDialogClickListener); it dismisses without touching
	 * the view model or the listener.
	 */
	private static final void onCloseClick(ConfirmCancelAppointmentDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	/**
	 * Cancel button handler. It records the APPOINTMENT_CANCEL action, sets loading to true,
	 * subscribes to the cancel request for the appointment's code and adds that subscription to
	 * the view model's CompositeDisposable.
	 */
	private static final void onCancelAppointmentClick(ConfirmCancelAppointmentDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		// The tracker's timestamp is refreshed before the action is recorded.
		this$0.getScreenTracker().updateTimestamp();
		ActionLogger screenTracker = this$0.getScreenTracker();
		AppScreen screen = AppScreen.APPOINTMENT_CANCEL;
		screenTracker.recordAction(screen, null);
		CancelAppointmentViewModel viewModel = this$0.viewModel;
		// viewModel is assigned in addObserver, which onViewCreated calls before setEvent attaches
		// this handler; reaching this point earlier throws UninitializedPropertyAccessException.
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		Appointment appointment = this$0.appointment;
		// With no appointment the code is null, and it is passed to the service as null.
		String code = appointment != null ? appointment.getCode() : null;
		viewModel.getLoading().setValue(Boolean.TRUE);
		CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
		Disposable[] disposables = new Disposable[1];
		SingleSource<Object> request = ApiProvider.getService(viewModel.getApplication()).cancelAppointment(code);
		SingleSource scheduledRequest = RxSchedulerHelper.applySchedulers(request, request, AndroidSchedulers.mainThread(), 0);
		ViewStateAction resultAction = new ViewStateAction(10, viewModel);
		ViewModelCallback errorCallback = new ViewModelCallback(20, viewModel);
		FunctionConsumer errorConsumer = new FunctionConsumer(25, errorCallback);
		ViewStateAction finishAction = new ViewStateAction(3, viewModel);
		CallbackObserver observer = new CallbackObserver(resultAction, errorConsumer, finishAction);
		scheduledRequest.subscribe(observer);
		// The observer is also the Disposable, so disposing the view model's composite cancels
		// this request together with the view model's other subscriptions.
		disposables[0] = observer;
		compositeDisposable.addAll(disposables);
	}

	@SuppressWarnings("unchecked")
	private final void addObserver() {
		// ViewModelProvider(this) scopes the view model to this fragment, so a recreated view
		// reuses the same instance; the assignment to viewModel happens inside the expression,
		// before getLoading is read.
		MutableLiveData loading = (this.viewModel = (CancelAppointmentViewModel) new ViewModelProvider(this).get(CancelAppointmentViewModel.class)).getLoading();
		LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
		LoadingStateObserver loadingObserver = LoadingStateObserver.instance;
		// Loading and error are observed with the view's lifecycle owner, so these observers
		// detach at onDestroyView and are added again when the view is recreated.
		loading.observe(viewLifecycleOwner, new FunctionObserver(loadingObserver));
		BaseViewModel baseViewModel = this.viewModel;
		if (baseViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		MutableLiveData error = baseViewModel.getError();
		LifecycleOwner errorLifecycleOwner = this.getViewLifecycleOwner();
		ErrorObserver errorObserver = ErrorObserver.instance;
		error.observe(errorLifecycleOwner, new FunctionObserver(errorObserver));
		BaseViewModel resultViewModel = this.viewModel;
		if (resultViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		// Result changes go to a LiveDataObserver built with this dialog.
		resultViewModel.getResult().observe(this.getViewLifecycleOwner(), new LiveDataObserver(7, this));
		CancelAppointmentViewModel exceptionViewModel = this.viewModel;
		if (exceptionViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		MutableLiveData netExceptionLiveData = exceptionViewModel.netExceptionLiveData;

		// Shows the network error message as a toast
		final class NetExceptionHandler extends Lambda implements Function1 {

			public NetExceptionHandler() {
				super(1);
			}

			/**
			 * Shows the toast only while the fragment is attached to an activity; String.valueOf
			 * turns a null message into the text "null".
			 */
			public final void invoke(NetException exception) {
				FragmentActivity activity = ConfirmCancelAppointmentDialog.this.getActivity();
				if (activity != null) {
					ToastUtils.showErrorToast(activity, String.valueOf(exception.getMessage()), 0, 6);
				}
			}

			@Override
			public Object invoke(Object value) {
				// Function1 entry point: it casts the emitted value to NetException and returns
				// Unit, as Kotlin expects.
				this.invoke((NetException) value);
				return Unit.INSTANCE;
			}
		}
		NetExceptionHandler exceptionHandler = new NetExceptionHandler();
		// Unlike the other three observers, this one uses the fragment itself as lifecycle owner,
		// so it follows the fragment's lifecycle rather than the view's.
		netExceptionLiveData.observe(this, new FunctionObserver(exceptionHandler));
	}

	private final void setEvent() {
		// Index 0 routes to onCloseClick and index 1 to onCancelAppointmentClick through
		// CancelDialogClickListener.
		this.getBinding().btnClose.setOnClickListener(new CancelDialogClickListener(this, 0));
		this.getBinding().btnCancelAppointment.setOnClickListener(new CancelDialogClickListener(this, 1));
	}

	/**
	 * Success handler. It builds the message, shows it as a toast, dismisses, and then calls
	 * onCancelled, so the listener runs after the dismiss has been requested.
	 */
	private static final void onCancelResult(ConfirmCancelAppointmentDialog this$0, Object result) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Appointment appointment = this$0.appointment;
		String clinicName;
		String message;
		// The clinic-specific text needs both an appointment and a non-null clinic name. For
		// example, a clinic name "A" fills the single placeholder of cancel_appointment_success;
		// otherwise the fallback string is used without formatting.
		if (appointment != null && (clinicName = appointment.getClinicName()) != null) {
			String format = this$0.getString(R.string.cancel_appointment_success);
			Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.cancel_appointment_success)");
			message = ParcelHelper.format(new Object[]{clinicName}, 1, format, "format(format, *args)");
		} else {
			message = this$0.getString(R.string.cancel_appointment_success_fallback);
			Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.cance\u2026intment_success_fallback)");
		}

		FragmentActivity activity = this$0.getActivity();
		// getActivity is null once the fragment is detached; the toast is then skipped, but
		// dismiss and the listener still run.
		if (activity != null) {
			ToastUtils.showSuccessToast(activity, message);
		}

		this$0.dismiss();
		OnAppointmentCancelledListener cancelledListener = this$0.listener;
		if (cancelledListener != null) {
			cancelledListener.onCancelled();
		}
	}

	/**
	 * Kotlin null check: passing null throws, so this method cannot clear the listener.
	 */
	public final void setListener(OnAppointmentCancelledListener listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without attaching to the container; the framework adds the returned root
		// itself.
		View view = inflater.inflate(R.layout.dialog_confirm_cancel_appointment, container, false);
		String message = "Missing required view with ID: ";
		int id = R.id.btnCancelAppointment;
		MaterialButton btnCancelAppointment = (MaterialButton) ViewBindings.findChildViewById(view, id);
		if (btnCancelAppointment != null) {
			id = R.id.btnClose;
			MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(view, id);
			if (btnClose != null) {
				id = R.id.tvContent;
				TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
				if (tvContent != null) {
					// The layout's root must be a LinearLayout, or this cast throws
					// ClassCastException.
					LinearLayout root = (LinearLayout) view;
					this._binding = new DialogConfirmCancelAppointmentBinding(root, btnCancelAppointment, btnClose, tvContent);
					return root;
				}
			}
		}

		// id always holds the last ID looked up, so the exception names the first missing view.
		// For example, if btnClose is absent, the message is the prefix followed by that ID's
		// resource name.
		throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the binding so the destroyed view hierarchy is not held; getBinding throws until
		// onCreateView runs again.
		this._binding = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Bundle arguments = this.getArguments();
		Appointment argumentAppointment;
		if (arguments != null) {
			// Reads the same key that the factory writes.
			argumentAppointment = (Appointment) arguments.getParcelable("appointment");
		} else {
			argumentAppointment = null;
		}

		this.appointment = argumentAppointment;
		TextView tvContent = this.getBinding().tvContent;
		String content = this.getString(R.string.confirm_cancel_appointment);
		Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.confirm_cancel_appointment)");
		Object[] formatArgs = new Object[1];
		Context context = this.requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		AppUtils.getAppSettings(context);
		formatArgs[0] = UserPreferences.getFullname();
		// The prompt string has one placeholder, filled with the full name from UserPreferences,
		// which is read after getAppSettings runs with this context.
		String text = String.format(content, Arrays.copyOf(formatArgs, 1));
		Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
		tvContent.setText(text);
		// Order matters here: addObserver creates viewModel, which the click handlers registered
		// by setEvent read.
		this.addObserver();
		this.setEvent();
	}

	// Static bridges used by listeners outside this class
	public static void accessCancelAppointmentClick(ConfirmCancelAppointmentDialog dialog, View view) {
		onCancelAppointmentClick(dialog, view);
	}

	public static void accessCancelResult(ConfirmCancelAppointmentDialog dialog, Object result) {
		onCancelResult(dialog, result);
	}

	public static void accessCloseClick(ConfirmCancelAppointmentDialog dialog, View view) {
		onCloseClick(dialog, view);
	}

	/** The form Kotlin callers use. */
	public static ConfirmCancelAppointmentDialog newInstance(Appointment appointment) {
		return factory.create(appointment);
	}

	public static final class ConfirmCancelAppointmentDialogFactory {
		/**
		 * Delegates to create; both names return the same kind of dialog.
		 */
		public final ConfirmCancelAppointmentDialog newInstance(Appointment appointment) {
			return create(appointment);
		}

		/**
		 * Puts the appointment into a fresh Bundle under "appointment". Storing it as fragment
		 * arguments keeps it available when the framework recreates the fragment.
		 */
		public final ConfirmCancelAppointmentDialog create(Appointment appointment) {
			ConfirmCancelAppointmentDialog dialog = new ConfirmCancelAppointmentDialog();
			Bundle bundle = new Bundle();
			bundle.putParcelable("appointment", appointment);
			dialog.setArguments(bundle);
			return dialog;
		}

		private ConfirmCancelAppointmentDialogFactory() {
		}

		/**
		 * The marker parameter is ignored; it only selects this public constructor, which the
		 * static factory field uses.
		 */
		public ConfirmCancelAppointmentDialogFactory(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Host callback, invoked from onCancelResult after a successful cancel.
	 */
	public interface OnAppointmentCancelledListener {

		void onCancelled();
	}

	/**
	 * Non-null assertion over _binding, valid only between onCreateView and onDestroyView.
	 */
	private final DialogConfirmCancelAppointmentBinding getBinding() {
		DialogConfirmCancelAppointmentBinding binding = this._binding;
		Intrinsics.checkNotNull(binding);
		return binding;
	}
}
