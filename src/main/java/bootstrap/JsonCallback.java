/*
 * Adapts a three-argument Kotlin function that takes a JSON object, a numeric status and an error
 * message, and routes every call to handleResult. Of the four shared instances, only type 1 acts,
 * by showing the error message as a toast; the others return Unit without any effect.
 */
package bootstrap;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.payment4.AppUtils;
import kotlin.Unit;

public final class JsonCallback extends Lambda implements Function3 {
    public static final JsonCallback instance0 = new JsonCallback(0);
    public static final JsonCallback instance1 = new JsonCallback(1);
    public static final JsonCallback instance2 = new JsonCallback(2);
    public static final JsonCallback instance3 = new JsonCallback(3);

    public final int type;

    // Only the callback of type 1 reports the error message
    public final void handleResult( JSONObject json, int status, String errorMessage ) {
        switch ( this.type ) {
            case 1:
                AppUtils.showErrorToast( errorMessage );
                break;
        }
    }

    @Override
    public final Object invoke(Object json, Object status, Object errorMessage) {
        JSONObject p1 = (JSONObject) json;
        // Throws ClassCastException unless the status argument is a Number, and
        // NullPointerException if it is null; the JSON and message casts both accept null.
        int status1 = ((Number) status).intValue();
        String errorMessage1 = (String) errorMessage;

        switch ( this.type ) {
            case 0:
                handleResult( p1, status1, errorMessage1 );
                break;
            case 1:
                handleResult( p1, status1, errorMessage1 );
                break;
            case 2:
                handleResult( p1, status1, errorMessage1 );
                break;
            default:
                handleResult( p1, status1, errorMessage1 );
                break;
        }
        return Unit.INSTANCE;
    }

    public JsonCallback( int type ) {
        // Declares an arity of three to the Kotlin Lambda base, matching Function3.
        super( 3 );
        this.type = type;
    }
}
