/*
 * Shows app-wide search results for a keyword and routes taps on them to the screen for each
 * result type. onCreate binds the layout views and reads the launch extras. It then asks the view
 * model either to search by keyword and province or, when a "more_mk" keyword is present, to load
 * more results for it. Results arrive through LiveData and are loaded into the ChatActionHandler
 * adapter. Tapping an item goes through openFunction to a screen for that single item, and tapping
 * a group's "more" header goes through openSearch to that group's own search screen with the
 * current keyword. Screens opened by name go through ScreenNameNavigator with resultLauncher,
 * whose results are handed back to the same navigator.
 */
package vn.fenmelio.velsaren.view.app_search;

import app.home.ScreenNameNavigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.search.AppSearchViewModel;
import app.search.ChatActionHandler;
import app.search.ItemType;
import search.GroupHeader;
import search.OnClickAction;

import app.ui.click.BaseActivity;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.enums.AppScreen;

import binding.OrderItemEvents;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import brivevel.check.ActivityResultData;
import brivevel.check.NavigatorContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncDoctor;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncFacility;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncHomeCare;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncMedicalProduct;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncMkService;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFuncService;
import vn.fenmelio.velsaren.model.appsearch.AppSearchFunctionGroup;
import vn.fenmelio.velsaren.view.activity.MainActivity;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.get_sample.container.GetSampleContainerActivity;
import vn.fenmelio.velsaren.view.getsample.ServiceActivity;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.ResultSearchDorviNorActivity;
import vn.fenmelio.velsaren.view.retail.product.DetailProductActivity;
import vn.fenmelio.velsaren.view.retail.product.ProductActivity;

import java.util.List;

public final class AppSearchActivity extends BaseActivity {
   public static final Companion Companion = new Companion(null);

   /** The forms Kotlin callers use: marketplace search, and the app-wide search not from a suggestion. */
   public static Intent createIntent(Context context, String keyword) {
      return Companion.createMoreMkIntent(context, keyword);
   }

   /**
    * Always passes fromSuggestion as false, so the view model's search receives false for intents
    * built here.
    */
   public static Intent createSearchIntent(Context context, String keyword, String provinceCode) {
      return Companion.createSearchIntent(context, keyword, provinceCode, false);
   }
   /**
    * Assigned in onCreate only after every required view is found. The back handlers, hideLoading
    * and the results observer all read it, so they depend on onCreate having completed.
    */
   private OrderItemEvents binding;
   /**
    * Created together with the activity so its click callbacks can be attached in onCreate before
    * any results arrive. It receives each non-empty result list through load.
    */
   private final ChatActionHandler adapter = new ChatActionHandler();
   /**
    * Resolved on the first getViewModel call through a ViewModelProvider scoped to this activity,
    * so the same instance is returned again after a configuration change.
    */
   private final Lazy viewModel = LazyKt.lazy(() -> (AppSearchViewModel) new ViewModelProvider(this).get(AppSearchViewModel.class));
   // set when opened to show more results of one group; back then simply closes this screen
   private boolean isStandalone;
   /**
    * Null until onCreate runs, which is why the Service branch and the result callback both check
    * it before use.
    */
   private ScreenNameNavigator navigator;
   private final ActivityResultLauncher resultLauncher;

   public AppSearchActivity() {
      // Registration happens in the constructor because the Activity Result API requires
      // registering before the activity reaches STARTED. Each result is forwarded to the navigator
      // through handleActivityResult$lambda$0.
      ActivityResultLauncher launcher = this.registerForActivityResult(new NavigatorContract(), result -> handleActivityResult$lambda$0(this, result));
      this.resultLauncher = launcher;
   }

