/*
 * A Kotlin function object whose kind, fixed at construction, decides how its argument is read.
 * With kind 0 it expects an array of ParamsInfo and puts it on the application's mediator. Any
 * other kind treats the argument as an HttpErrorException and passes it, together with the
 * application, to a chained call on FirebaseMessaging. Both paths return Unit.
 */
package app.call.tasks;

import androidx.fragment.app.f_2;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.exception.HttpErrorException;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class ParamsHandler
        extends Lambda
        implements Function1 {
    /**
     * Only 0 is special, and every other value takes the HttpErrorException path. A mismatched
     * argument type makes the cast throw ClassCastException.
     */
    public final int kind;
    public final VelsaRenApplication application;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        VelsaRenApplication app = this.application;

        switch (kind) {
            case 0:
                ParamsInfo[] infos = (ParamsInfo[]) value;
                // The array is wrapped in a new ParamsList on every call, so observers of mediator
                // receive a fresh object each time.
                app.mediator.setValue(new ParamsList(infos));
                return unit;

            default:
                HttpErrorException e = (HttpErrorException) value;
                // The application and the exception are wrapped in an f_2 created with 10 as its
                // first argument.
                FirebaseMessaging.c().e().c(new f_2(10, app, e));
                return unit;
        }
    }

    public ParamsHandler(VelsaRenApplication application, int kind) {
        super(1);
        this.kind = kind;
        this.application = application;
    }
}
