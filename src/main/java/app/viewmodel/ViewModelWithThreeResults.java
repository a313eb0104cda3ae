/*
 * Adds three untyped MutableLiveData holders, resultA to resultC, to BaseViewModel; the class
 * itself never writes to them. Its constructor only forwards the application to the base class and
 * then checks that it is non-null.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelWithThreeResults
        extends BaseViewModel {
    public final MutableLiveData resultA = new MutableLiveData();
    public final MutableLiveData resultB = new MutableLiveData();
    public final MutableLiveData resultC = new MutableLiveData();

    public ViewModelWithThreeResults(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
