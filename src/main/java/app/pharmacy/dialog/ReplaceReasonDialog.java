/*
 * Lets the user pick a cancel reason from a server-loaded list and reports the confirmed choice as
 * a CanceledStatus. newInstance stores the title and subtitle as arguments; onCreateView attaches
 * the CancelReasonAdapter to the RecyclerView, and onViewCreated fills the texts, wires the back
 * and confirm buttons and the adapter's selection callback, then creates the ReasonViewModel and
 * observes its LiveData. onResume asks the view model to load reasons; the list feeds the adapter
 * and errors become toasts. Confirming runs the adapter's validation, whose result decides between
 * notifying the listener and showing a message.
 */
package app.pharmacy.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.ToastUtils;
import app.cancel.dialog.CancelReasonAdapter;
import androidx.lifecycle.ViewModelProvider;
import app.util.Intrinsics;
import app.viewmodel.BaseViewModel;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.ReasonCancel;

public final class ReplaceReasonDialog extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Receives the status produced by a successful confirm, just before the dialog dismisses
     * itself.
     */
    public interface ReasonSelectListener {
        void onCanceled(CanceledStatus canceledStatus);
    }

    /**
     * Created with the fragment, so setupList in onCreateView can attach it before any data has
     * been loaded.
     */
    private CancelReasonAdapter adapter =  new CancelReasonAdapter();

    private ReasonSelectListener listener;
    /**
     * Assigned in addObserver during onViewCreated; onResume depends on that having happened
     * first.
     */
    private ReasonViewModel viewModel;

    // --- Lifecycle ---
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_replace_pharmacy, container, false);
        View rcvView = view.findViewById(R.id.rcv_reason);
        Intrinsics.checkNotNullWithDescription(rcvView, "view.findViewById(R.id.rcv_reason)");

        setupList((RecyclerView) rcvView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Bind title + subtitle
        TextView textTitle = view.findViewById(R.id.txt_title);
        Bundle args = getArguments();
        String str;
        // A missing arguments bundle or a missing key falls back to an empty string; the subtitle
        // below follows the same rule.
        if (args == null || (str = args.getString("title")) == null) {
            str = "";
        }
        textTitle.setText(str);

        TextView textSubTitle = view.findViewById(R.id.txt_subTitle);
        Bundle args1 = getArguments();
        String str2;
        if (args1 == null || (str2 = args1.getString("subTitle")) == null) {
            str2 = "";
        }
        textSubTitle.setText(str2);

        // Ẩn subTitle
        textSubTitle.setVisibility(View.GONE);

        // Buttons
        view.findViewById(R.id.btn_back).setOnClickListener(new ReplaceDialogClickListener(this, 0));

        // Index 1 makes the confirm button run onConfirmClicked; index 0 above only dismisses.
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ReplaceDialogClickListener(this, 1));

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The adapter reports item taps through this callback with code 0, which forwards the
        // Integer position to onReasonSelected.
        adapter.setSelectionListener(new ReasonResultCallback(this, 0));
        // Observer
        addObserver();
    }

    @Override
    public void onStart() {
        super.onStart();

        Resources resources = getResources();
        // The dialog takes 85% of the screen width, e.g. a 1080 px wide display gives (int)(1080 *
        // 0.85) = 918 px, with the height following the content.
        int width = (int) ((resources.getDisplayMetrics()).widthPixels * 0.85);

        Dialog dialog = getDialog();
        Intrinsics.checkNotNullValue(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reasons are reloaded on every resume, not only the first; viewModel is set in
        // onViewCreated, which precedes onResume, so this branch throws only if that order is
        // broken.
        ReasonViewModel reasonViewModel = viewModel;
        if (reasonViewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        reasonViewModel.loadReasons();
    }

    // --- Setup ---
    private void setupList(RecyclerView list) {
        getContext();
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setHasFixedSize(false);
        list.setAdapter(adapter);
    }

    private void addObserver() {
        // A ViewModelProvider scoped to this fragment hands back the same ReasonViewModel for as
        // long as the fragment's view model store lives.
        ReasonViewModel reasonViewModel = (ReasonViewModel) new ViewModelProvider(this).get(ReasonViewModel.class);
        this.viewModel = reasonViewModel;

        LiveData result = reasonViewModel.getResult();
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view does not keep stale observers.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class ReasonListHandler extends Lambda implements Function1 {
            ReasonListHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ArrayList<ReasonCancel>) obj);
                return Unit.INSTANCE;
            }

            public final void handle(ArrayList<ReasonCancel> it) {
                // A null list is ignored, leaving the adapter's current contents in place.
                if (it != null) {
                    adapter.load(it);
                }
            }
        }
        result.observe(viewLifecycleOwner, new ChangeObserver(new ReasonListHandler()));

        BaseViewModel baseViewModel = viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedProperty("viewModel");
            throw null;
        }
        LiveData error = baseViewModel.getError();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The toast is skipped when the fragment is no longer attached to an activity.
                    ToastUtils.showToast(activity, it.getMessage(), 0, 6);
                }
            }
        }
        error.observe(viewLifecycleOwner2, new ChangeObserver(new ErrorHandler()));
    }

    void onConfirmClicked() {
        // The adapter's validation answers through code 1, so its result arrives in
        // handleCancelResult as a Pair.
        adapter.validate(new ReasonResultCallback(this, 1));
    }

    void onReasonSelected(Integer position) {
        adapter.selectItem(position);
    }

    void handleCancelResult(Pair result) {
        CanceledStatus status = (CanceledStatus) result.getFirst();
        int res = ((Number) result.getSecond()).intValue();

        // Success needs both a status and a result code of 0: (status, 0) notifies the listener
        // and dismisses, while (null, someMessageRes) keeps the dialog open and toasts that string
        // resource.
        if (status != null && res == 0) {
            ReasonSelectListener listener1 = listener;
            if (listener1 != null) {
                listener1.onCanceled(status);
            }
            dismiss();
        } else {
            Toast.makeText(requireContext(), getString(res), Toast.LENGTH_SHORT).show();
        }
    }

    // --- Factory ---
    public final static class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments are stored under the same "title" and "subTitle" keys that onViewCreated
         * reads.
         */
        public final ReplaceReasonDialog newInstance(String title, String sub) {
            Intrinsics.checkParameterNotNull(title, "title");
            Intrinsics.checkParameterNotNull(sub, "subTitle");

            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("subTitle", sub);

            ReplaceReasonDialog dialog = new ReplaceReasonDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /** Static form of Companion.newInstance, as Kotlin callers reach it. */
    public static ReplaceReasonDialog newInstance(String title, String sub) {
        return Companion.newInstance(title, sub);
    }

    /**
     * A null listener is accepted; a successful confirm then only dismisses.
     */
    public final void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }
}
