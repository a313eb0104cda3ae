package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model that only adds three result holders to the base class; it has no loading logic of its
 * own.
 */
public final class ViewModelWithThreeResults
        extends BaseViewModel {
    public final l0_2 resultA = new l0_2();
    public final l0_2 resultB = new l0_2();
    public final l0_2 resultC = new l0_2();

    public ViewModelWithThreeResults(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
