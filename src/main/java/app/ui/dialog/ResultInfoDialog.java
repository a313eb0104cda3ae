/*
 * Shows a title and a message from its arguments in a cancelable dialog that closes on a tap on
 * OK, on the root layout or outside the dialog. The factory stores both strings in the arguments,
 * and onCreateView builds the binding. onViewCreated wires both clicks through
 * ResultDialogClickListener and fills the text views, and onResume makes the dialog cancelable and
 * gives its window a transparent background.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import binding.DialogResultInfoBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class ResultInfoDialog extends BaseDialogFragment {

	public static final ResultInfoDialogFactory factory = new ResultInfoDialogFactory((DefaultConstructorMarker) null);
	private DialogResultInfoBinding _binding;

	/**
	 * Root tap handler: a tap anywhere on the layout dismisses the dialog, just like OK.
	 */
	private static final void onRootClick(ResultInfoDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	private static final void onOkClick(ResultInfoDialog this$0, View view) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.dialog_result_info, container, false);
		String message = "Missing required view with ID: ";
		// linearLayout2 must be present even though the binding does not keep it; the first
		// missing view's ID is named in the exception.
		int id = R.id.btnOK;
		Button btnOK = (Button) ViewBindings.findChildViewById(view, id);
		if (btnOK != null) {
			id = R.id.linearLayout2;
			LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
			if (linearLayout2 != null) {
				RelativeLayout root = (RelativeLayout) view;
				id = R.id.tvMessage;
				TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
				if (tvMessage != null) {
					id = R.id.tvTitle;
					TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
					if (tvTitle != null) {
						// The root RelativeLayout is passed twice, once as the binding root and
						// once as the third constructor argument.
						this._binding = new DialogResultInfoBinding(root, btnOK, root, tvMessage, tvTitle);
						return root;
					}
				}
			}
		}

		throw new NullPointerException(message.concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the binding; getBinding throws until onCreateView runs again.
		this._binding = null;
	}

	@Override
	public void onResume() {
		// Applied on each resume, once the dialog exists; getDialog is null for a fragment that is
		// not shown as a dialog, so each step is guarded.
		super.onResume();
		this.setCancelable(true);
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(true);
		}

		Dialog currentDialog = this.getDialog();
		if (currentDialog != null) {
			Window window = currentDialog.getWindow();
			if (window != null) {
				// With a transparent window background, only the layout's own drawing is visible.
				window.setBackgroundDrawableResource(android.R.color.transparent);
			}
		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		DialogResultInfoBinding binding = this.getBinding();
		binding.rootLayout.setOnClickListener(new ResultDialogClickListener(this, 0));
		binding.btnOK.setOnClickListener(new ResultDialogClickListener(this, 1));
		Bundle arguments = this.getArguments();
		String messageText = null;
		String title;
		if (arguments != null) {
			title = arguments.getString("title");
		} else {
			title = null;
		}

		// A missing bundle or key leaves the title null, which TextView shows as empty text; the
		// message works the same way below.
		binding.tvTitle.setText(title);
		Bundle messageArguments = this.getArguments();
		if (messageArguments != null) {
			messageText = messageArguments.getString("message");
		}

		binding.tvMessage.setText(messageText);
	}

	// Static bridges used by ResultDialogClickListener
	public static void accessOkClick(ResultInfoDialog dialog, View view) {
		onOkClick(dialog, view);
	}

	public static void accessRootClick(ResultInfoDialog dialog, View view) {
		onRootClick(dialog, view);
	}

	public static final class ResultInfoDialogFactory {

		public final ResultInfoDialog create(String title, String message) {
			// Both strings are required here; a null throws before any dialog is built.
			Intrinsics.checkNotNullParameter(title, "title");
			Intrinsics.checkNotNullParameter(message, "message");
			ResultInfoDialog dialog = new ResultInfoDialog();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("message", message);
			dialog.setArguments(bundle);
			return dialog;
		}

		private ResultInfoDialogFactory() {
		}

		/**
		 * The marker parameter is ignored; it selects this public constructor for the static
		 * factory field.
		 */
		public ResultInfoDialogFactory(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Non-null assertion over _binding, valid only between onCreateView and onDestroyView.
	 */
	private final DialogResultInfoBinding getBinding() {
		DialogResultInfoBinding binding = this._binding;
		Intrinsics.checkNotNull(binding);
		return binding;
	}
}
