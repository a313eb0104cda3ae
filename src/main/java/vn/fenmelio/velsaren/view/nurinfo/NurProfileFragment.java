/*
 * Shows one nurse's profile. onCreateView inflates the layout and builds the binding.
 * onViewCreated then gets a fragment-scoped view model, subscribes to its error and result
 * streams, starts the profile load and wires the header back button and the call and message
 * icons. The assignee and an optional code arrive through the argument bundle written by
 * Companion.newInstance. Results fill the introduction text and the experience list, and errors
 * become toasts. The binding exists only between onCreateView and onDestroyView, and every view
 * access goes through requireBinding.
 */
package vn.fenmelio.velsaren.view.nurinfo;

import androidx.core.content.ContextCompat;

import app.adapter2.ExperienceAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.BaseFragment;

import binding.ChatHeaderBinding;
import binding.NurseProfileBinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.profile.click.NurProfileViewModel;
import app.profile.click.ProfileClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AssigneeInfo;
import vn.fenmelio.velsaren.model.Experience;
import vn.fenmelio.velsaren.model.NurProfileResponse;
import vn.fenmelio.velsaren.model.Profile;

public final class NurProfileFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Nurse read from the arguments under "data". It may be null, in which case the name, avatar,
     * call and message handling all receive null values.
     */
    private AssigneeInfo assignee;
    /**
     * Non-null only while the view exists: set at the end of onCreateView and cleared in
     * onDestroyView.
     */
    private NurseProfileBinding binding;
    /**
     * Assigned in addObserver, so it stays null until onViewCreated runs. initView starts a load
     * only when it is set.
     */
    private NurProfileViewModel viewModel;
    /**
     * Replaced by a new adapter each time a result reaches showExperiences.
     */
    private ExperienceAdapter adapter;

    /**
     * Configures rvExperience as a vertical list with a custom divider and gives it a new adapter
     * over the given experiences; it runs once per delivered profile result. setHasFixedSize tells
     * the list that adapter changes do not alter its own size, and disabling nested scrolling
     * leaves scroll handling to the parent.
     */
    private final void showExperiences(List<Experience> experiences) {
        RecyclerView recyclerView;
        int nullValue;
        NurseProfileBinding requiredBinding;
        DividerItemDecoration divider;
        requiredBinding = requireBinding();
        recyclerView = requiredBinding.rvExperience;
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView
                .VERTICAL, false));
        divider = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        Context context = requireContext();
        nullValue = R.drawable.custom_divider;

        Drawable drawable = ContextCompat.getDrawable(context,nullValue);
        // getDrawable can return null for an unusable resource; checkNotNull fails here with a
        // NullPointerException instead of passing null to the decoration.
        Intrinsics.checkNotNull(drawable);
        divider.setDrawable(drawable);
        // Index -1 appends this divider after any decorations already on the list.
        recyclerView.addItemDecoration(divider, -1);
        adapter = new ExperienceAdapter(experiences);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run before initView, because it creates the view model that initView needs to start the
     * load. Without that order viewModel would still be null and no profile would be requested.
     */
    private final void addObserver() {
        LiveData errorLiveData;
        NurProfileViewModel viewModel2;
        LiveData resultLiveData;

        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation and configuration changes for as long as the fragment lives.
        viewModel = (NurProfileViewModel) new ViewModelProvider(this)
                .get(NurProfileViewModel.class);

        errorLiveData = viewModel.getError();
        if (errorLiveData != null) {
            {
                // Tied to the view lifecycle, so LiveData delivers errors only while the view is
                // at least started and removes the observer when the view is destroyed.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                class ErrorToast extends Lambda implements Function1 {
                    ErrorToast() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((Throwable)obj);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Nothing is shown when the fragment is no longer attached to an activity. The
                     * throwable's message may be null and is passed on unchanged.
                     */
                    public final void invoke(Throwable th) {
                        FragmentActivity activity = NurProfileFragment.this.getActivity();
                        if (activity != null) {
                            ToastUtils.showToast(activity, th
                                    .getMessage(), 0, 6);
                        }
                    }
                }

                ErrorToast errorToast = new ErrorToast();
                errorLiveData.observe(viewLifecycleOwner, new FunctionObserver(errorToast));
            }
        }

        viewModel2 = viewModel;
        if (viewModel2 != null) {
            resultLiveData = viewModel2.getResult();
            if (resultLiveData != null) {
                {
                    // Observing with the view's lifecycle owner stops delivery once the view is
                    // destroyed, so bindResult never reaches requireBinding after the binding has
                    // been cleared.
                    LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                    class ResultBinder extends Lambda implements Function1 {
                        ResultBinder() {
                            super(1);
                        }

                        @Override
                        public Object invoke(Object obj) {
                            bindResult((NurProfileResponse)obj);
                            return Unit.INSTANCE;
                        }

                        /**
                         * A null response, a null profile or an empty introduction shows the
                         * placeholder note string; otherwise the introduction is shown as is.
                         * Example: an introduction of "" has length 0, so the placeholder is
                         * chosen.
                         */
                        public final void bindResult(NurProfileResponse nurProfileResponse2) {
                            NurseProfileBinding requiredBinding;
                            Profile profile;
                            String str;
                            if (nurProfileResponse2 != null
                                    && (profile = nurProfileResponse2.getProfile()) != null) {
                                str = profile.getIntroduction();
                            } else {
                                str = null;
                            }
                            if ((str == null || str.length() == 0 ? 1 : 0) != 0) {
                                requiredBinding = requireBinding();
                                int stringRes2 = R.string.tv_khong_co_ghi_chu;
                                requiredBinding.tvSubContent.setText(getString(stringRes2));
                            } else {
                                requiredBinding = requireBinding();
                                requiredBinding.tvSubContent.setText(str);
                            }

                            // With no response the list is rebuilt from an empty list, so rows
                            // from an earlier result are cleared rather than left showing.
                            List exps2 = nurProfileResponse2 != null
                                    ? nurProfileResponse2.getExperiences() : new ArrayList<Experience>();

                            // toList gives showExperiences a separate list, so later changes to
                            // the response's own list do not reach the adapter.
                            showExperiences(CollectionsKt.toList((Collection)exps2));
                        }
                    }

                    ResultBinder resultBinder = new ResultBinder();
                    resultLiveData.observe(viewLifecycleOwner2, new FunctionObserver(resultBinder));
                }
            }
        }
    }

    /**
     * Reads the fragment arguments, starts the profile load and fills the title, avatar and name
     * from the assignee. The load is skipped entirely if addObserver has not yet created the view
     * model.
     */
    private final void initView() {
        String code = null;
        Bundle arguments = getArguments();
        assignee = arguments != null ? (AssigneeInfo)arguments.getParcelable("data") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            code = arguments2.getString("code");
        }
        if (viewModel != null) {
            // Without an explicit code the assignee's own code is used.
            if (code == null) {
                code = assignee != null ? assignee.getCode() : null;
                // Throws a NullPointerException when neither the arguments nor the assignee supply
                // a code, so loadProfile never receives null from this branch.
                Intrinsics.checkNotNull(code);
            }
            viewModel.loadProfile(code);
        }
        NurseProfileBinding requiredBinding = requireBinding();
        requiredBinding.include.tvTitle.setText(getString(R.string.tv_thong_tin_dieu_duong));

        NurseProfileBinding requiredBinding2 = requireBinding();
        ImageView it = requiredBinding2.imvNurse;
        String linkImage = assignee != null ? assignee.getAvatar() : null;
        // A null avatar from a missing assignee is passed on as is, with ic_placeholder given to
        // the loader as the fallback image.
        ViewHelpers.loadImage(it, linkImage, R.drawable.ic_placeholder);
        NurseProfileBinding requiredBinding3 = requireBinding();
        TextView textView = requiredBinding3.tvNameNurse;
        AssigneeInfo assigneeInfo = assignee;
        String name = assigneeInfo != null ? assigneeInfo.getName() : null;
        // A null name leaves the text view empty.
        textView.setText(name);
    }

    /**
     * Attaches one ProfileClickListener per control, each built with this fragment and a distinct
     * integer: 0 for the back button, 1 for call and 2 for message.
     */
    private final void setEvent() {
        NurseProfileBinding requiredBinding = requireBinding();
        ChatHeaderBinding chatHeaderBinding = requiredBinding.include;
        chatHeaderBinding.btnBack.setOnClickListener(new ProfileClickListener(this, 0));
        NurseProfileBinding requiredBinding2 = requireBinding();
        ImageView imageView = requiredBinding2.imvCall;
        imageView.setOnClickListener(new ProfileClickListener(this, 1));
        NurseProfileBinding requiredBinding3 = requireBinding();
        ImageView imageView2 = requiredBinding3.imvMessage;
        imageView2.setOnClickListener(new ProfileClickListener(this, 2));
    }

    /**
     * Delegates to the hosting activity's back handling.
     */
    private static void handleBack(NurProfileFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Opens the dialer with the number filled in instead of placing the call, so no call
     * permission is needed. A missing assignee or phone does nothing. Example: phone 12345 becomes
     * the URI tel:12345.
     */
    private static void handleCall(NurProfileFragment fragment, View v) {
        Intent dial;
        Context requireContext = fragment.requireContext();
        AssigneeInfo assigneeInfo = fragment.assignee;
        String phone2 = assigneeInfo != null ? assigneeInfo.getPhone() : null;
        if (phone2 != null) {
            dial = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:".concat(phone2)));
            requireContext.startActivity(dial);
        }
    }

    /**
     * Opens an SMS composer for the assignee's phone. Uri.fromParts encodes the number as the
     * scheme-specific part of an sms URI. A null phone does nothing.
     */
    private static void handleMessage(NurProfileFragment fragment, View view) {
        Intent sendSMSIntent;

        Context requireContext = fragment.requireContext();
        AssigneeInfo assigneeInfo = fragment.assignee;
        String phone2 = assigneeInfo != null ? assigneeInfo.getPhone() : null;
        if (phone2 != null) {
            sendSMSIntent = new Intent("android.intent.action.VIEW",
                    Uri.fromParts("sms", phone2, null));
            // Starting only when some activity can handle the intent avoids an
            // ActivityNotFoundException on devices without a messaging app.
            if (sendSMSIntent.resolveActivity(requireContext.getPackageManager()) != null) {
                requireContext.startActivity(sendSMSIntent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_nurse_profile, container, false);
        // Each required child view is looked up; the first missing one is reported by its id.
        int missingId = R.id.guideline2;
        // guideline2 and textView8 are only checked for presence; neither is kept in the binding.
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) != null) {
            missingId = R.id.imvCall;
            ImageView imvCall = (ImageView) ViewBindings.findChildViewById(view, R.id.imvCall);
            if (imvCall != null) {
                missingId = R.id.imvMessage;
                ImageView imvMessage = (ImageView) ViewBindings.findChildViewById(view, R.id.imvMessage);
                if (imvMessage != null) {
                    missingId = R.id.imvNurse;
                    ImageView imvNurse = (ImageView) ViewBindings.findChildViewById(view, R.id.imvNurse);
                    if (imvNurse != null) {
                        missingId = R.id.include;
                        View includeView = ViewBindings.findChildViewById(view, R.id.include);
                        if (includeView != null) {
                            ChatHeaderBinding include = ChatHeaderBinding.bind(includeView);
                            missingId = R.id.rvExperience;
                            RecyclerView rvExperience = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvExperience);
                            if (rvExperience != null) {
                                missingId = R.id.textView8;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.textView8) != null) {
                                    missingId = R.id.tvNameNurse;
                                    TextView tvNameNurse = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameNurse);
                                    if (tvNameNurse != null) {
                                        missingId = R.id.tvSubContent;
                                        TextView tvSubContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubContent);
                                        if (tvSubContent != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws a ClassCastException.
                                            final ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new NurseProfileBinding(root, imvCall, imvMessage,
                                                    imvNurse, include, rvExperience, tvNameNurse, tvSubContent);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if imvMessage is absent, missingId was last set to R.id.imvMessage, so that
        // resource name appears in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack. Dropping the binding
        // releases the views, and any later requireBinding call fails fast.
        binding = null;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // Order matters: addObserver creates the view model that initView's load depends on, and
        // all three steps rely on the binding set in onCreateView.
        super.onViewCreated(v, savedInstanceState);
        addObserver();
        initView();
        setEvent();
    }

    /**
     * Public static entry points that take the fragment explicitly; each forwards to the matching
     * private handler.
     */
    public static void onCallClicked(NurProfileFragment fragment, View view) {
        handleCall(fragment, view);
    }

    public static void onMessageClicked(NurProfileFragment fragment, View view) {
        handleMessage(fragment, view);
    }

    public static void onBackClicked(NurProfileFragment fragment, View view) {
        handleBack(fragment, view);
    }

    /**
     * Throws a NullPointerException when called before onCreateView has built the binding or after
     * onDestroyView has cleared it.
     */
    private final NurseProfileBinding requireBinding() {
        NurseProfileBinding nurseProfileBinding = binding;
        Intrinsics.checkNotNull(nurseProfileBinding);
        return nurseProfileBinding;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the assignee under "data" and the code under "code", the keys initView reads, and
         * either may be null. Unlike constructor parameters, arguments survive the fragment being
         * recreated by the system.
         */
        public final NurProfileFragment newInstance(AssigneeInfo assigneeInfo, String nurCode) {
            NurProfileFragment nurProfileFragment = new NurProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", assigneeInfo);
            bundle.putString("code", nurCode);
            nurProfileFragment.setArguments(bundle);
            return nurProfileFragment;
        }
    }
}
