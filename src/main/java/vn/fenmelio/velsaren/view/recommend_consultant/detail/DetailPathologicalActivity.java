/*
 * Shows one health-advice item, passed in through the launching intent, as a detail screen: a
 * title, an optional banner, an HTML description in a WebView and a button that opens the item's
 * service screen. Three result launchers are created as fields, so they are registered during
 * construction. Two of them feed their results through ActivityResultRouter to static handlers,
 * which pass them on to the ScreenNameNavigator created in onCreate. When the page finishes
 * loading, the locale is set again from stored preferences.
 */
package vn.fenmelio.velsaren.view.recommend_consultant.detail;

import app.home.ScreenNameNavigator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.d;

import java.util.Locale;
import java.util.Objects;

import app.ui.click.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import binding.PathologicalDetailBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.DetailRetailContract;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay;

import brivevel.check.ActivityResultData;
import brivevel.check.NavigatorContract;

import kotlin.text.StringsKt;

public final class DetailPathologicalActivity extends BaseActivity {
    /**
     * Stateless holder of newIntent, shared by the whole class.
     */
    public static final Companion Companion = new Companion();

    private static final String DATA = "data";

    private PathologicalDetailBinding _binding;
    private ItemHealthAdviceDisplay data;

    private ScreenNameNavigator screenNameNavigator;
    /**
     * Field initialisers run while the activity is constructed, before it starts, which is when
     * the Activity Result API accepts registration. The router with target 0 sends results to
     * handleBriveVelResult.
     */
    private final ActivityResultLauncher launchBriveVel =
            registerForActivityResult(new NavigatorContract(), new ActivityResultRouter(this, 0));

    /**
     * Results from the detail retail screen are ignored. The launcher exists only so the navigator
     * can open that screen.
     */
    private final ActivityResultLauncher launchDetailRetail =
            registerForActivityResult(new DetailRetailContract(), result -> {
            });

    /**
     * The router with target 1 sends results to handleProviderListResult.
     */
    private final ActivityResultLauncher launchProviderList =
            registerForActivityResult(new ProviderListContract(), new ActivityResultRouter(this, 1));

    /**
     * If the navigator has not been created yet, the result is dropped.
     */
    public static void handleBriveVelResult(DetailPathologicalActivity activity, ActivityResultData result) {
        ScreenNameNavigator navigator = activity.screenNameNavigator;
        if (navigator != null) {
            navigator.navigateBriveVel(result);
        }
    }

    public static void handleProviderListResult(DetailPathologicalActivity activity, Boolean result) {
        // Only a true result opens the next screen; false does nothing.
        if (result) {
            ScreenNameNavigator navigator = activity.screenNameNavigator;
            if (navigator != null) {
                navigator.openDorviNor(result);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any getBinding call.
        _binding = PathologicalDetailBinding.inflate(getLayoutInflater());
        setContentView(getBinding().rootView);
        screenNameNavigator = new ScreenNameNavigator(this);
        // The item is read from the same "data" key that newIntent writes. Without it the activity
        // finishes at once instead of showing an empty screen.
        data = (ItemHealthAdviceDisplay) getIntent().getParcelableExtra(DATA);

        if (data == null) {
            finish();
        } else {
            bindingView(data);
        }
    }

    private PathologicalDetailBinding getBinding() {
        // Throws NullPointerException if called before onCreate has inflated the binding.
        return Objects.requireNonNull(_binding);
    }

    private void bindingView(ItemHealthAdviceDisplay data) {
        if (data == null) return;
        PathologicalDetailBinding binding = getBinding();
        // Fixes which sections this screen shows: the detail layout and service buttons are
        // visible, while the promotion and VIP-remaining parts are hidden.
        binding.layoutDetail.setVisibility(View.VISIBLE);
        binding.groupButtonService.setVisibility(View.VISIBLE);
        binding.contentDetailPromotion.setVisibility(View.GONE);
        binding.vipServiceRemain.setVisibility(View.GONE);
        binding.header.imgTitle.setText(data.getTitle());

        String imgUrl = data.getImgUrl();
        // The banner loads only for a non-blank URL. A null or blank URL leaves the image view as
        // it is.
        if (!(imgUrl == null || StringsKt.isBlank(imgUrl))) {
            WindowManager windowManager = getWindowManager();
            binding.imageView.loadBanner(windowManager, imgUrl);
        }

        WebView webview = binding.webview;
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());
        // A style rule is put in front of the description so inline images scale down to the
        // WebView width. Passing null for both the base URL and the history URL loads the HTML as
        // is.
        binding.webview.loadDataWithBaseURL(
                null,
                "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + data.getItemDescription(),
                "text/html",
                "UTF-8",
                null
        );

        String btnDetail = getString(R.string.t_m_b_c_s_t_v_n_ngay);
        binding.btDetail.setText(btnDetail);
        binding.negativeBtn.setVisibility(View.GONE);
        binding.btCareService.setVisibility(View.GONE);
        binding.serviceRemainProgressBar.setVisibility(View.GONE);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The locale work runs only when progress reaches 100, not on partial loads.
                if (newProgress == 100) {
                    try {
                        // Vietnamese is used when nothing is saved. A saved value is a JSON
                        // object, for example {"language":"en","country":"US","variant":""}, which
                        // gives new Locale("en", "US", "").
                        Locale locale = new Locale("vi");
                        SharedPreferences prefs = DetailPathologicalActivity.this.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE);
                        String saved = prefs.getString("language_key", null);
                        if (!(saved == null || StringsKt.isBlank(saved))) {
                            JSONObject json = new JSONObject(prefs.getString("language_key", null));
                            String language = json.getString("language");
                            String country = json.getString("country");
                            String variant = json.getString("variant");
                            locale = new Locale(language, country, variant);
                        }

                        d.i().setLocale(DetailPathologicalActivity.this, locale);
                    } catch (JSONException e) {
                        // Saved text that is not valid JSON, or that lacks any of the three keys,
                        // makes the JSONException escape the callback unwrapped.
                        throw rethrow(e);
                    }
                }
            }

