/*
 * Drives the launch screen. It loads startup params and derives app-update flags from them, then
 * may verify the saved user with the server, then loads theming. Finally it shows a splash
 * animation or remote image and opens the intro or main screen. Control passes through LiveData
 * observers registered in onCreate: params result, navigateNext, checkUser result or
 * loadDeviceConfig, theming result, checkIntroShown, then an animation-end listener. loadParams is
 * called last in onCreate, after every observer is registered. Both view models are created lazily
 * and scoped to this activity.
 */
package vn.fenmelio.velsaren.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d;
import com.google.firebase.messaging.FirebaseMessaging;

import functions.FunctionAdapter;

import app.ui.click.BaseActivity;

import callables.RepositoryCallable;

import dao.FullExamDao2;

import databinding.ActivitySplashBinding;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import df.y;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.ui.dialog.ErrorInfoDialog;

import androidx.lifecycle.ViewModelProvider;

import handlers.ResultHandlers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.callbacks.CallbackLambda;

import app.ui.listeners.SplashOtpObserver;

import kotlin.jvm.functions.Function1;

import rf.h_2;

import app.event.AppGlobals;
import app.event.UserPreferences;

import t6.s_2;

import app.payment4.AppUtils;

import v.o_2;

import app.viewmodel.ConsumerAdapter2;
import app.viewmodel.ErrorResultReference;
import app.viewmodel.PhoneAuthViewModel;
import app.viewmodel.StartupViewModel;
import app.viewmodel.ThemingLoader;
import app.viewmodel.TokenListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AppThemingResource;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.intro.IntroActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Splash screen shown on launch. Initialises app settings, loads theming configuration, and shows
 * the intro screen until it has been read.
 */
public final class SplashActivity extends BaseActivity {

  /**
   * Inflated in onCreate; every method that touches views assumes onCreate has already run.
   */
  private ActivitySplashBinding binding;
  /**
   * Created on first access through getSplashVm. ViewModelProvider scopes it to this activity, so
   * it outlives configuration changes.
   */
  private final Lazy splashVm = LazyKt.lazy(() -> new ViewModelProvider(this).get(StartupViewModel.class));
  /**
   * Same lazy, activity-scoped creation as splashVm; it handles the checkUser call and the FCM
   * token refresh.
   */
  private final Lazy configVm = LazyKt.lazy(() -> (PhoneAuthViewModel) new ViewModelProvider(this).get(PhoneAuthViewModel.class));

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivitySplashBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // getAppSettings is called before each use of UserPreferences throughout this class.
    AppUtils.getAppSettings(this);
    UserPreferences.setMedicalRecordUnread(false);

    getConfigVm().refreshFcmToken();
    // Register the FCM token listeners unless an install is in progress.
    SharedPreferences preferences = UserPreferences.prefs;
    if (preferences == null || !preferences.getBoolean("installing", false)) {
      StartupViewModel vm = getSplashVm();
      AppUtils.getAppSettings(vm.getApplication());
      SharedPreferences currentPreferences = UserPreferences.prefs;
      // The installing flag is read a second time after getAppSettings runs with the application.
      // Token listeners are registered only if both reads find it false or the prefs are null.
      if (currentPreferences == null || !currentPreferences.getBoolean("installing", false)) {
        // Two separate TokenListener instances, each bound to the StartupViewModel, are attached
        // to the task obtained from FirebaseMessaging.
        s_2 task = FirebaseMessaging.c().e();
        task.c(new TokenListener(vm));
        task.p(new TokenListener(vm));
      }
    }

    // The loading bar uses GONE rather than INVISIBLE, so it gives up its layout space when
    // loading ends.
    getSplashVm().getLoading().observe(this, new SplashActivity$ObserverAdapter(l -> {
      binding.loadingBar.setVisibility((Boolean) l ? View.VISIBLE : View.GONE);
      return Unit.INSTANCE;
    }));

