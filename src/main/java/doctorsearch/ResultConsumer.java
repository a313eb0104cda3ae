/*
 * An RxJava Consumer that sends each emitted value, together with a fixed Kotlin callback, to one
 * of eight static invokeCallback methods on the doctor search result activity. The method is
 * chosen by the type code set at construction.
 */
package doctorsearch;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

public final class ResultConsumer implements Consumer {
    public final int type;
    public final Function1 callback;

    public ResultConsumer(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // type is final, so one instance always takes the same route. Codes 0 to 6 map directly,
        // and any other value goes to invokeCallback7.
        switch (this.type) {
            case 0:
                ResultDoctorSearchActivity.invokeCallback0(this.callback, obj);
                return;
            case 1:
                ResultDoctorSearchActivity.invokeCallback1(this.callback, obj);
                return;
            case 2:
                ResultDoctorSearchActivity.invokeCallback2(this.callback, obj);
                return;
            case 3:
                ResultDoctorSearchActivity.invokeCallback3(this.callback, obj);
                return;
            case 4:
                ResultDoctorSearchActivity.invokeCallback4(this.callback, obj);
                return;
            case 5:
                ResultDoctorSearchActivity.invokeCallback5(this.callback, obj);
                return;
            case 6:
                ResultDoctorSearchActivity.invokeCallback6(this.callback, obj);
                return;
            default:
                ResultDoctorSearchActivity.invokeCallback7(this.callback, obj);
                return;
        }
    }
}
