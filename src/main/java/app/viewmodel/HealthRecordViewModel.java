/*
 * Holds the home screen's state. List buffers hold banners, functions, categories, products,
 * advice and services, and LiveData hold sections, the popup banner, vouchers, promotions and
 * unread counts. The load methods pass this ViewModel to HomeLoaders, and the ResultState getters
 * wrap the matching LiveData on first use. The constructor links the call-log repository into
 * sourceLive. Medical-record calls run as coroutines in viewModelScope with the mapper context,
 * and onCleared cancels the repository scope before the base cleanup.
 */
package app.viewmodel;

import android.app.Application;

import app.calllog.CallLogViewModel;
import app.payment5.CoroutineContextElement;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.PromotionLoadCallback;

import java.util.ArrayList;
import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

public final class HealthRecordViewModel extends BaseViewModel {
  public Boolean pending;
  public final CoroutineContextElement mapper;
  public final CallLogViewModel repository;
  public final androidx.lifecycle.k0_2 sourceLive;
  public final androidx.lifecycle.k0_2 source;
  public final MutableLiveData errorLive;
  public final MutableLiveData error;
  public final MutableLiveData countLive;
  public final MutableLiveData count;
  public int pageIndex;
  public boolean dirty;
  public final ArrayList<vn.fenmelio.velsaren.model.banner.BannerNewV2> items;
  public final ArrayList<vn.fenmelio.velsaren.model.VelsaRenFunction> groups;
  public final ArrayList<vn.fenmelio.velsaren.view.retail.model.Category> details;
  public final ArrayList<vn.fenmelio.velsaren.view.market_place.model.PromixBanner> images;
  public final ArrayList<vn.fenmelio.velsaren.view.retail.model.Product> names;
  public final ArrayList<vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay> tags;
  public final ArrayList<vn.fenmelio.velsaren.model.ItemOutStandingService> selected;
  public final MutableLiveData resultLive;
  public final MutableLiveData result;

  // The home screen's members (HomeFragment): HomeLoaders starts the loads; the list buffers and
  // live data above hold what they bring.
  /** The customer whose home data the buffers hold (null before the first load). */
  public Integer cachedUserId;
  /** The device class; set before loadHomeData. */
  public boolean isTablet;
  public final MutableLiveData<vn.fenmelio.velsaren.model.PromotionItem> promotionLive =
      new MutableLiveData<>();
  /**
   * This is the same object as promotionLive, so observers of either name receive every promotion.
   */
  public final MutableLiveData<vn.fenmelio.velsaren.model.PromotionItem> promotionNotification = promotionLive;
  private androidx.lifecycle.LiveData<state.ResultState<app.home.HomeScreenData>> homeState;
  private androidx.lifecycle.LiveData<state.ResultState<vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.BannerModel>> bannerState;
  private androidx.lifecycle.LiveData<state.ResultState<java.util.List<vn.fenmelio.velsaren.view.promotion.model.ItemPromotion>>> voucherList;

  /** The home sections (countLive) as typed states. */
  public final androidx.lifecycle.LiveData<state.ResultState<app.home.HomeScreenData>> getHomeState() {
    // Built once and cached, so every caller observes the same wrapper instead of a new one per
    // call.
    if (homeState == null) homeState = HomeLoaders.resultStates(countLive);
    return homeState;
  }

  /** The popup banner (errorLive, see DeviceInfoPublisher) as typed states. */
  public final androidx.lifecycle.LiveData<state.ResultState<vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.BannerModel>> getState() {
    // Cached in the same way as getHomeState; it wraps errorLive, which the error field also
    // names.
    if (bannerState == null) bannerState = HomeLoaders.resultStates(errorLive);
    return bannerState;
  }

  /** The top vouchers (resultLive, see PromotionPublisher) as typed states. */
  public final androidx.lifecycle.LiveData<state.ResultState<java.util.List<vn.fenmelio.velsaren.view.promotion.model.ItemPromotion>>> getVoucherList() {
    if (voucherList == null) voucherList = HomeLoaders.resultStates(resultLive);
    return voucherList;
  }

