package app.viewmodel;

import android.app.Application;

import app.calllog.CallLogViewModel;
import app.payment5.CoroutineContextElement;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.PromotionLoadCallback;

import java.util.ArrayList;

/**
 * Call-log based health records, with several list buffers and a paging index.
 */
public final class HealthRecordViewModel extends BaseViewModel {
  public Boolean pending;
  public final CoroutineContextElement mapper;
  public final CallLogViewModel repository;
  public final androidx.lifecycle.k0_2 sourceLive;
  public final androidx.lifecycle.k0_2 source;
  public final androidx.lifecycle.l0_2 errorLive;
  public final androidx.lifecycle.l0_2 error;
  public final androidx.lifecycle.l0_2 countLive;
  public final androidx.lifecycle.l0_2 count;
  public int pageIndex;
  public boolean dirty;
  public final ArrayList items;
  public final ArrayList groups;
  public final ArrayList details;
  public final ArrayList images;
  public final ArrayList names;
  public final ArrayList tags;
  public final ArrayList selected;
  public final androidx.lifecycle.l0_2 resultLive;
  public final androidx.lifecycle.l0_2 result;

  public HealthRecordViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    CallLogViewModel repository2 = new CallLogViewModel(application);
    this.repository = repository2;
    this.sourceLive = new androidx.lifecycle.k0_2();
    this.source = this.sourceLive;
    this.errorLive = new androidx.lifecycle.l0_2();
    this.error = this.errorLive;
    this.countLive = new androidx.lifecycle.l0_2();
    this.count = this.countLive;
    this.items = new ArrayList();
    this.groups = new ArrayList();
    this.details = new ArrayList();
    this.images = new ArrayList();
    this.names = new ArrayList();
    this.tags = new ArrayList();
    this.selected = new ArrayList();
    // source mirrors the repository's call logs through a mediator, so updates flow in for as long
    // as the view model lives.
    androidx.lifecycle.k0_2 callLogs = repository2.callLogs;
    CallLogSourceHandler callLogSourceHandler = new CallLogSourceHandler(this, 0);
    this.source.l(callLogs, new PromotionLoadCallback(8, callLogSourceHandler));
    this.resultLive = new androidx.lifecycle.l0_2();
    this.result = this.resultLive;
    this.mapper = new CoroutineContextElement(2);
  }

  /**
   * This loading instance is separate from the getLoading() of BaseViewModel.
   */
  public final androidx.lifecycle.l0_2 loadingLive = new androidx.lifecycle.l0_2();
  public final androidx.lifecycle.l0_2 loading = loadingLive;

  @Override
  public final void onCleared() {
    // Cancels the repository's coroutine scope before the base class clears its disposables, so no
    // call-log work outlives the view model.
    this.repository.cancelScope();
    super.onCleared();
  }
}
