/*
 * Screen where the user picks specialties, attaches photos and writes a description before
 * submitting through a payment contract. onCreate binds the layout by hand, shows a first-time
 * guide, then calls setupViews, observeViewModel and the specialty fetch in that order. The lazily
 * created view model holds the selected specialty ids, the product and the load status, while the
 * photo adapter holds photo paths plus a placeholder entry for the add tile. Pressing Next submits
 * at once when a token exists; otherwise it opens login and waits for a login-success event on
 * EventBus2.
 */
package vn.fenmelio.velsaren.view.brivevel.start;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.attrs.ToastUtils;
import app.booking.DispatchConsumer;
import app.enums.AppScreen;
import app.event.EventBus2;
import app.event.EventCamera;
import app.event.EventLoginSuccess;
import app.event.UserPreferences;
import app.home.SpacingItemDecoration;
import app.brivevel.payment.BriveVelPaymentArgs;
import app.brivevel.payment.BriveVelPaymentContract;
import app.payment4.AppUtils;
import app.result.PaymentState;
import app.result.SuccessResult;
import app.ui.click.BaseActivity;
import app.ui.dialog.PhotoViewDialog;

import binding.ActivityRegisterBriveVelBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.brivevel.register.RegisterClickListener;
import app.brivevel.register.RegisterBriveVelViewModel;
import app.brivevel.register.RegisterResultListener;
import app.brivevel.register.SpecialtyGridAdapter;
import app.brivevel.register.SpecialtySelectionInput;
import app.brivevel.register.SpecialtyPickerContract;

import brivevel.check.ActivityResultData;
import brivevel.check.NavigatorContract;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.pharmacy.adapter.PhotoAdapter2;

