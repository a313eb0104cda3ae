// Stands in for the PayMe wallet SDK's GraphQL request. PayMe is an outside service that cannot be
// reached here: every request answers through onError, as an unreachable server would.
package app.network;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GraphQlRequest {
    public static final int UNREACHABLE = -1;
    public final Map<String, Object> body;
    public final boolean sandbox;

    public GraphQlRequest(Context context, String deviceToken, String accessToken, Map<String, Object> body, boolean sandbox) {
        this.body = body;
        this.sandbox = sandbox;
    }

    public void execute(Function1 onSuccess, Function3 onError) {
        onError.invoke(null, UNREACHABLE, "PayMe is not reachable");
    }
}
