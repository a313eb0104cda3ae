/*
 * Shows one home-care product and takes the user from its details toward payment. onCreate gets
 * the view model and observes its history and error streams. onCreateView inflates the layout and
 * builds the binding. onViewCreated observes the product stream, asks for the product whose id
 * comes from the host activity, and wires the buttons and scroll listener. When agree is tapped, a
 * user with no token is sent to login. Otherwise a progress dialog is shown and history is loaded.
 * A null history opens payment directly, and an existing one is shown in a payment dialog.
 */
package app.homecare;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.appointment.ActionDispatcher;

import app.event.AppUtils;

import app.homecare.payment.PaymentMetadata;

import app.ui.click.BaseFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import binding.FragmentDoctorServiceIntroBinding;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import chat.LiveDataObserver;

import homecare.ActionDialogFragment;
import homecare.HomeCareDialogFragment;
import homecare.HomeCareDialogMessage;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory;
import vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity;
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;
import vn.fenmelio.velsaren.view.retail.model.Photo;

public final class HomeCareDetailFragment extends BaseFragment {
    /**
     * Set only between onCreateView and onDestroyView. Read through getBinding, which throws when
     * it is null.
     */
    private FragmentDoctorServiceIntroBinding _binding;
    /**
     * One rectangle is reused and refilled with the scroll view's visible area on every scroll
     * event, so no new object is allocated per event.
     */
    private final Rect contentRect = new Rect();
    /**
     * Kind 1 routes to onAgreeClicked. This single instance is shared by the submit and agree
     * buttons.
     */
    private final View.OnClickListener clickListener = new HomeCareClickListener(this, 1);
    /**
     * Created in onCreateView, shown just before history is loaded, and dismissed by both the
     * history and the error callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * The latest product from the view model. openPayment reads it and does nothing while it is
     * null.
     */
    private HomeCareProduct product;
    private HomeCareDetailViewModel viewModel;

