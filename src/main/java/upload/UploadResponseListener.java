/*
 * Volley success listener that mirrors UploadErrorListener, with its mode set by the constructor
 * used. In mode 0 the response is a NetworkResponse whose body is decoded as UTF-8 JSON; code 1000
 * marks success and the first element of the data array supplies the uploaded path, while any
 * other code copies the server message. Either way the UploadResult is updated in place and handed
 * to the completion function. In mode 1 the response must already be a JSONObject and is posted,
 * together with this listener, onto the MilatroClient's executor as an ActionRunnable. Any
 * exception, including JSONException, is rethrown unchecked.
 */
package upload;

import androidx.fragment.app.k_2;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.milatro.MilatroClient;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import camera.tasks.ActionRunnable;

public final class UploadResponseListener implements Response.Listener {
    // 0: upload result handed to a callback, 1: response forwarded to a Milatro client
    public final int mode;
    public final Object callback;
    public final Object payload;

    @Override
    public final void onResponse(Object obj) {
        try {
            switch (mode) {
                case 0:
                    // A body that is not valid JSON throws JSONException here.
                    JSONObject json = new JSONObject(new String(((NetworkResponse) obj).data, StandardCharsets.UTF_8));
                    // getInt throws if code is missing or not numeric.
                    int statusCode = json.getInt("code");
                    // E.g. {"code":1000,"data":[{"path":"a/b.png"}]} sets success true and path
                    // a/b.png, while {"code":2,"message":"x"} sets success false and message x.
                    if (json.getInt("code") == 1000) {
                        ((UploadResult) payload).code = statusCode;
                        UploadResult result = (UploadResult) payload;
                        result.message = null;
                        result.data = json;
                        result.success = true;
                        // optString returns an empty string when path is absent, but a missing or
                        // empty data array makes this line throw.
                        result.path = json.getJSONArray("data").getJSONObject(0).optString("path");
                    } else {
                        // getString throws if message is missing; on this branch path keeps
                        // whatever value it already had.
                        String msg = json.getString("message");
                        UploadResult result = (UploadResult) payload;
                        result.code = statusCode;
                        result.message = msg;
                        result.data = json;
                        result.success = false;
                    }

                    ((Function1) callback).invoke((UploadResult) payload);
                    break;
                default:
                    // Mode 1 casts the response straight to JSONObject rather than decoding bytes.
                    JSONObject response = (JSONObject) obj;
                    ((MilatroClient) callback).executor.execute(new ActionRunnable(27, this, response));
            }
        } catch (Throwable e) {
            // Lets checked JSON errors escape the listener callback without wrapping.
            throw sneakyThrow(e);
        }
    }

    public UploadResponseListener(MilatroClient client, String objectId) {
        this.mode = 1;
        this.callback = client;
        this.payload = objectId;
    }

    public UploadResponseListener(UploadResult result, k_2 upLoadImageComplete) {
        this.mode = 0;
        this.payload = result;
        this.callback = upLoadImageComplete;
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown as if unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
