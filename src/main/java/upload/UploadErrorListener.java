/*
 * Volley error listener whose behaviour is fixed by the constructor used. In mode 0 it fills the
 * UploadResult it was given with failure values, a null code and data plus a fixed user-facing
 * network message, and passes it to the completion function. In mode 1 it posts a
 * ResponseDispatcher built from itself and the error onto the MilatroClient's executor, with the
 * object id kept as payload.
 */
package upload;

import androidx.fragment.app.k_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milatro.MilatroClient;

import kotlin.jvm.functions.Function1;

import unnamed.ResponseDispatcher;

public final class UploadErrorListener implements Response.ErrorListener {
    // 0: upload result handed to a callback, 1: error forwarded to a Milatro client
    public final int mode;
    /**
     * Holds a Function1 in mode 0 or a MilatroClient in mode 1; payload holds an UploadResult or
     * an object id string to match.
     */
    public final Object callback;
    public final Object payload;

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0:
                // Mutates the caller's UploadResult in place, so the same instance reaches the
                // callback.
                UploadResult result = (UploadResult) payload;
                result.code = null;
                result.message =
                        "Kết nối mạng bị sự cố, vui lòng kiểm tra và thử lại. Xin cảm ơn !";
                result.data = null;
                result.success = false;
                ((Function1) callback).invoke((UploadResult) payload);
                break;
            // Any mode other than 0 takes the client path, casting callback to MilatroClient.
            default:
                ((MilatroClient) callback).executor.execute(new ResponseDispatcher(0, this, error));
        }
    }

    public UploadErrorListener(MilatroClient client, String objectId) {
        this.mode = 1;
        this.callback = client;
        this.payload = objectId;
    }

    /**
     * The completion argument is later cast to Function1 and invoked with the result.
     */
    public UploadErrorListener(UploadResult result, k_2 upLoadImageComplete) {
        this.mode = 0;
        this.payload = result;
        this.callback = upLoadImageComplete;
    }
}