   /**
    * Finds the view model group for the tapped action's type, then the item by its id, and returns
    * without doing anything if either is missing. Several branches use startActivities with a list
    * screen first and a detail screen second, so pressing back on the detail lands on that list
    * before returning here.
    */
   private final void openFunction(OnClickAction action) {
      AppSearchFunctionGroup group = this.getViewModel().findGroup(action.getType());
      if (group == null) {
         return;
      }

      ItemType type = action.getType();
      switch (type) {
         case Service:
            AppSearchFuncService service = group.getService(action.getId());
            if (service == null) {
               return;
            }

            // Service items open by screen name. If the navigator is still null nothing is
            // launched and the switch simply ends.
            ScreenNameNavigator screenNavigator = this.navigator;
            if (screenNavigator != null) {
               ScreenMetaData metaData = ScreenMetaData.Companion.caseAppSearch(service.getScreenName(), this.getFlowablePin());
               // Only the metadata and the launcher are passed; the rest are handleScreen's defaults.
               screenNavigator.handleScreen(metaData, java.util.Collections.emptySet(), this.resultLauncher, null, null, null, null, (screen, data) -> kotlin.Unit.INSTANCE);
               return;
            }
            break;
         case Doctor:
            AppSearchFuncDoctor doctor = group.getDoctor(action.getId());
            if (doctor == null) {
               return;
            }

            // The doctor result screen is stacked on top of DorviNorActivity, keyed by the
            // doctor's supplier user mapping id.
            Intent dorviNorIntent = new Intent(this, DorviNorActivity.class);
            Intent doctorResultIntent = ResultDoctorSearchActivity.intentFactory.createIntent(this, doctor.getSupplierUserMappingId());
            this.startActivities(new Intent[]{dorviNorIntent, doctorResultIntent});
            return;
         case MkProduct:
            AppSearchFuncMkService mkProduct = group.getMkProduct(action.getId());
            if (mkProduct == null) {
               return;
            }

            Intent mkProductIntent = ResultDoctorSearchActivity.intentFactory.createProductIntent(this, mkProduct.getSupplierUserMappingId(), mkProduct.getMkProductId(), mkProduct.getMkProductName(), false);
            this.startActivity(mkProductIntent);
            return;
         case Facility:
            AppSearchFuncFacility facility = group.getFacility(action.getId());
            if (facility == null) {
               return;
            }

            Intent facilityIntent = SearchHospitalActivity.Companion.createClinicIntent(this, facility.getClinicId());
            this.startActivity(facilityIntent);
            return;
         case HomeCare:
            AppSearchFuncHomeCare homeCareService = group.getHomeCareService(action.getId());
            if (homeCareService == null) {
               return;
            }

            // ServiceActivity is opened here with a null keyword, unlike openSearch, which passes
            // the typed keyword to it.
            String keyword = null;
            Intent serviceIntent = ServiceActivity.Companion.createIntent(this, keyword);
            Intent sampleIntent = GetSampleContainerActivity.Companion.createDetailIntent(this, homeCareService.getServiceId());
            this.startActivities(new Intent[]{serviceIntent, sampleIntent});
            return;
         case MedicalProduct:
            AppSearchFuncMedicalProduct medicalProduct = group.getMedicalProduct(action.getId());
            if (medicalProduct == null) {
               return;
            }

            // The product list gets a null keyword and the product detail screen is stacked on top
            // of it.
            Intent productListIntent = ProductActivity.newIntent(this, null);
            Intent productDetailIntent = DetailProductActivity.Companion.createIntent(this, medicalProduct.getProductId());
            this.startActivities(new Intent[]{productListIntent, productDetailIntent});
            break;
         default:
      }

   }

   /**
    * Called by resultLauncher for each result returned from a screen launched through the
    * navigator. The result is dropped if the navigator has not been created.
    */
   private static final void handleActivityResult$lambda$0(AppSearchActivity activity, ActivityResultData result) {
      ScreenNameNavigator screenNavigator = activity.navigator;
      if (screenNavigator != null) {
         screenNavigator.navigateBriveVel(result);
      }

   }

