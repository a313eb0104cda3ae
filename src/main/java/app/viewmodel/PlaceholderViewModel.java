/*
 * A ViewModel whose only state is what BaseViewModel provides; its constructor checks that the
 * application is not null.
 */
package app.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PlaceholderViewModel extends BaseViewModel {

  public PlaceholderViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    new MutableLiveData();
    new MutableLiveData();
  }
}
