// Stands in for the PayMe wallet SDK's error callback (not served by any registry): data, code, message.
package og;

import org.json.JSONObject;

public interface ErrorCallback {
    void onError(JSONObject data, Integer code, String message);
}