    /**
     * Stores the product even when it is null, so a null value clears what openPayment would use.
     * The views are updated only for a non-null product. Reached through dispatchProduct.
     */
    private static final void applyProduct(HomeCareDetailFragment homeCareDetailFragment, HomeCareProduct homeCareProduct) {
        Intrinsics.checkNotNullParameter(homeCareDetailFragment, "this$0");
        homeCareDetailFragment.product = homeCareProduct;
        if (homeCareProduct != null) {
            FragmentDoctorServiceIntroBinding binding = homeCareDetailFragment.getBinding();
            binding.tvService.setText(homeCareProduct.getProductName());
            binding.tvPrice.setText(homeCareProduct.getPriceDisplay());
            binding.toolbarTitle.setText(homeCareProduct.getProductName());
            binding.tvPriceFrequent.setText(homeCareProduct.getPriceDisplay());
            String productDescription = homeCareProduct.getProductDescription();
            // A missing description becomes empty text instead of failing. Flag 0 selects the
            // legacy HTML parsing mode.
            Spanned fromHtml = HtmlCompat.fromHtml(productDescription != null ? productDescription : "", 0);
            binding.tvContent.setText(fromHtml);
            ImageView imageView = binding.toolbarImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "toolbarImage");
            List<Photo> urls = homeCareProduct.getUrls();
            // Only the first photo is used. A null or empty list gives null, so loadImage receives
            // a null URL together with the house drawable resource.
            Photo photo = urls != null ? (Photo) CollectionsKt.firstOrNull(urls) : null;
            ViewHelpers.loadImage(imageView, photo != null ? photo.getUrl() : null, R.drawable.ic_house);
        }
    }

    /**
     * The scroll offsets passed in are ignored. The position is re-read from the scroll view's
     * drawing rectangle instead.
     */
    private static final void handleScrollChanged(HomeCareDetailFragment homeCareDetailFragment, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(homeCareDetailFragment, "this$0");
        homeCareDetailFragment.updateToolbarTranslation();
    }

    /**
     * With no stored token, the only action is opening login. Nothing here resumes the flow
     * afterwards, so the user has to tap again after logging in.
     */
    private static final void onAgreeClicked(HomeCareDetailFragment homeCareDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(homeCareDetailFragment, "this$0");
        Context requireContext = homeCareDetailFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        boolean proceed = true;
        if (AppUtils.isTokenEmpty()) {
            requireContext.startActivity(new Intent(requireContext, LoginActivity.class));
            proceed = false;
        }
        if (proceed) {
            ProgressDialog progressDialog = homeCareDetailFragment.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            // The result comes back through the history observer registered in onCreate. That
            // observer dismisses the dialog shown above and chooses between payment and the
            // dialog.
            HomeCareDetailViewModel homeCareDetailViewModel = homeCareDetailFragment.viewModel;
            if (homeCareDetailViewModel != null) {
                homeCareDetailViewModel.loadHistory();
            }
        }
    }

    /**
     * getActivity can be null once the fragment is detached. In that case the click is ignored.
     */
    private static final void onBackClicked(HomeCareDetailFragment homeCareDetailFragment, View view) {
        Intrinsics.checkNotNullParameter(homeCareDetailFragment, "this$0");
        ComponentActivity activity = homeCareDetailFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Builds payment metadata from the current product and starts the payment screen. A null
     * product makes this a no-op.
     */
    private final void openPayment() {
        Photo photo;
        String url;
        HomeCareProduct homeCareProduct = this.product;
        if (homeCareProduct != null) {
            Integer id = homeCareProduct.getId();
            // Id and price are both required. A product missing either one throws here and no
            // payment screen starts.
            Intrinsics.checkNotNull(id);
            int intValue = id.intValue();
            List<Photo> urls = homeCareProduct.getUrls();
            if (urls != null && (photo = (Photo) CollectionsKt.firstOrNull(urls)) != null) {
                url = photo.getUrl();
            } else {
                url = null;
            }
            String productName = homeCareProduct.getProductName();
            Double price = homeCareProduct.getPrice();
            Intrinsics.checkNotNull(price);
            // The price is cut to a whole number, so 199.99 becomes 199. The display string is
            // passed separately and unchanged. The last argument is null.
            PaymentMetadata paymentMetadata = new PaymentMetadata(intValue, url, productName, (int) price.doubleValue(), homeCareProduct.getPriceDisplay(), null);
            HomeCarePaymentActivity.Launcher launcher = HomeCarePaymentActivity.launcher;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            launcher.start(requireActivity, paymentMetadata);
        }
    }

    /**
     * Maps the scroll view's visible top onto the vertical offset of hideAction. The band starts
     * at the title's y. Its height is the agree button's height counted twice plus the
     * frequent-price label's height.
     */
    private final void updateToolbarTranslation() {
        FragmentDoctorServiceIntroBinding binding = getBinding();
        binding.scrollView.getDrawingRect(this.contentRect);
        float titleY = binding.toolbarTitle.getY();
        float bottom = titleY + binding.btnAgree.getHeight() + binding.tvPriceFrequent.getHeight() + binding.btnAgree.getHeight();
        float range = bottom - titleY;
        float scrollTop = this.contentRect.top;
        // Inside the band, the offset falls linearly from full height to zero. Example: title y
        // 400, button 50 and label 30 give bottom 530 and range 130. A top of 465 gives
        // (530−465)/130 = 0.5, which is half the view's height. A top exactly equal to titleY or
        // bottom matches no branch, so the previous offset stays.
        if (scrollTop > titleY && scrollTop < bottom) {
            binding.hideAction.setTranslationY(((bottom - scrollTop) / range) * binding.hideAction.getHeight());
        } else if (scrollTop < titleY) {
            binding.hideAction.setTranslationY(binding.hideAction.getHeight());
        } else if (scrollTop > bottom) {
            binding.hideAction.setTranslationY(0.0f);
        }
    }

    /**
     * Throws when called outside the onCreateView–onDestroyView window, so every caller must run
     * while the view exists.
     */
    private final FragmentDoctorServiceIntroBinding getBinding() {
        FragmentDoctorServiceIntroBinding fragmentDoctorServiceIntroBinding = this._binding;
        Intrinsics.checkNotNull(fragmentDoctorServiceIntroBinding);
        return fragmentDoctorServiceIntroBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to this fragment. The history and error observers below use the
        // fragment itself as lifecycle owner, not the view, so they are registered once per
        // fragment rather than once per view.
        this.viewModel = (HomeCareDetailViewModel) new ViewModelProvider(this).get(HomeCareDetailViewModel.class);
        LiveData history = this.viewModel.getHistory();
        if (history != null) {
            // Runs for each history value. It dismisses the progress dialog first, so the dialog
            // never stays up after a result.
            final class HistoryCallback extends Lambda implements Function1 {
                public final void invoke(HomecareDetailHistory homecareDetailHistory) {
                    ProgressDialog progressDialog = HomeCareDetailFragment.this.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A null history means there is nothing earlier to show, so payment opens at
                    // once.
                    if (homecareDetailHistory == null) {
                        HomeCareDetailFragment.this.openPayment();
                        return;
                    }
                    // Otherwise the service name and the history's own payment metadata go into a
                    // payment-type dialog. That dialog is shown on the parent fragment manager
                    // with no tag.
                    HomeCareDialogMessage create = HomeCareDialogMessage.factory.createForService(homecareDetailHistory.getServiceName(), homecareDetailHistory.paymentMetadata());
                    HomeCareDialogFragment.factory.create(ActionDialogFragment.DialogType.PAYMENT, create).show(HomeCareDetailFragment.this.getParentFragmentManager(), (String) null);
                }

                /**
                 * Bridges the untyped Function1 call to the typed overload and returns Unit, as
                 * Kotlin functions must.
                 */
                @Override
                public Object invoke(Object value) {
                    invoke((HomecareDetailHistory) value);
                    return Unit.INSTANCE;
                }

                public HistoryCallback() {
                    // Arity 1 matches the single observed value.
                    super(1);
                }
            }
            history.observe(this, new FunctionObserver(new HistoryCallback()));
        }
        HomeCareDetailViewModel homeCareDetailViewModel = this.viewModel;
        if (homeCareDetailViewModel != null) {
            LiveData error = homeCareDetailViewModel.getError();
            if (error != null) {
                final class ErrorCallback extends Lambda implements Function1 {
                    public ErrorCallback() {
                        super(1);
                    }

                    /**
                     * Always dismisses the progress dialog. The error message is shown as a toast
                     * only while an activity is attached.
                     */
                    public final void invoke(Throwable th) {
                        ProgressDialog progressDialog = HomeCareDetailFragment.this.progressDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        FragmentActivity activity = HomeCareDetailFragment.this.getActivity();
                        if (activity != null) {
                            ToastUtils.show(activity, th.getMessage(), 0, 6);
                        }
                    }

                    @Override
                    public Object invoke(Object value) {
                        invoke((Throwable) value);
                        return Unit.INSTANCE;
                    }
                }
                error.observe(this, new FunctionObserver(new ErrorCallback()));
            }
        }
    }

    /**
     * Looks up each required child by id in a fixed order. viewId holds the last id tried, so if
     * any lookup returns null, the thrown NullPointerException names the missing view's resource.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int viewId;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        // A new progress dialog is created each time the view is created, using the fragment's
        // context.
        this.progressDialog = new ProgressDialog(requireContext);
        View inflate = getLayoutInflater().inflate(R.layout.fragment_doctor_service_intro, viewGroup, false);
        viewId = R.id.btnAgree;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, viewId);
        if (materialButton != null) {
            viewId = R.id.btnBack;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (imageView != null) {
                viewId = R.id.btnSubmit;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, viewId);
                if (materialButton2 != null) {
                    viewId = R.id.hideAction;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId);
                    if (constraintLayout != null) {
                        viewId = vn.fenmelio.milatro.R.id.scrollView;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, viewId);
                        if (nestedScrollView != null) {
                            viewId = R.id.toolbarImage;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                            if (imageView2 != null) {
                                viewId = R.id.toolbarTitle;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                if (textView != null) {
                                    viewId = R.id.tvContent;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (textView2 != null) {
                                        viewId = R.id.tvPrice;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (textView3 != null) {
                                            viewId = R.id.tvPriceFrequent;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                            if (textView4 != null) {
                                                viewId = R.id.tvService;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                if (textView5 != null) {
                                                    // The layout root is cast to FrameLayout, so the
                                                    // layout's root element must be one.
                                                    this._binding = new FragmentDoctorServiceIntroBinding((FrameLayout) inflate, materialButton, imageView, materialButton2, constraintLayout, nestedScrollView, imageView2, textView, textView2, textView3, textView4, textView5);
                                                    return inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the destroyed views. Any getBinding call
        // before the next onCreateView throws.
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        HomeCareDetailViewModel homeCareDetailViewModel = this.viewModel;
        if (homeCareDetailViewModel != null) {
            LiveData product = homeCareDetailViewModel.getProduct();
            if (product != null) {
                // Uses the view lifecycle owner, so this observer is removed when the view is
                // destroyed and added again for each new view.
                product.observe(getViewLifecycleOwner(), new LiveDataObserver(8, this));
            }
        }
        // The cast assumes the host is a HomeCareServiceActivity. A host of any other type throws
        // ClassCastException here.
        HomeCareServiceActivity homeCareServiceActivity = (HomeCareServiceActivity) getActivity();
        HomeCareProduct serviceProduct;
        Integer id;
        int intValue;
        if (homeCareServiceActivity != null && (serviceProduct = homeCareServiceActivity.getProduct()) != null && (id = serviceProduct.getId()) != null) {
            intValue = id.intValue();
        } else {
            // Falls back to -1 when the host, its product or the product's id is missing.
            intValue = -1;
        }
        HomeCareDetailViewModel homeCareDetailViewModel2 = this.viewModel;
        if (homeCareDetailViewModel2 != null) {
            homeCareDetailViewModel2.loadProduct(intValue);
        }
        // The binding is already set at this point, because onCreateView has returned.
        FragmentDoctorServiceIntroBinding binding = getBinding();
        binding.btnSubmit.setClickable(false);
        binding.scrollView.setOnScrollChangeListener(new ActionDispatcher(3, this));
        binding.btnSubmit.setOnClickListener(this.clickListener);
        binding.btnAgree.setOnClickListener(this.clickListener);
        // A new kind-0 listener sends the back button to onBackClicked.
        binding.btnBack.setOnClickListener(new HomeCareClickListener(this, 0));
    }

    /**
     * These public static methods forward to the private handlers, so separate listener classes
     * can reach them.
     */
    public static void dispatchAgreeClick(HomeCareDetailFragment homeCareDetailFragment, View view) {
        onAgreeClicked(homeCareDetailFragment, view);
    }

    public static void dispatchProduct(HomeCareDetailFragment homeCareDetailFragment, HomeCareProduct homeCareProduct) {
        applyProduct(homeCareDetailFragment, homeCareProduct);
    }

    public static void dispatchBackClick(HomeCareDetailFragment homeCareDetailFragment, View view) {
        onBackClicked(homeCareDetailFragment, view);
    }

    public static void dispatchScrollChanged(HomeCareDetailFragment homeCareDetailFragment, NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        handleScrollChanged(homeCareDetailFragment, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    /**
     * Lets outside code start payment from the current product, with the same null-product no-op.
     */
    public static final void launchPayment(HomeCareDetailFragment homeCareDetailFragment) {
        homeCareDetailFragment.openPayment();
    }

    public static final ProgressDialog progressDialogOf(HomeCareDetailFragment homeCareDetailFragment) {
        return homeCareDetailFragment.progressDialog;
    }
}