   /**
    * Runs when a group's "more" header is tapped, with the keyword currently shown in edtKeyword.
    * Types without a case here, such as Service, fall to default and open nothing.
    */
   private final void openSearch(ItemType type, String keyword) {
      switch (type) {
         case Doctor:
            Intent dorviNorIntent = new Intent(this, DorviNorActivity.class);
            Intent resultIntent = new Intent(this, ResultSearchDorviNorActivity.class);
            resultIntent.putExtra("key_search", keyword);
            resultIntent.putExtra("groupCode", "action_search");
            this.startActivities(new Intent[]{dorviNorIntent, resultIntent});
            break;
         case MkProduct:
            // Reopens this same activity in more-results mode. putExtras runs after the keyword is
            // set, so any key also present in this intent's extras, including "more_mk", ends up
            // with this intent's value.
            Intent moreIntent = Companion.createMoreMkIntent(this, keyword);
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
               moreIntent.putExtras(extras);
            }

            this.startActivity(moreIntent);
            break;
         case Facility:
            Intent hospitalIntent = SearchHospitalActivity.Companion.createSearchIntent(this, keyword);
            this.startActivity(hospitalIntent);
            break;
         case HomeCare:
            Intent serviceIntent = ServiceActivity.Companion.createIntent(this, keyword);
            this.startActivity(serviceIntent);
            break;
         case MedicalProduct:
            Intent productIntent = ProductActivity.newIntent(this, keyword);
            this.startActivity(productIntent);
            break;
         default:
            break;
      }

   }

   /**
    * Routes the toolbar back button through onBackPressed so it behaves the same as system back.
    */
   public static final void onBackClick$lambda$2(AppSearchActivity activity, View view) {
      activity.onBackPressed();
   }

   /**
    * Returns to the suggestion screen with the current keyword as "pre_input". CLEAR_TOP with
    * SINGLE_TOP reuses an existing suggestion screen in the task and removes the activities above
    * it, and finish closes this screen.
    */
   public static final void onSuggestionClick$lambda$3(AppSearchActivity activity, View view) {
      Intent intent = new Intent(activity, AppSearchSuggestionActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("pre_input", activity.binding.edtKeyword.getText().toString());
      activity.startActivity(intent);
      activity.finish();
   }

   @Override
   public void onBackPressed() {
      // In standalone more-results mode, back just pops this screen. Otherwise it returns to
      // MainActivity, reusing an existing instance and clearing the activities above it, passes
      // the keyword as "pre_input", and finishes this screen.
      if (this.isStandalone) {
         super.onBackPressed();
      } else {
         Intent intent = new Intent(this, MainActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         intent.putExtra("pre_input", this.binding.edtKeyword.getText().toString());
         this.startActivity(intent);
         this.finish();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.navigator = new ScreenNameNavigator(this);
      // Views are looked up one at a time, and missingId always holds the ID currently being
      // checked. If any lookup returns null, the nested ifs fall through to the exception at the
      // end, which names that ID.
      View view = this.getLayoutInflater().inflate(R.layout.activity_app_search, null, false);
      int missingId = R.id.btnBack;
      ImageView btnBack = (ImageView)ViewBindings.findChildViewById(view, R.id.btnBack);
      if (btnBack != null) {
         missingId = R.id.btnClear;
         ImageView btnClear = (ImageView)ViewBindings.findChildViewById(view, R.id.btnClear);
         if (btnClear != null) {
            missingId = R.id.contentContainer;
            LinearLayout contentContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.contentContainer);
            if (contentContainer != null) {
               missingId = R.id.edtKeyword;
               TextView edtKeyword = (TextView)ViewBindings.findChildViewById(view, R.id.edtKeyword);
               if (edtKeyword != null) {
                  missingId = R.id.imgSearch;
                  ImageView imgSearch = (ImageView)ViewBindings.findChildViewById(view, R.id.imgSearch);
                  if (imgSearch != null) {
                     missingId = R.id.imvFolderEmpty;
                     ImageView imvFolderEmpty = (ImageView)ViewBindings.findChildViewById(view, R.id.imvFolderEmpty);
                     if (imvFolderEmpty != null) {
                        missingId = R.id.noContentContainer;
                        LinearLayout noContentContainer = (LinearLayout)ViewBindings.findChildViewById(view, R.id.noContentContainer);
                        if (noContentContainer != null) {
                           missingId = R.id.progressBar;
                           ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
                           if (progressBar != null) {
                              missingId = R.id.rclServiceList;
                              RecyclerView rclServiceList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rclServiceList);
                              if (rclServiceList != null) {
                                 missingId = R.id.searchPanel;
                                 RelativeLayout searchPanel = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.searchPanel);
                                 if (searchPanel != null) {
                                    missingId = R.id.toolbar;
                                    LinearLayout toolbar = (LinearLayout)ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                       ConstraintLayout root = (ConstraintLayout)view;
                                       this.binding = new OrderItemEvents(root, btnBack, contentContainer, edtKeyword, noContentContainer, progressBar, rclServiceList, searchPanel);
                                       this.setContentView(root);
                                       this.binding.btnBack.setOnClickListener(v -> onBackClick$lambda$2(this, v));
                                       this.binding.searchPanel.setOnClickListener(v -> onSuggestionClick$lambda$3(this, v));

                                       // Each state is either a SuccessResult carrying the result
                                       // list or some other PaymentState, which is passed to the
                                       // base class handler. An empty list shows the no-content
                                       // panel and makes the content INVISIBLE, so it keeps its
                                       // layout space. A non-empty list swaps the two panels and
                                       // loads the adapter. This observer hides the progress bar
                                       // only in the success branch.
                                       this.getViewModel().getResultsLiveData().observe(this, new FunctionObserver(state -> {
                                          if (state instanceof SuccessResult) {
                                             SuccessResult success = (SuccessResult)state;
                                             if (((List)success.value).isEmpty()) {
                                                this.binding.noContentContainer.setVisibility(View.VISIBLE);
                                                this.binding.contentContainer.setVisibility(View.INVISIBLE);
                                             } else {
                                                this.binding.noContentContainer.setVisibility(View.GONE);
                                                this.binding.contentContainer.setVisibility(View.VISIBLE);
                                                this.adapter.load((List)success.value);
                                             }

                                             this.hideLoading();
                                          } else {
                                             this.defaultExceptionHandler((PaymentState)state);
                                          }

                                          return Unit.INSTANCE;
                                       }));
                                       this.binding.rclServiceList.setAdapter(this.adapter);
                                       // Both adapter callbacks return Unit because the adapter
                                       // expects Kotlin function values.
                                       this.adapter.setOnFunctionClick(action -> {
                                          this.openFunction((OnClickAction)action);
                                          return Unit.INSTANCE;
                                       });
                                       this.adapter.setOnMoreClick(header -> {
                                          this.openSearch(((GroupHeader)header).getType(), this.binding.edtKeyword.getText().toString());
                                          return Unit.INSTANCE;
                                       });
                                       // The launch extras choose the mode. A non-blank "more_mk"
                                       // enters standalone mode and loads more results for that
                                       // keyword. Otherwise the "keyword" and "province" extras
                                       // drive a normal search, and a missing keyword is treated
                                       // as "".
                                       boolean fromSuggestion = this.getIntent().getBooleanExtra("fromSuggestion", false);
                                       String moreKeyword = this.getIntent().getStringExtra("more_mk");
                                       String keyword = "";
                                       if (moreKeyword == null) {
                                          moreKeyword = "";
                                       }

                                       // A whitespace-only "more_mk" counts as blank. For example,
                                       // createIntent with "  " and no "keyword" extra runs a
                                       // normal search for "".
                                       if (StringsKt.isBlank(moreKeyword)) {
                                          String keywordExtra = this.getIntent().getStringExtra("keyword");
                                          if (keywordExtra != null) {
                                             keyword = keywordExtra;
                                          }

                                          String province = this.getIntent().getStringExtra("province");
                                          if (province == null) {
                                             // default province code
                                             province = "79";
                                          }

                                          this.binding.edtKeyword.setText(keyword);
                                          // The keyword is put into edtKeyword before searching
                                          // because the "more" handler and the back handlers read
                                          // the keyword from that field.
                                          this.getViewModel().search(keyword, province, fromSuggestion);
                                       } else {
                                          this.isStandalone = true;
                                          this.binding.edtKeyword.setText(moreKeyword);
                                          this.getViewModel().loadMore(moreKeyword, fromSuggestion);
                                       }

                                       return;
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

      // Reached only when a required view is missing. getResourceName turns the recorded ID into
      // its resource name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * The first call creates the view model through the lazy field. In onCreate, that first call is
    * the results observer registration.
    */
   private final AppSearchViewModel getViewModel() {
      return (AppSearchViewModel)this.viewModel.getValue();
   }

   @Override
   public void hideLoading() {
      // INVISIBLE keeps the bar's layout space, so the surrounding views do not move when it is
      // hidden.
      this.binding.progressBar.setVisibility(View.INVISIBLE);
   }

   @Override
   public void showLoading(String message) {
   }

   @Override
   public AppScreen trackingAction() {
      // Reports this screen to the base class as the all-results search screen.
      return AppScreen.RESULT_SEARCH_APP_ALL;
   }

   /**
    * Builds the two kinds of launch intent that onCreate reads. One carries "more_mk" for
    * standalone more-results mode; the other carries "keyword", "province" and "fromSuggestion"
    * for a normal search.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Lets the outer class create the single instance stored in Companion while the no-argument
       * constructor stays private.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createMoreMkIntent(Context context, String keyword) {
         Intent intent = new Intent(context, AppSearchActivity.class);
         intent.putExtra("more_mk", keyword);
         return intent;
      }

      public final Intent createSearchIntent(Context context, String keyword, String provinceCode, boolean fromSuggestion) {
         Intent intent = new Intent(context, AppSearchActivity.class);
         intent.putExtra("keyword", keyword);
         intent.putExtra("province", provinceCode);
         intent.putExtra("fromSuggestion", fromSuggestion);
         return intent;
      }

      /**
       * Bit 8 of mask marks the fourth parameter, fromSuggestion, as omitted and replaces it with
       * false. For example, mask 8 gives false, while mask 0 keeps the value passed in. The marker
       * argument is ignored.
       */
      public static Intent createSearchIntent$default(Companion companion, Context context, String keyword, String provinceCode, boolean fromSuggestion, int mask, Object marker) {
         if ((mask & 8) != 0) {
            fromSuggestion = false;
         }

         return companion.createSearchIntent(context, keyword, provinceCode, fromSuggestion);
      }
   }
}
