/*
 * Asks the user to confirm adding or deleting a favorite entry, driven by the "case" and
 * "name_hospital" arguments that Factory.newInstance stores. onViewCreated fills in the title and
 * message for the case and wires up OK and Cancel. OK passes the matching case string, "update" or
 * "delete", to the OnActionListener and then dismisses, while Cancel only dismisses. Any other
 * case value leaves the layout's own texts in place, and OK then just dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateRatingFavoriteDialog extends BaseDialogFragment {

    public static final Factory FACTORY = new Factory(null);
    /**
     * Must be set through setOnActionListener before OK is pressed for "update" or "delete". While
     * it is null, OK throws UninitializedPropertyAccessException naming "onClickButton" and does
     * not dismiss.
     */
    private OnActionListener actionListener;

    private final void bindButtons(View view) {
        // btnOK gets DialogClickListener5 with id 0 and btnCancel gets it with id 1. If either
        // view is missing from the layout, findViewById returns null and the call throws.
        view.findViewById(R.id.btnOK).setOnClickListener(new DialogClickListener5(this, 0));
        view.findViewById(R.id.btnCancel).setOnClickListener(new DialogClickListener5(this, 1));
    }

    private static final void onOkClicked(UpdateRatingFavoriteDialog updateRatingFavoriteDialog, View view) {
        Intrinsics.checkNotNullParameter(updateRatingFavoriteDialog, "this$0");
        Bundle arguments = updateRatingFavoriteDialog.getArguments();
        String string2 = arguments != null ? arguments.getString("case") : null;
        if (string2 != null) {
            int hashCode = string2.hashCode();
            // The hash comparison only preselects a branch and equals confirms it, so another
            // string with the same hash code falls through to a plain dismiss. The first constant
            // is paired with "delete" and the second with "update".
            if (hashCode != -1335458389) {
                if (hashCode == -838846263 && string2.equals("update")) {
                    OnActionListener onActionListener = updateRatingFavoriteDialog.actionListener;
                    if (onActionListener != null) {
                        onActionListener.onAction("update");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onClickButton");
                        throw null;
                    }
                }
            } else if (string2.equals("delete")) {
                OnActionListener onActionListener2 = updateRatingFavoriteDialog.actionListener;
                if (onActionListener2 != null) {
                    onActionListener2.onAction("delete");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickButton");
                    throw null;
                }
            }
        }
        // Reached for every case value, including null or unknown ones, after any listener call
        // has returned.
        updateRatingFavoriteDialog.dismiss();
    }

    private static final void onCancelClicked(UpdateRatingFavoriteDialog updateRatingFavoriteDialog, View view) {
        Intrinsics.checkNotNullParameter(updateRatingFavoriteDialog, "this$0");
        updateRatingFavoriteDialog.dismiss();
    }

    private final void bindTexts(View view) {
        // Shared by both branches and left null when the arguments or the "name_hospital" key are
        // missing; StringBuilder.append then writes "null" into the title.
        String string = null;
        TextView textView = (TextView) view.findViewById(R.id.tvTitle);
        TextView textView2 = (TextView) view.findViewById(R.id.tvMessage);
        Bundle arguments = getArguments();
        String string2 = arguments != null ? arguments.getString("case") : null;
        if (string2 != null) {
            int hashCode = string2.hashCode();
            if (hashCode != -1335458389) {
                if (hashCode == -838846263 && string2.equals("update")) {
                    // The title is the action text, then the name in quotes, then a newline. For
                    // the name City Clinic it becomes the add text followed by " \" City Clinic
                    // \"" and a line break.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(getString(R.string.add));
                    sb2.append(" \" ");
                    Bundle arguments2 = getArguments();
                    if (arguments2 != null) {
                        string = arguments2.getString("name_hospital");
                    }
                    sb2.append(string);
                    sb2.append(" \"\n");
                    textView.setText(sb2.toString());
                    textView2.setText(getString(R.string.tv_warning_add_favorite));
                }
            } else if (string2.equals("delete")) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(getString(R.string.tv_delete));
                sb3.append(" \" ");
                Bundle arguments3 = getArguments();
                if (arguments3 != null) {
                    string = arguments3.getString("name_hospital");
                }
                sb3.append(string);
                sb3.append(" \"\n");
                textView.setText(sb3.toString());
                textView2.setText(getString(R.string.tv_warning_delete_favorite));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_update_rating_favorite, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The window background is made transparent on every start, so only the inflated
            // layout draws its own background.
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindTexts(view);
        bindButtons(view);
    }

    /** Static form for Kotlin callers of FACTORY.newInstance. */
    public static UpdateRatingFavoriteDialog create(String nameHospital, String caseType) {
        return FACTORY.newInstance(nameHospital, caseType);
    }

    public final void setOnActionListener(OnActionListener onActionListener) {
        // Rejects null with NullPointerException and replaces any earlier listener.
        Intrinsics.checkNotNullParameter(onActionListener, "onClickButton");
        this.actionListener = onActionListener;
    }

    /**
     * These public static entry points let a listener object outside this class reach the private
     * click handlers; they add no checks of their own.
     */
    public static void onOkClick(UpdateRatingFavoriteDialog dialog, View view) {
        onOkClicked(dialog, view);
    }

    public static void onCancelClick(UpdateRatingFavoriteDialog dialog, View view) {
        onCancelClicked(dialog, view);
    }

    public interface OnActionListener {
        void onAction(String str);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final UpdateRatingFavoriteDialog newInstance(String nameHospital, String caseType) {
            // caseType must be non-null. nameHospital may be null, in which case it appears as
            // "null" in the title.
            Intrinsics.checkNotNullParameter(caseType, "case");
            Bundle bundle = new Bundle();
            bundle.putString("case", caseType);
            bundle.putString("name_hospital", nameHospital);
            UpdateRatingFavoriteDialog updateRatingFavoriteDialog = new UpdateRatingFavoriteDialog();
            updateRatingFavoriteDialog.setArguments(bundle);
            return updateRatingFavoriteDialog;
        }
    }
}
