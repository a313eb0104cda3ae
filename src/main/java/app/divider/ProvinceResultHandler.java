/*
 * Wraps one LocationViewModel so it can serve both as a two-argument RxJava combiner and as a Play
 * services task failure listener, forwarding each call to a static LocationViewModel method.
 */
package app.divider;

import vn.fenmelio.velsaren.model.Province;
import com.google.android.gms.tasks.OnFailureListener;
import io.reactivex.functions.BiFunction;

public final class ProvinceResultHandler implements OnFailureListener, BiFunction {
    public final LocationViewModel viewModel;

    public ProvinceResultHandler(LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // The casts throw ClassCastException unless the first value is a String and the second a
        // Province array.
        String text = (String) first;
        Province[] provinces = (Province[]) second;
        return LocationViewModel.dispatchMatchProvince(this.viewModel, text, provinces);
    }

    @Override
    public final void onFailure(Exception e) {
        LocationViewModel.dispatchRetryProvinces(this.viewModel, e);
    }
}
