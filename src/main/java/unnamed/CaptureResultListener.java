/*
 * Reports the outcome of a capture request to the requesting user as a "capture-result" custom
 * message carrying the requestId. On success the bitmap is sent as base64 JPEG with status 1. On
 * error only status 0 is sent, after the base class onError has run.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.listeners.CallbackListener;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptureResultListener extends CallbackListener {
	public final MilatroCall2 call;
	public final String requestId;
	public final String userId;

	@Override
	public final void onSuccess(Object object) {
		// The result must be a Bitmap; any other type throws ClassCastException, which the JSON
		// catch does not handle.
		Bitmap myBitmap = (Bitmap) object;
		try {
			JSONObject object2 = new JSONObject();
			object2.put("type", "capture-result");
			object2.put("requestId", this.requestId);
			object2.put("status", 1);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// Quality 70 is on the 0 to 100 scale of Bitmap.compress, and the whole image goes
			// into one JSON field.
			myBitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
			// Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks inside the JSON
			// value.
			object2.put("image-base64", Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2));
			MilatroClient milatroClient = this.call.client;
			milatroClient.sendCustomMessage(this.userId, object2, new AckListener(0));
		} catch (JSONException jSONException) {
			jSONException.printStackTrace();
		}
	}

	@Override
	public final void onError(MilatroError milatroError) {
		super.onError(milatroError);
		try {
			JSONObject object = new JSONObject();
			object.put("type", "capture-result");
			object.put("requestId", this.requestId);
			object.put("status", 0);
			MilatroClient milatroClient = this.call.client;
			milatroClient.sendCustomMessage(this.userId, object, new AckListener(1));
		} catch (JSONException jSONException) {
			jSONException.printStackTrace();
		}
	}

	public CaptureResultListener(MilatroCall2 call, String requestId, String userId) {
		this.call = call;
		this.requestId = requestId;
		this.userId = userId;
	}
}