import rx.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.BriveVelProduct;
import vn.fenmelio.velsaren.view.camera.CameraActivity;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class RegisterBriveVelActivity extends BaseActivity {
  /**
   * Upper bound on attached photos; openCamera passes maxPhotos minus the current count as the
   * camera limit, so 4 photos give a limit of 2.
   */
  private final int maxPhotos;
  private final SpecialtyGridAdapter specialtyAdapter;
  private final PhotoAdapter2 photoAdapter;
  private final ActivityResultLauncher specialtyLauncher;
  private final ActivityResultLauncher submitLauncher;
  private final ActivityResultLauncher submitResultLauncher;
  /**
   * Package-visible so LoginSuccessHandler can dispose it; onNextClick calls dispose on any
   * previous value before replacing it.
   */
  of.b_2 loginSubscription;
  private ActivityRegisterBriveVelBinding binding;
  /**
   * Holds the view model until first use, so the ViewModelProvider lookup runs on the first
   * getViewModel call rather than during construction.
   */
  private final Lazy viewModelDelegate;

  public RegisterBriveVelActivity() {
    super();
    this.maxPhotos = 6;
    final class ViewModelInitializer extends Lambda implements Function0 {
      public ViewModelInitializer() {
        super(0);
      }

      @Override
      public final RegisterBriveVelViewModel invoke() {
        return (RegisterBriveVelViewModel) new ViewModelProvider(RegisterBriveVelActivity.this).get(RegisterBriveVelViewModel.class);
      }
    }
    this.viewModelDelegate = LazyKt.lazy(new ViewModelInitializer());
    this.specialtyAdapter = new SpecialtyGridAdapter(false);
    this.photoAdapter = new PhotoAdapter2(true, false, 2, null);
    // All three launchers are registered in the constructor because registerForActivityResult must
    // be called before the activity is started; each gets its own RegisterResultListener, with
    // indexes 0, 1 and 2.
    ActivityResultLauncher specialtyLauncher = this.registerForActivityResult(new SpecialtyPickerContract(), new RegisterResultListener(this, 0));
    this.specialtyLauncher = specialtyLauncher;
    ActivityResultLauncher submitLauncher = this.registerForActivityResult(new BriveVelPaymentContract(), new RegisterResultListener(this, 1));
    this.submitLauncher = submitLauncher;
    ActivityResultLauncher submitResultLauncher = this.registerForActivityResult(new NavigatorContract(), new RegisterResultListener(this, 2));
    this.submitResultLauncher = submitResultLauncher;
  }

  /**
   * Applies ids returned by the specialty picker; a null array changes nothing. Otherwise the
   * grid's selected count becomes the array length and the view model stores the ids, so ids {3,
   * 8} set the count to 2.
   */
  private static final void handleSpecialtyResult(RegisterBriveVelActivity activity, int[] ids) {
    if (ids != null) {
      activity.specialtyAdapter.setSelectedCount(ids.length);
      activity.getViewModel().updateSelectedDomainIds(ids);
    }
  }

  /**
   * Builds a fresh list of real photo paths in adapter order; both the six-photo check in
   * openCamera and the submit arguments rely on it.
   */
  private final List<String> getPhotoPaths() {
    Iterable photos = this.photoAdapter.getPhotos();
    ArrayList<String> paths = new ArrayList<>();
    // Skips the placeholder entry that shows the add-photo tile.
    for (Object photo : photos) {
      if (!Intrinsics.areEqual((String) photo, "AddNewPhoto")) {
        paths.add((String) photo);
      }
    }
    return paths;
  }

  /**
   * On Cancelled the submission is started again through submitBriveVel, so the payment step is
   * reopened with the current inputs.
   */
  private static final void handleSubmitResult(RegisterBriveVelActivity activity,
      ActivityResultData result) {
    // Success opens the after-submit screen with the returned id while this activity stays open; a
    // result that matches none of the three cases does nothing.
    if (result instanceof ActivityResultData.Success) {
      activity.startActivity(BriveVelAfterSubmitActivity.Companion.newIntent(activity, ((ActivityResultData.Success) result).getId()));
    } else if (Intrinsics.areEqual(result, ActivityResultData.Cancelled.INSTANCE)) {
      activity.submitBriveVel();
    } else if (Intrinsics.areEqual(result, ActivityResultData.Failure.INSTANCE)) {
      ToastUtils.showToast(activity, activity.getString(R.string.err_service_error), 0, 6);
    }
  }

  /**
   * Hides the guide, then calls AppUtils.getAppSettings before reading UserPreferences.prefs, the
   * same order onCreate uses. Only when prefs is non-null is it passed to f_2.u with the key
   * onCreate checks.
   */
  private static final void onGuideDismiss(RegisterBriveVelActivity activity, View view) {
    activity.binding.guideLayout.setVisibility(View.GONE);
    ArrayList recentItems = UserPreferences.recentItems;
    AppUtils.getAppSettings(activity);
    SharedPreferences prefs = UserPreferences.prefs;
    if (prefs != null) {
      com.google.android.material.datepicker.f_2.u(prefs, "editor", "guilde_firstime_instant_call", true);
    }
  }

  /**
   * Needs at least one selected specialty id, else shows a toast and stops. With ids chosen it
   * also needs a product value in the LiveData and returns silently while that is still null. The
   * description text is passed as typed, so it may be empty.
   */
  private final void submitBriveVel() {
    if (this.getViewModel().getSelectedDomainIds().length == 0) {
      ToastUtils.showToastWithOptions(this, "Vui lòng chọn ít nhất một chuyên khoa", 0, false, 6);
    } else {
      String question = this.binding.descriptionEdit.getText().toString();
      BriveVelProduct product = this.getViewModel().getMkProductInstantly().getValue();
      if (product == null) {
        return;
      }

      // The args carry the product, the selected ids, the placeholder-free photo paths and the
      // description, in that order.
      BriveVelPaymentArgs args = new BriveVelPaymentArgs(product, this.getViewModel().getSelectedDomainIds(), this.getPhotoPaths(), question);
      this.submitLauncher.launch(args);
    }
  }

  /**
   * Sets up three sources: camera events from EventBus2, the specialty load status, and the
   * product. The camera subscription is handed to addSubscription, while the two LiveData
   * observers are bound to this activity's lifecycle through observe(this, ...).
   */
  private final void observeViewModel() {
    // Delivery is moved to the main thread because the handler changes view visibility and adapter
    // contents.
    Observable photoEvents = EventBus2.observe(EventCamera.class).observeOn(AndroidSchedulers.mainThread());
    final class PhotoChangeHandler extends Lambda implements Function1 {
      public final void handle(EventCamera event) {
        // A non-empty path list shows the photo grid and hides the add-photo button, and an empty
        // one does the reverse; applyPhotos runs in both cases.
        if (!event.filePath.isEmpty()) {
          ActivityRegisterBriveVelBinding activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.photoRecycler.setVisibility(View.VISIBLE);
          activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.addPhotoLayout.setVisibility(View.GONE);
        } else {
          ActivityRegisterBriveVelBinding activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.photoRecycler.setVisibility(View.GONE);
          activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.addPhotoLayout.setVisibility(View.VISIBLE);
        }

        RegisterBriveVelActivity.applyPhotos(RegisterBriveVelActivity.this, event.filePath);
      }

      public PhotoChangeHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object p1) {
        handle((EventCamera) p1);
        return Unit.INSTANCE;
      }
    }
    PhotoChangeHandler photoChangeHandler = new PhotoChangeHandler();
    addSubscription(photoEvents.subscribe(new DispatchConsumer(27, photoChangeHandler)));
    androidx.lifecycle.LiveData specialtiesState = this.getViewModel().getStatus();
    final class SpecialtiesStateHandler extends Lambda implements Function1 {
      @Override
      public Object invoke(Object p1) {
        invoke((PaymentState) p1);
        return Unit.INSTANCE;
      }

      public final void invoke(PaymentState state) {
        // A SuccessResult fills the specialty grid with its data and hides loading; every other
        // state goes to defaultExceptionHandler.
        if (state instanceof SuccessResult) {
          RegisterBriveVelActivity.getSpecialtyAdapter(RegisterBriveVelActivity.this).setItems((List) ((SuccessResult) state).data);
          RegisterBriveVelActivity.this.hideLoading();
        } else {
          BaseActivity baseActivity = RegisterBriveVelActivity.this;
          baseActivity.defaultExceptionHandler(state);
        }
      }

      public SpecialtiesStateHandler() {
        super(1);
      }
    }
    SpecialtiesStateHandler specialtiesStateHandler = new SpecialtiesStateHandler();
    // Wrapped in FunctionObserver so the Kotlin function can serve as an Observer.
    specialtiesState.observe(this, new FunctionObserver(specialtiesStateHandler));
    androidx.lifecycle.LiveData productLiveData = this.getViewModel().getMkProductInstantly();
    final class ProductHandler extends Lambda implements Function1 {
      public ProductHandler() {
        super(1);
      }

      public final void handle(BriveVelProduct product) {
        RegisterBriveVelActivity activity = RegisterBriveVelActivity.this;
        // Passes the product to bindProduct, which shows its base price.
        RegisterBriveVelActivity.showProduct(activity, product);
      }

      @Override
      public Object invoke(Object p1) {
        handle((BriveVelProduct) p1);
        return Unit.INSTANCE;
      }
    }
    ProductHandler productHandler = new ProductHandler();
    productLiveData.observe(this, new FunctionObserver(productHandler));
  }

  /**
   * Invokes the handler with the value; applyHandler, applyConsumer and applyCallback all have
   * this same body.
   */
  private static final void applyHandler(Function1 handler, Object value) {
    handler.invoke(value);
  }

  /**
   * Must run after binding is assigned in onCreate, since every step reads it. Specialties use a
   * 4-column grid whose selection changes go to the view model; photos use a 3-column grid of
   * variable size.
   */
  private final void setupViews() {
    this.binding.specialtyRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    this.binding.photoRecycler.addItemDecoration(new SpacingItemDecoration(this, R.dimen.space_5), -1);
    this.binding.specialtyRecycler.setAdapter(this.specialtyAdapter);
    final class SelectionChangeHandler extends Lambda implements Function1 {
      public final void handle(int[] ids) {
        RegisterBriveVelActivity.viewModelOf(RegisterBriveVelActivity.this).selectedChange(ids);
      }

      public SelectionChangeHandler() {
        super(1);
      }

      @Override
      public Object invoke(Object p1) {
        handle((int[]) p1);
        return Unit.INSTANCE;
      }
    }
    // Each selection change in the grid is passed to the view model through selectedChange.
    this.specialtyAdapter.setSelectionListener(new SelectionChangeHandler());
    this.binding.photoRecycler.setHasFixedSize(false);
    this.binding.photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
    this.binding.photoRecycler.addItemDecoration(new SpacingItemDecoration(this, R.dimen.space_20), -1);
    this.binding.photoRecycler.setAdapter(this.photoAdapter);
    // RegisterClickListener indexes 1 to 4 are used here; index 0 is used for the guide in
    // onCreate.
    this.binding.toolbar.setNavigationOnClickListener(new RegisterClickListener(this, 1));
    this.binding.addPhotoLayout.setOnClickListener(new RegisterClickListener(this, 2));
    this.binding.nextButton.setOnClickListener(new RegisterClickListener(this, 3));
    this.binding.viewMoreText.setOnClickListener(new RegisterClickListener(this, 4));
    this.photoAdapter.setListener(new PhotoAdapter2.OnPhotoActionListener() {
      @Override
      public void onDeleteClick(int position) {
        // After removal, if the list holds one entry and that entry is the placeholder, no real
        // photos remain, so the grid is hidden and the add-photo button shown again, as in the
        // empty-event case of observeViewModel.
        RegisterBriveVelActivity.getPhotoAdapter(RegisterBriveVelActivity.this).removePhoto(position);
        if (RegisterBriveVelActivity.getPhotoAdapter(RegisterBriveVelActivity.this).getPhotos().size() == 1
            && Intrinsics.areEqual(RegisterBriveVelActivity.getPhotoAdapter(RegisterBriveVelActivity.this).getPhotos().get(0), "AddNewPhoto")) {
          ActivityRegisterBriveVelBinding activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.photoRecycler.setVisibility(View.GONE);
          activityBinding = RegisterBriveVelActivity.getBinding(RegisterBriveVelActivity.this);
          activityBinding.addPhotoLayout.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onAddPhotoClick(int position) {
        RegisterBriveVelActivity.this.openCamera();
      }

      @Override
      public void onPhotoClick(int position) {
        // The dialog gets a clone of the list, placeholder included, and starts at position minus
        // one, so a tap at adapter position 3 opens index 2.
        Object photos = RegisterBriveVelActivity.getPhotoAdapter(RegisterBriveVelActivity.this).getPhotos().clone();
        PhotoViewDialog.factory.newLocalInstance((ArrayList) photos, position - 1).show(RegisterBriveVelActivity.this.getSupportFragmentManager(), null);
      }
    });
  }

  private static final void onNavigationClick(RegisterBriveVelActivity activity, View view) {
    activity.onBackPressed();
  }

  private static final void onAddPhotoClick(RegisterBriveVelActivity activity, View view) {
    ViewHelpers.disableBriefly(view);
    activity.openCamera();
  }

  /**
   * An empty token opens LoginActivity and sets up a login-success subscription instead of
   * submitting. Any earlier subscription has dispose called before it is replaced, errors on the
   * stream go to IgnoreErrorHandler, and the new subscription is also handed to addSubscription.
   */
  private static final void onNextClick(RegisterBriveVelActivity activity, View view) {
    ViewHelpers.disableBriefly(view);
    boolean loggedIn;
    if (app.event.AppUtils.isTokenEmpty()) {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      loggedIn = false;
    } else {
      loggedIn = true;
    }

    if (loggedIn) {
      // With a token present the submission starts directly.
      activity.submitBriveVel();
    } else {
      Observable loginEvents = EventBus2.observe(EventLoginSuccess.class);
      if (activity.loginSubscription != null) {
        activity.loginSubscription.dispose();
      }
      // On success LoginSuccessHandler launches the submit-result launcher rather than calling
      // submitBriveVel.
      activity.loginSubscription = loginEvents.subscribe(new DispatchConsumer(28, new LoginSuccessHandler(activity)),
          new DispatchConsumer(29, IgnoreErrorHandler.INSTANCE));
      activity.addSubscription(activity.loginSubscription);
    }
  }

  private static final void applyConsumer(Function1 handler, Object value) {
    handler.invoke(value);
  }

  private static final void applyCallback(Function1 handler, Object value) {
    handler.invoke(value);
  }

  /**
   * Opens the specialty picker with the full specialty list and the currently selected ids, so the
   * picker can show the existing selection.
   */
  private static final void onViewMoreClick(RegisterBriveVelActivity activity, View view) {
    SpecialtySelectionInput args = new SpecialtySelectionInput(activity.getViewModel().getDoctorSpecialties(), activity.getViewModel().getSelectedDomainIds());
    activity.specialtyLauncher.launch(args);
  }

  /**
   * Only the base price text is shown from the product.
   */
  private final void bindProduct(BriveVelProduct product) {
    this.binding.priceText.setText(product.getBasePriceDisplay());
  }

  /**
   * Refuses with a toast once exactly six real photos are attached. Otherwise it starts the camera
   * with hidedp set to true and a limit of maxPhotos minus the count, so 2 photos give a limit of
   * 4. No result returns here; this screen updates its photos from EventCamera events.
   */
  private final void openCamera() {
    List<String> photoPaths = this.getPhotoPaths();
    if (photoPaths.size() == 6) {
      ToastUtils.showToastWithOptions(this, this.getString(R.string.tv_ban_chi_co_the_gui_6_hinh), 0, false, 6);
      return;
    }

    Intent intent = new Intent(this, CameraActivity.class);
    intent.putExtra("hidedp", true);
    intent.putExtra("limit", this.maxPhotos - photoPaths.size());
    this.startActivity(intent);
  }

  /**
   * A null or zero id does nothing. Otherwise this screen finishes before the after-submit screen
   * starts, so going back from there does not return here.
   */
  private static final void handleSubmitSuccess(RegisterBriveVelActivity activity, Integer id) {
    if (id == null || id == 0) {
      return;
    }

    activity.finish();
    activity.startActivity(BriveVelAfterSubmitActivity.Companion.newIntent(activity, id.intValue()));
  }

  @Override
  public AppScreen trackingAction() {
    // Reports this screen as DETAIL_CALL_INSTANT for tracking.
    return AppScreen.DETAIL_CALL_INSTANT;
  }

  /**
   * Looks up each of the nine required views by id in a nested chain. missingId is set before each
   * lookup, so the first view not found is named in the NullPointerException thrown at the end.
   * Only when every view exists is the binding built and the content set, and the method then
   * returns from the innermost branch.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setOnTouchHideKeyboard(false);
    View view = getLayoutInflater().inflate(R.layout.activity_main_instant_call, null, false);
    int missingId = R.id.btnAddPhoto;
    LinearLayout addPhotoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnAddPhoto);
    if (addPhotoLayout != null) {
      missingId = R.id.btnNext;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
      if (nextButton != null) {
        missingId = R.id.edtDescription;
        EditText descriptionEdit = (EditText) ViewBindings.findChildViewById(view, R.id.edtDescription);
        if (descriptionEdit != null) {
          missingId = R.id.rclPhoto;
          RecyclerView photoRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rclPhoto);
          if (photoRecycler != null) {
            missingId = R.id.rclSpecialtyList;
            RecyclerView specialtyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rclSpecialtyList);
            if (specialtyRecycler != null) {
              missingId = R.id.rlGuildeLine;
              ConstraintLayout guideLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlGuildeLine);
              if (guideLayout != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                  missingId = R.id.tvPrice;
                  TextView priceText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                  if (priceText != null) {
                    missingId = R.id.txtViewMoreSpecialist;
                    TextView viewMoreText = (TextView) ViewBindings.findChildViewById(view, R.id.txtViewMoreSpecialist);
                    if (viewMoreText != null) {
                      // The layout root is cast to RelativeLayout and becomes both the binding
                      // root and the content view.
                      RelativeLayout rootView = (RelativeLayout) view;
                      this.binding = new ActivityRegisterBriveVelBinding(rootView, addPhotoLayout, nextButton,
                          descriptionEdit, photoRecycler, specialtyRecycler, guideLayout, toolbar, priceText,
                          viewMoreText);
                      this.setContentView(rootView);
                      DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                      Calendar calendar = Calendar.getInstance();
                      calendar.add(10, 0);
                      String formattedDate = sdf.format(calendar.getTime());
                      this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_1c75bc));
                      ArrayList recentItems = UserPreferences.recentItems;
                      AppUtils.getAppSettings(this);
                      SharedPreferences prefs = UserPreferences.prefs;
                      // The guide is shown only until it has been seen once.
                      if (prefs != null ? !prefs.getBoolean("guilde_firstime_instant_call", false) : true) {
                        // When prefs is null or the key is unset, the guide is shown and the same
                        // key is passed to f_2.u at once, before the user dismisses it.
                        this.binding.guideLayout.setVisibility(View.VISIBLE);
                        AppUtils.getAppSettings(this);
                        SharedPreferences updatedPrefs = UserPreferences.prefs;
                        if (updatedPrefs != null) {
                          com.google.android.material.datepicker.f_2.u(updatedPrefs, "editor",
                              "guilde_firstime_instant_call", true);
                        }
                      } else {
                        this.binding.guideLayout.setVisibility(View.GONE);
                      }

                      // Tapping the guide routes through RegisterClickListener index 0.
                      this.binding.guideLayout.setOnClickListener(new RegisterClickListener(this, 0));
                      // Views and adapters are set up before the observers are registered, because
                      // the handlers write into the adapters and binding prepared here.
                      this.setupViews();
                      this.observeViewModel();
                      // The fetch comes after observeViewModel, so the status observer is already
                      // in place to receive the result.
                      this.getViewModel().fetchDoctorSpecialties();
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
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * Public static entry points that only forward to the private handlers and helpers; none adds
   * logic of its own.
   */
  public static void forwardLaunchSpecialtyPicker(RegisterBriveVelActivity activity, View view) {
    onViewMoreClick(activity, view);
  }

  public static void forwardOnNextClick(RegisterBriveVelActivity activity, View view) {
    onNextClick(activity, view);
  }

  public static void forwardHandleSubmitSuccess(RegisterBriveVelActivity activity, Integer id) {
    handleSubmitSuccess(activity, id);
  }

  public static void forwardOnGuideDismiss(RegisterBriveVelActivity activity, View view) {
    onGuideDismiss(activity, view);
  }

  public static void forwardOnAddPhotoClick(RegisterBriveVelActivity activity, View view) {
    onAddPhotoClick(activity, view);
  }

  public static void forwardHandleSubmitResult(RegisterBriveVelActivity activity,
      ActivityResultData result) {
    handleSubmitResult(activity, result);
  }

  public static void forwardApplyCallback(Function1 handler, Object value) {
    applyCallback(handler, value);
  }

  /**
   * Forwards picker results to handleSpecialtyResult, where a null array is ignored.
   */
  public static void forwardOnSpecialtiesChanged(RegisterBriveVelActivity activity, int[] ids) {
    handleSpecialtyResult(activity, ids);
  }

  public static void forwardApplyConsumer(Function1 handler, Object value) {
    applyConsumer(handler, value);
  }

  public static void forwardOnBackClick(RegisterBriveVelActivity activity, View view) {
    onNavigationClick(activity, view);
  }

  public static void forwardApplyHandler(Function1 handler, Object value) {
    applyHandler(handler, value);
  }

  /** Entry points of app.booking.DispatchConsumer (cases 27, 28 and 29+). */
  public static void forwardToCallback(kotlin.jvm.functions.Function1 handler, Object value) {
    handler.invoke(value);
  }

  public static void forwardToListener(kotlin.jvm.functions.Function1 handler, Object value) {
    handler.invoke(value);
  }

  public static void forwardToHandler(kotlin.jvm.functions.Function1 handler, Object value) {
    handler.invoke(value);
  }

  /**
   * Appends the event's paths through the adapter's addPhotos; the camera handler calls it even
   * for an empty list.
   */
  public static final void applyPhotos(RegisterBriveVelActivity activity, ArrayList photos) {
    activity.setPhotos(photos);
  }

  /**
   * Static accessors that expose private fields and methods to the local handler classes and the
   * photo listener.
   */
  public static final SpecialtyGridAdapter getSpecialtyAdapter(RegisterBriveVelActivity activity) {
    return activity.specialtyAdapter;
  }

  public static final ActivityRegisterBriveVelBinding getBinding(RegisterBriveVelActivity activity) {
    return activity.binding;
  }

  public static final ActivityResultLauncher getSubmitResultLauncher(RegisterBriveVelActivity activity) {
    return activity.submitResultLauncher;
  }

  public static final PhotoAdapter2 getPhotoAdapter(RegisterBriveVelActivity activity) {
    return activity.photoAdapter;
  }

  public static final RegisterBriveVelViewModel viewModelOf(RegisterBriveVelActivity activity) {
    return activity.getViewModel();
  }

  public static final void showProduct(RegisterBriveVelActivity activity, BriveVelProduct product) {
    activity.bindProduct(product);
  }

  public static final void forwardOpenCamera(RegisterBriveVelActivity activity) {
    activity.openCamera();
  }

  private final void setPhotos(ArrayList<String> photos) {
    this.photoAdapter.addPhotos(photos);
  }

  /**
   * The first call runs the lazy ViewModelProvider lookup; later calls return the instance the
   * Lazy already holds.
   */
  private final RegisterBriveVelViewModel getViewModel() {
    return (RegisterBriveVelViewModel) this.viewModelDelegate.getValue();
  }
}