  /** Missed calls and unread messages: (opponents with any, opponents with unread messages). */
  @SuppressWarnings("unchecked")
  public final androidx.lifecycle.LiveData<Pair<Integer, Integer>> getMenuNoti() {
    // sourceLive is declared as k0_2, so the cast goes through raw LiveData. It holds only while
    // every value the source emits is a Pair of Integers; any other value makes observers fail
    // with ClassCastException.
    return (androidx.lifecycle.LiveData<Pair<Integer, Integer>>) (androidx.lifecycle.LiveData) sourceLive;
  }

  public final java.util.List<vn.fenmelio.velsaren.model.VelsaRenFunction> getMainFunctions() {
    // Returns the buffer itself, not a copy: later loads show through to the caller, and any
    // change the caller makes alters the ViewModel's list. The other list getters below behave the
    // same way.
    return groups;
  }

  public final java.util.List<vn.fenmelio.velsaren.view.retail.model.Category> getCategories() {
    return details;
  }

  public final java.util.List<vn.fenmelio.velsaren.model.ItemOutStandingService> getOutstandingServices() {
    return selected;
  }

  public final java.util.List<vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay> getHealthAdvices() {
    return tags;
  }

  public final void loadHomeData() {
    HomeLoaders.loadHomeData(this);
  }

  public final void fetchPopupBanner(boolean isTablet) {
    HomeLoaders.fetchPopupBanner(this, isTablet);
  }

  public final void loadTopVouchers() {
    HomeLoaders.loadTopVouchers(this);
  }

  public final void loadNotificationCount() {
    HomeLoaders.loadNotificationCount(this);
  }

  /** Reads the missed calls and unread messages again; the counts come back through menuNoti. */
  public final void fetchUnreadSummary() {
    repository.refresh();
  }

  public HealthRecordViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    CallLogViewModel repository2 = new CallLogViewModel(application);
    this.repository = repository2;
    this.sourceLive = new androidx.lifecycle.k0_2();
    this.source = this.sourceLive;
    // errorLive, countLive and resultLive each get their alias right after they are created. Each
    // alias is the same object, so reading one before its assignment would give null.
    this.errorLive = new MutableLiveData();
    this.error = this.errorLive;
    this.countLive = new MutableLiveData();
    this.count = this.countLive;
    this.items = new ArrayList();
    this.groups = new ArrayList();
    this.details = new ArrayList();
    this.images = new ArrayList();
    this.names = new ArrayList();
    this.tags = new ArrayList();
    this.selected = new ArrayList();
    // repository2.callLogs and PromotionLoadCallback variant 0 are handed to source.l. Because
    // source is sourceLive, this is the path by which call-log data reaches getMenuNoti.
    androidx.lifecycle.k0_2 callLogs = repository2.callLogs;
    PromotionLoadCallback callLogSourceHandler = new PromotionLoadCallback(this, 0);
    this.source.l(callLogs, callLogSourceHandler::invoke);
    this.resultLive = new MutableLiveData();
    this.result = this.resultLive;
    this.mapper = new CoroutineContextElement(2);
  }

  /**
   * Instance initializers run after super() and before the constructor body wherever they appear
   * in the file, so loadingLive and promotionLive already exist when the constructor runs. loading
   * is the same object as loadingLive.
   */
  public final MutableLiveData loadingLive = new MutableLiveData();
  public final MutableLiveData loading = loadingLive;

  /** Marks the record read on the server, then checks the unread records again (MedicalRecordLauncher). */
  public final void markMedicalRecordsRead(vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest request) {
    MedicalRecordLauncher launcher = new MedicalRecordLauncher(this, request);
    // Launched in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared. The
    // lambda drops the scope argument and runs MedicalRecordLauncher with the continuation.
    app.attrs.Coroutines.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.mapper,
        (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
            (scope, continuation) -> launcher.run(continuation), 2);
  }

  /** Asks the server for the unread medical records; the answer goes to MainActivity's notice. */
  public final void unreadRecordCheck() {
    app.attrs.Coroutines.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), this.mapper,
        new RunUnreadRecordPublish(this, null), 2);
  }

  @Override
  public final void onCleared() {
    // The repository's scope is cancelled before super.onCleared(), so its work stops together
    // with the ViewModel's own.
    this.repository.cancelScope();
    super.onCleared();
  }
}