            // Passes the checked exception on unchanged instead of wrapping it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        binding.header.btBack.setOnClickListener(v -> onBackPressed());

        binding.btDetail.setOnClickListener(v -> {
            // The metadata is built from the item's screen-name key, its service screen id
            // narrowed to int, and its keyword.
            ScreenMetaData screen = ScreenMetaData.Companion.caseHealthAdvice(
                    ServiceScreen.Companion.fromKey(data.getItemScreenName()),
                    (int) data.getServiceScreenId(),
                    data.getItemScreenKeyword()
            );
            ScreenNameNavigator navigator = screenNameNavigator;
            // The navigator receives the empty exclude set, the three launchers and the no-op
            // action handler.
            if (navigator != null) {
                // Empty exclude list and null launchers stand for handleScreen's defaults.
                navigator.handleScreen(
                        screen,
                        java.util.Collections.emptySet(),
                        launchBriveVel,
                        null,
                        launchProviderList,
                        launchDetailRetail,
                        null,
                        NoOpScreenActionHandler.INSTANCE);
            }
        });
    }

    /** The header's back button in static form (selection.SelectClickListener 6). */
    public static void onPathologicalClick(DetailPathologicalActivity activity, View view) {
        // Same effect as the header back button's lambda in bindingView.
        activity.onBackPressed();
    }

    /** The detail button in static form (pin.ClickDispatcher 9): opens the advice's service screen. */
    public static void openServiceScreen(ItemHealthAdviceDisplay data, DetailPathologicalActivity activity, View view) {
        // Repeats the detail button's lambda from bindingView step for step, so any change to how
        // the service screen opens must be made in both places.
        ScreenMetaData screen = ScreenMetaData.Companion.caseHealthAdvice(
                ServiceScreen.Companion.fromKey(data.getItemScreenName()),
                (int) data.getServiceScreenId(),
                data.getItemScreenKeyword()
        );
        ScreenNameNavigator navigator = activity.screenNameNavigator;
        if (navigator != null) {
            navigator.handleScreen(screen, java.util.Collections.emptySet(), activity.launchBriveVel, null,
                    activity.launchProviderList, activity.launchDetailRetail, null, NoOpScreenActionHandler.INSTANCE);
        }
    }

    /** Companion.newIntent as a static call, the form Kotlin callers use. */
    public static Intent newIntent(Context context, ItemHealthAdviceDisplay data) {
        return Companion.newIntent(context, data);
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent newIntent(Context context, ItemHealthAdviceDisplay data) {
            Intent intent = new Intent(context, DetailPathologicalActivity.class);
            // Writes under DATA, the key that onCreate reads.
            intent.putExtra(DATA, data);
            return intent;
        }
    }
}