    // Error from StartupViewModel.
    getSplashVm().getError().observe(this, new SplashActivity$ObserverAdapter(throwable -> {
      // An UnknownHostException skips the dialog and carries on through navigateNext as if params
      // had loaded. Any other error shows a dialog whose dismissal calls loadParams again.
      if (!(throwable instanceof UnknownHostException)) {
        ErrorInfoDialog dialog = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.FACTORY, (Throwable) throwable, false, 2, null);
        dialog.setCallback(() -> getSplashVm().loadParams());
        dialog.show(getSupportFragmentManager(), null);
      } else {
        navigateNext();
      }
      return Unit.INSTANCE;
    }));

    // Loading / error from PhoneAuthViewModel (checkUser call).
    getConfigVm().getLoading().observe(this, new SplashActivity$ObserverAdapter(SplashActivity$IgnoreLoading.INSTANCE));
    getConfigVm().getError().observe(this, new SplashActivity$ObserverAdapter(throwable -> {
      // An UnknownHostException during the user check goes straight to the main screen. Other
      // errors show a dialog that repeats checkUser when dismissed.
      if (!(throwable instanceof UnknownHostException)) {
        showError((Throwable) throwable);
      } else {
        openMain("otpVM - error");
      }
      return Unit.INSTANCE;
    }));

    // Backend returned the user record — save profile data then resume device config.
    getConfigVm().checkUserResult.observe(this, new SplashActivity$ObserverAdapter(result -> {
      CheckUserResponse response = (CheckUserResponse) result;
      // Comparing with Objects.equals treats a null mustUpdateProfile as false. When it is true,
      // the stored token is cleared and MainActivity opens, skipping device config and the splash
      // animation.
      if (Objects.equals(response.getMustUpdateProfile(), true)) {
        AppUtils.getAppSettings(this);
        UserPreferences.setToken(null);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
      } else {
        // The profile is stored globally and in preferences before loadDeviceConfig starts, so it
        // is in place before the theming step.
        AppGlobals.userInfo = response;
        AppUtils.getAppSettings(this);
        UserPreferences.saveUserInfo(response);
        UserPreferences.setFullname(response.getName());
        UserPreferences.setAvatar(response.getAvatar());
        UserPreferences.setDob(response.getDob());
        UserPreferences.setPaymePhone(response.getPhone());
        loadDeviceConfig();
      }
      return Unit.INSTANCE;
    }));

    // Navigate to the phone-number screen when requested.
    getConfigVm().phoneNumberRequired.observe(this, new SplashOtpObserver(this, 1));

    // Params result handler. It first subscribes a repository call to the view model's
    // disposables, then derives the update flags from the params list. navigateNext runs right
    // after, without using that call's result.
    getSplashVm().getResult().observe(this, new SplashActivity$ObserverAdapter(result -> {
      List<ParamsInfo> it = (List<ParamsInfo>) result;
      StartupViewModel vm = getSplashVm();
      // Subscribe to the repository call; disposed with the view model.
      CompositeDisposable compositeDisposable = vm.getCompositeDisposable();
      FullExamDao2 repository = vm.userRepository;
      RepositoryCallable callable = new RepositoryCallable(4, repository);
      rf.e_2 source = new rf.e_2(callable, 1);
      CallbackLambda paramsFunction = new CallbackLambda(19, vm, it);
      FunctionAdapter wrapper = new FunctionAdapter(6, paramsFunction);
      rf.f_2 mapped = new rf.f_2(source, wrapper, 0);
      Scheduler mainScheduler = AndroidSchedulers.mainThread();
      y single = new h_2(mapped, mainScheduler, 0).d(Schedulers.io());
      ResultHandlers successHandler = ResultHandlers.ON_SUCCESS;
      ConsumerAdapter2 successConsumer = new ConsumerAdapter2(26, successHandler);
      ErrorResultReference errorReference = new ErrorResultReference(0, vm);
      ConsumerAdapter2 errorConsumer = new ConsumerAdapter2(27, errorReference);
      lf.i_2 observer = new lf.i_2(0, successConsumer, errorConsumer);
      single.b(observer);
      compositeDisposable.add(observer);

      List<ParamsInfo> appParams = new ArrayList<>();
      for (ParamsInfo paramsInfo : it) {
        // Only params whose object code is "VelsaRenMobileApp" affect the update flags; if there
        // are none, both stored flags keep their old values.
        if (Objects.equals(paramsInfo.getObjectCode(), "VelsaRenMobileApp")) {
          appParams.add(paramsInfo);
        }
      }
      if (!appParams.isEmpty()) {
        // Only the first IsUpdate entry and the first IsForce entry are used; later duplicates are
        // ignored.
        ParamsInfo isUpdate = appParams.stream()
            .filter(item -> Objects.equals(item.getObjectValue(), "IsUpdate"))
            .findFirst()
            .orElse(null);
        ParamsInfo isForce = appParams.stream()
            .filter(item -> Objects.equals(item.getObjectValue(), "IsForce"))
            .findFirst()
            .orElse(null);
        // Both entries must exist and IsUpdate's display name must be exactly "1". For example,
        // IsUpdate "1" with IsForce "0" passes true for is_show_app_update and false for
        // is_force_update.
        if (isUpdate != null && isForce != null && Objects.equals(isUpdate.getDisplayName(), "1")) {
          AppUtils.getAppSettings(getApplicationContext());
          SharedPreferences showPreferences = UserPreferences.prefs;
          if (showPreferences != null) {
            com.google.android.material.datepicker.f_2.u(showPreferences, "editor", "is_show_app_update", true);
          }
          boolean forceUpdate = Objects.equals(isForce.getDisplayName(), "1");
          AppUtils.getAppSettings(getApplicationContext());
          SharedPreferences forcePreferences = UserPreferences.prefs;
          if (forcePreferences != null) {
            com.google.android.material.datepicker.f_2.u(forcePreferences, "editor", "is_force_update", forceUpdate);
          }
        } else {
          // Reached when IsUpdate or IsForce is missing, or IsUpdate is not "1". Only
          // is_show_app_update is written here, with false, and is_force_update keeps its old
          // value.
          AppUtils.getAppSettings(getApplicationContext());
          SharedPreferences showPreferences = UserPreferences.prefs;
          if (showPreferences != null) {
            com.google.android.material.datepicker.f_2.u(showPreferences, "editor", "is_show_app_update", false);
          }
        }
      }

      // Runs whether or not any VelsaRenMobileApp params were found.
      navigateNext();
      return Unit.INSTANCE;
    }));

    // Theming result handler. It does nothing once the activity is finishing, so no animation or
    // navigation starts on a closing screen.
    getSplashVm().result.observe(this, new SplashActivity$ObserverAdapter(resource -> {
      AppThemingResource theme = (AppThemingResource) resource;
      if (isFinishing()) return Unit.INSTANCE;
      // checkIntroShown calls back synchronously. The branching below matches
      // SplashActivity$IntroCheckCallback.
      checkIntroShown(introShown -> {
        // A missing theme configuration is handled the same as a null launch-screen URL.
        String s = null;
        if (theme.getThemeConf() != null) {
            s = theme.getThemeConf().getLaunchScreenURL();
        }
        if ((Boolean) introShown) {
          // Intro already read — go to Main after the animation.
          if (s == null) {
            animateThenNavigate(false);
          } else {
            loadSplashImage(s, false);
          }
        } else {
          // Intro not yet read: the intro screen opens when the animation or image fade ends.
          if (s == null) {
            animateThenNavigate(true);
          } else {
            loadSplashImage(s, true);
          }
        }
        return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
    }));

    SharedPreferences languagePreferences = UserPreferences.prefs;
    // Runs only when select_language is unset or the prefs are null. It sets a Vietnamese locale,
    // then passes select_language=true to the preferences helper, so later launches with that flag
    // set skip this.
    if (languagePreferences == null || !languagePreferences.getBoolean("select_language", false)) {
      d.i().setLocale(this, new Locale("vi"));
      SharedPreferences editPreferences = UserPreferences.prefs;
      if (editPreferences != null) {
        com.google.android.material.datepicker.f_2.u(editPreferences, "editor", "select_language", true);
      }
    }
    // Starts the chain; its result or error reaches the observers registered above.
    getSplashVm().loadParams();
  }

  /**
   * Calls back with true if the intro has already been read ("read_intro" in SharedPreferences).
   */
  private void checkIntroShown(Function1 callback) {
    AppUtils.getAppSettings(this);
    SharedPreferences preferences = UserPreferences.prefs;
    // Null prefs count as intro not read, so the intro path is taken.
    boolean flag = preferences != null ? preferences.getBoolean("read_intro", false) : false;
    callback.invoke(flag);
  }

  /**
   * Loads the URL as a bitmap, fades it in over 1000 ms and navigates when the fade ends. A failed
   * load falls back to the built-in animation, which then navigates.
   */
  private void loadSplashImage(String s, final boolean flag) {
    com.bumptech.glide.Glide.with(this).asBitmap().load(s).into(new CustomTarget<Bitmap>() {
      public void onBitmapReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // No UI work happens if the activity is finishing when the bitmap arrives.
        if (!isFinishing()) {
          binding.imageView.setImageBitmap(bitmap);
          // The fade animates from the view's current alpha up to 1 over 1000 ms.
          binding.imageView.animate()
              .alpha(1f)
              .setDuration(1000L)
              .setInterpolator(new AccelerateDecelerateInterpolator())
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                  if (flag) {
                    openIntro();
                  } else {
                    openMain("imageView onAnimationEnd");
                  }
                }
              });

          // The built-in animation also plays during the fade, but only the fade's end listener
          // navigates on this path.
          binding.imvSplash.setVisibility(View.VISIBLE);
          ((LottieAnimationView) binding.imvSplash).playAnimation();
        }
      }

      @Override
      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Glide delivers the bitmap through onResourceReady, and onBitmapReady does the work.
        onBitmapReady(resource, transition);
      }

      @Override
      public void onLoadCleared(Drawable placeholder) {
      }

      // This overrides Glide's load-failure hook even without the annotation, because the
      // signature matches. A failed load falls back to the built-in animation unless the activity
      // is finishing.
      public void onLoadFailed(Drawable errorDrawable) {
        if (!isFinishing()) {
          animateThenNavigate(flag);
        }
      }
    });
  }

  /**
   * Shows the animation view and plays it; navigation happens in the end listener. Each call adds
   * another listener to the same view, so each call leads to its own navigation.
   */
  private void animateThenNavigate(final boolean openIntro) {
    binding.imvSplash.setVisibility(View.VISIBLE);
    ((LottieAnimationView) binding.imvSplash).addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (openIntro) {
          openIntro();
        } else {
          openMain("imvSplash onAnimationEnd");
        }
      }
    });
    ((LottieAnimationView) binding.imvSplash).playAnimation();
  }

  /**
   * Reads the tablet flag from R.bool.isTablet. It then hands GlobalScope, the IO dispatcher and a
   * ThemingLoader built with the view model and that flag to the call below. Work in GlobalScope
   * is not tied to this activity's lifecycle.
   */
  private void loadDeviceConfig() {
    boolean isTablet = getResources().getBoolean(R.bool.isTablet);
    StartupViewModel vm = getSplashVm();
    o_2.B(GlobalScope.INSTANCE, Dispatchers.getIO(), new ThemingLoader(vm, isTablet, null), 2);
  }

  private void navigateNext() {
    AppUtils.getAppSettings(this);
    // The saved user is checked on the server only when the required profile data is stored.
    // Otherwise device config loads at once.
    if (UserPreferences.hasRequiredProfile()) {
      // Logged-in user — check the user on the server; loadDeviceConfig runs from the
      // checkUser result observer.
      PhoneAuthViewModel viewModel = getConfigVm();
      AppUtils.getAppSettings(this);
      String countryCode = UserPreferences.getCountryCode();
      AppUtils.getAppSettings(this);
      viewModel.checkUser(countryCode, UserPreferences.getPhone());
    } else {
      // Otherwise load the app configuration directly.
      loadDeviceConfig();
    }
  }

  /**
   * Static with an explicit activity parameter; it is reached through access$openPhoneNumber. It
   * opens PhoneNumberActivity and finishes the splash.
   */
  private static void openPhoneNumber(SplashActivity this$0, Object o) {
    this$0.startActivity(new Intent(this$0, PhoneNumberActivity.class));
    this$0.finish();
  }

  /**
   * Finishing the splash keeps it out of the back stack.
   */
  private void openIntro() {
    startActivity(new Intent(this, IntroActivity.class));
    finish();
  }

  private void openMain(String causedBy) {
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK with CLEAR_TASK replaces the whole task, including this activity, with
    // MainActivity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  /**
   * Error dialog for a failed checkUser. Each dismissal reads the stored country code and phone
   * again and repeats checkUser, so the user can retry any number of times.
   */
  private void showError(Throwable throwable) {
    ErrorInfoDialog dialog = ErrorInfoDialog.Factory.createForError(ErrorInfoDialog.FACTORY, throwable, false, 2, null);
    dialog.setCallback(() -> {
      PhoneAuthViewModel viewModel = getConfigVm();
      AppUtils.getAppSettings(getApplicationContext());
      String countryCode = UserPreferences.getCountryCode();
      AppUtils.getAppSettings(getApplicationContext());
      viewModel.checkUser(countryCode, UserPreferences.getPhone());
    });
    dialog.show(getSupportFragmentManager(), null);
  }

  /**
   * Static bridges that let the separate listener and callback classes reach private members of
   * this activity.
   */
  public static void access$openPhoneNumber(SplashActivity activity, Object o) {
    openPhoneNumber(activity, o);
  }

  public static final void access$loadSplashImage(SplashActivity activity, String s, boolean z) {
    activity.loadSplashImage(s, z);
  }

  public static final void access$animateThenNavigate(SplashActivity activity, boolean z) {
    activity.animateThenNavigate(z);
  }

  public static final StartupViewModel access$getSplashVm(SplashActivity activity) {
    return activity.getSplashVm();
  }

  public static final void access$openIntro(SplashActivity activity) {
    activity.openIntro();
  }

  public static final void access$openMain(SplashActivity activity, String s) {
    activity.openMain(s);
  }

  /**
   * First access creates the view model through its Lazy; later calls return the same instance.
   */
  private PhoneAuthViewModel getConfigVm() {
    return (PhoneAuthViewModel) configVm.getValue();
  }

  private StartupViewModel getSplashVm() {
    return (StartupViewModel) splashVm.getValue();
  }
}
