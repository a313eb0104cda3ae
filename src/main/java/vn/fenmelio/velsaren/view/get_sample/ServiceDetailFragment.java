/*
 * Shows one service's details from its navigation arguments (title, price and an HTML page
 * wrapping a content image picked by screen size) and carries the user on to booking. onCreateView
 * builds the view binding by looking up each required child view and throws if one is missing.
 * onViewCreated then fills the views and wires the next button, and onDestroyView drops the
 * binding and any pending login wait. The booking handler navigates at once when a token exists;
 * otherwise it opens login and subscribes to login-success events, so that BookingNavigator
 * finishes the navigation later. Bottom navigation visibility is driven by events on EventBus2
 * and, on a MainActivity host, is also set directly.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.yariksoffice.lingver.Lingver;

import app.ui.click.BaseFragment;

import binding.FragmentServiceBookingStepDetailBinding;

import app.divider.ActionConsumer;
import app.divider.DispatchClickListener;
import app.divider.FragmentClickListener;
import app.divider.ServiceDetailArgs;

import app.event.AppUtils;
import app.event.ChangeBottomNavVisibility;
import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.event.ValueBundle;

import io.reactivex.disposables.SerialDisposable;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import rx.EventStream;

import app.enums.AppScreen;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class ServiceDetailFragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is valid only between those two
     * calls; getBinding returns it without a null check.
     */
    private  FragmentServiceBookingStepDetailBinding binding;
    // The login wait of the latest booking tap without a token: a new tap replaces it, the view's end ends it.
    private final SerialDisposable loginWait = new SerialDisposable();
    /**
     * Uses ArgumentsProvider as the bundle source, so reading the arguments throws
     * IllegalStateException if the fragment has none.
     */
    private final  NavArgsLazy viewModel =
            new NavArgsLazy(Reflection.getOrCreateKotlinClass(ServiceDetailArgs.class), new ArgumentsProvider(this));

    /**
     * Runs the function on the value and drops its result; outside code reaches it through
     * access$invokeListener.
     */
    private static final void invokeListener(Function1 action, Object value) {
        action.invoke(value);
    }

    /**
     * Works the same way as invokeListener and is reached through access$invokeHandler.
     */
    private static final void invokeHandler(Function1 action, Object value) {
        action.invoke(value);
    }

    @SuppressLint("SetTextI18n")
    private final void initView() {
        final FragmentServiceBookingStepDetailBinding binding = getBinding();
        Service service = getSafeArgs().getServiceData();
        binding.tvTitle.setText(service.getName());
        binding.tvPrice.setText(service.getPriceDisplay());
        binding.loadingBar.show();
        WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                super.onProgressChanged(view, newProgress);
                // Intermediate progress values do nothing; only 100 hides the bar and applies the
                // language.
                if (newProgress == 100) {
                    // Skips the UI work when the fragment is detached or has no context, since
                    // getString needs an attached fragment.
                    if (!isDetached()) {
                        Context context = getContext();
                        if (context == null) {
                            return;
                        }

                        binding.loadingBar.hide();
                        // Saved app language, Vietnamese when none is stored
                        Locale locale = new Locale("vi");
                        // The stored value is a JSON object with language, country and variant
                        // keys, e.g. {"language":"en","country":"US","variant":""} becomes Locale
                        // en_US.
                        SharedPreferences pref = context.getSharedPreferences("lingver_preference", 0);
                        Lingver lingver = Lingver.getInstance();
                        String language = pref.getString("language_key", null);
                        if (!(language == null || StringsKt.isBlank(language))) {
                            // If the language, country or variant key is missing, getString throws
                            // JSONException, which the catch below passes on unchanged.
                            JSONObject jsonObject = new JSONObject(pref.getString("language_key", null));
                            String lang = jsonObject.getString("language");
                            String country = jsonObject.getString("country");
                            String variant = jsonObject.getString("variant");
                            locale = new Locale(lang, country, variant);
                        }
                        // The locale is applied through Lingver before the two labels below are
                        // filled from string resources.
                        lingver.setLocale(context, locale);
                        binding.tvPriceLabel.setText(getString(R.string.service_price) + ":");
                        binding.btnNext.setText(getString(R.string.booking_get_sample));
                    }
                }

            } catch (Throwable error) {
                // Any failure, including a malformed stored language value, propagates out of the
                // progress callback instead of being swallowed.
                throw rethrow(error);
            }
        }

        // Passes checked JSON errors on without declaring them
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

        WebView webView = binding.webContent;
        webView.setWebChromeClient(webChromeClient);

        StringBuilder htmlBuilder = new StringBuilder();
        // The page is a single image, and its inline style (max-width 100%, auto height) scales it
        // to the web view's width while keeping its aspect ratio.
        htmlBuilder.append("<style>img{display: inline;height: auto;max-width: 100%;}</style><html><body style='margin: 0; padding: 0'><img src=' ");
        // The low four bits of screenLayout hold the screen size class; Resources.getSystem reads
        // the system configuration, not this fragment's own resources.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & 15;
        String smallOrNormalContentUrl;
        // Large screens and up get the normal-size content image
        if (screenSize >= 3) {
            smallOrNormalContentUrl = service.getNormalContentUrl();

        } else {
            smallOrNormalContentUrl = service.getSmallContentUrl();
        }

        htmlBuilder.append(smallOrNormalContentUrl);
        htmlBuilder.append("'/></body></html>");
        String contentHtml = htmlBuilder.toString();
        // No base URL or history URL is given, so the image src is used as written.
        binding.webContent.loadDataWithBaseURL((String)null, contentHtml, "text/html", "utf-8", (String)null);
}

    /**
     * Publishes ChangeBottomNavVisibility(false), the opposite of the event sent in onResume, then
     * pops this destination off the back stack.
     */
    private static final void initData$lambda2(ServiceDetailFragment this$0, View view) {
        ChangeBottomNavVisibility visibilityEvent = new ChangeBottomNavVisibility(false);
        EventBus2.publisher.onNext(visibilityEvent);
        NavHostFragment.findNavController(this$0).popBackStack();
    }

    /**
     * The third parameter is never read; view is used only by BookingNavigator to post the later
     * navigation.
     */
    private static final void initData$lambda5(ServiceDetailFragment this$0, View view, View var) {
        Context context = this$0.requireContext();
        boolean isLoggedIn = false;

        // Without a token, ask for login and continue booking once it succeeds
        if (AppUtils.isTokenEmpty()) {
            Intent i = new Intent(context,LoginActivity.class);
            context.startActivity(i);
        }else{
            isLoggedIn = true;
        }
        if (isLoggedIn) {
            // With a token, navigation uses the same service data from the arguments that
            // BookingNavigator uses after a login.
            ServiceDetailFragmentDirections.ActionServiceDetail2booking action =
                    ServiceDetailFragmentDirections.actionServiceDetail2booking(this$0.getSafeArgs().getServiceData());
            NavHostFragment.findNavController(this$0).navigate(action);
        } else {
            // Each EventLoginSuccess from the shared bus is handed to BookingNavigator through an
            // ActionConsumer, and stream errors go to ErrorHandler, which ignores them.
            EventStream obsLoginSuccess = EventBus2.observe(EventLoginSuccess.class);
            BookingNavigator onLoginSuccess = new BookingNavigator(view, this$0);
            ActionConsumer successConsumer = new ActionConsumer(1, onLoginSuccess);
            ErrorHandler errorHandler = ErrorHandler.INSTANCE;
            // Only the latest click's subscription is kept, so one login navigates once.
            this$0.loginWait.set(obsLoginSuccess.subscribe(successConsumer, new ActionConsumer(2, errorHandler)));
        }
    }

    @Override
    public ValueBundle additionTrackingData() {
        Service serviceItem = getSafeArgs().getServiceData();
        return new ValueBundle("Service",   serviceItem.getId(), serviceItem.getName() );
    }

    @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides bottom navigation only when the host is a MainActivity; other hosts skip this
        // step.
        FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).setBottomNavVisibility(8);
        }
        View inflatedView = inflater.inflate(R.layout.fragment_service_booking_step_detail, container, false);

        // i is updated before each lookup so that the failing branch reports the id being checked;
        // e.g. a layout with no tvTitle child throws with R.id.tvTitle's resource name.
        int i = R.id.btnNext;
        MaterialButton btnNext = ViewBindings.findChildViewById(inflatedView, R.id.btnNext);
        if (btnNext != null) {

            i = R.id.loadingBar;
            ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(inflatedView, R.id.loadingBar);
            if (loadingBar != null) {

                i = R.id.price;
                LinearLayout price = ViewBindings.findChildViewById(inflatedView, R.id.price);
                if (price != null) {

                    i = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(inflatedView, R.id.toolbar);
                    if (toolbar != null) {

                    i = R.id.tvPrice;
                    TextView tvPrice = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.tvPrice);
                    if (tvPrice != null) {

                        i = R.id.tvPriceLabel;
                        TextView tvPriceLabel = ViewBindings.findChildViewById(inflatedView, R.id.tvPriceLabel);
                        if (tvPriceLabel != null) {

                            i = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(inflatedView, R.id.tvTitle);
                            if (tvTitle != null) {

                                i = R.id.webContent;
                                WebView webContent = ViewBindings.findChildViewById(inflatedView, R.id.webContent);
                                if (webContent != null) {

                                    // The layout's root is cast to ConstraintLayout, so a root of
                                    // another type throws ClassCastException here.
                                    ConstraintLayout rootView = (ConstraintLayout)inflatedView;
                                    binding = new FragmentServiceBookingStepDetailBinding(rootView, btnNext, loadingBar, toolbar, tvPrice, tvPriceLabel, tvTitle, webContent);

                                } else {
                                    String missingId = inflatedView.getResources().getResourceName(i);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                            } else {
                                String missingId = inflatedView.getResources().getResourceName(i);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            }
                        } else {
                            String missingId = inflatedView.getResources().getResourceName(i);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    } else {
                        String missingId = inflatedView.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    } else {
                        String missingId = inflatedView.getResources().getResourceName(i);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                } else {
                    String missingId = inflatedView.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            } else {
                String missingId = inflatedView.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        } else {
            String missingId = inflatedView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Runs only after the binding has been built, since getBinding returns the field
        // unchecked.
        this.getBinding().toolbar.setNavigationOnClickListener(new FragmentClickListener(1, this));
        FragmentServiceBookingStepDetailBinding currentBinding = this.binding;
        return currentBinding != null ? currentBinding.root : null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no views alive past the view's lifetime; set(null) disposes
        // any pending login subscription, so a later login cannot navigate from a destroyed view.
        binding =null;
        loginWait.set(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Published on every resume, including a return from the login screen.
        ChangeBottomNavVisibility visibilityEvent = new ChangeBottomNavVisibility(true);
        EventBus2.publisher.onNext(visibilityEvent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding built in onCreateView. The next button's listener gets both
        // this fragment and its root view, and that root view is what BookingNavigator later posts
        // to.
        this.initView();
        this.getBinding().btnNext.setOnClickListener(new DispatchClickListener(1, this, view));
    }

    /**
     * Static bridges that let other classes in this package reach private members, as
     * BookingNavigator does with access$getSafeArgs.
     */
    public static void access$initData$lambda5(ServiceDetailFragment fragment, View view, View clicked) {
        initData$lambda5(fragment, view, clicked);
    }

    public static void access$invokeListener(Function1 action, Object value) {
        invokeListener(action, value);
    }

    public static void access$invokeHandler(Function1 action, Object value) {
        invokeHandler(action, value);
    }

    /**
     * The parameter order is swapped here: view comes first, while initData$lambda2 takes it
     * second.
     */
    public static void access$initData$lambda2(View view, ServiceDetailFragment fragment) {
        initData$lambda2(fragment, view);
    }

    public static final ServiceDetailArgs access$getSafeArgs(ServiceDetailFragment fragment) {
        return fragment.getSafeArgs();
    }

    private final FragmentServiceBookingStepDetailBinding getBinding() {
        return this.binding;
    }

    private final ServiceDetailArgs getSafeArgs() {
        // The first call parses the arguments bundle into ServiceDetailArgs, and later calls reuse
        // the cached result.
        return (ServiceDetailArgs)this.viewModel.getValue();
    }

    @Override
    public AppScreen trackingAction(){
       return AppScreen.TAKINGSAMPLE_VIEW_DETAIL;
    }
}
