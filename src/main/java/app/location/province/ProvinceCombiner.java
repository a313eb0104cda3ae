/*
 * Adapts a ProvinceViewModel to two callback interfaces. As an RxJava BiFunction it passes a name
 * and a Province array to matchProvince. As a Play services failure listener it passes the
 * exception to onRequestFailure.
 */
package app.location.province;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.functions.BiFunction;

import vn.fenmelio.velsaren.model.Province;

public final class ProvinceCombiner implements OnFailureListener, BiFunction {
    public final ProvinceViewModel viewModel;

    public ProvinceCombiner(ProvinceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object name, Object provinces) {
        return ProvinceViewModel.matchProvince(this.viewModel, (String) name, (Province[]) provinces);
    }

    @Override
    public final void onFailure(Exception exception) {
        ProvinceViewModel.onRequestFailure(this.viewModel, exception);
    }
}
