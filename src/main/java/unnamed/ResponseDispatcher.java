/*
 * Runs one of two deferred actions chosen by type. Type 0 handles a failed HTTP request for a
 * client that is already connected. With no HTTP response, or a body that is not valid JSON, it
 * retries by fetching the server address again. Otherwise it turns the body's "r" code into a
 * connection error, and for code 2 it also asks the app for a new token. Every other type hands
 * the ComponentName argument to ComponentHelper.dispatch.
 */
package unnamed;

import android.content.ComponentName;

import com.android.volley.VolleyError;
import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroConnectionListener;

import org.json.JSONException;
import org.json.JSONObject;

import core.ComponentHelper;
import core.ComponentHolder;
import com.android.volley.NetworkResponse;
import upload.UploadErrorListener;

public final class ResponseDispatcher implements Runnable {
   public final int type;
   public final Object context;
   public final Object argument;

   public ResponseDispatcher(int type, Object context, Object argument) {
       this.type = type;
       this.context = context;
       this.argument = argument;
   }

   @Override
   public final void run() {
       int type = this.type;
       Object argument = this.argument;
       Object context = this.context;
       switch (type) {
           case 0:
               UploadErrorListener uploadErrorListener = (UploadErrorListener) context;
               MilatroClient milatroClient = (MilatroClient) uploadErrorListener.callback;
               // A client that is not already connected gets no retry and no error callback from
               // this branch.
               if (milatroClient.alreadyConnected) {
                   NetworkResponse networkResponse = ((VolleyError) argument).networkResponse;
                   Object payload = uploadErrorListener.payload;
                   Object obj = uploadErrorListener.callback;
                   // A VolleyError without a network response means no HTTP reply arrived, so the
                   // client is set to retry and the address fetch starts again with the stored
                   // payload string.
                   if (networkResponse == null) {
                       MilatroClient.setRetryOnFailure(milatroClient, true);
                       MilatroClient.fetchServerAddress((MilatroClient) obj, (String) payload);
                   } else {
                       try {
                           String str = new String(networkResponse.data);
                           JSONObject jSONObject = new JSONObject(str);
                           // A body without an integer "r" throws JSONException and falls back to
                           // the retry path below instead of reporting an error.
                           int r = jSONObject.getInt("r");
                           String optString = jSONObject.optString("message", "");
                           // Known codes replace the server's message: 1 is an invalid token, 4 or
                           // 5 a missing key SID or invalid token, 2 an expired token. Any other
                           // code keeps the body's "message", or an empty string if it has none.
                           if (r == 1) {
                               optString = "Access token is invalid";
                           }
                           if (r == 4 || r == 5) {
                               optString = "Key SID not found or access token invalid";
                           }
                           if (r == 2) {
                               optString = "Access token is expired or invalid.";
                               MilatroClient milatroClient2 = (MilatroClient) uploadErrorListener.callback;
                               MilatroConnectionListener milatroConnectionListener = milatroClient2.connectionListener;
                               if (milatroConnectionListener != null) {
                                   // Code 2 asks the app for a new token first, then still reports
                                   // the connection error below like every other code.
                                   milatroConnectionListener.onRequestNewToken(milatroClient2);
                               }
                           }
                           MilatroClient milatroClient3 = (MilatroClient) uploadErrorListener.callback;
                           MilatroConnectionListener milatroConnectionListener2 = milatroClient3.connectionListener;
                           if (milatroConnectionListener2 != null) {
                               milatroConnectionListener2.onConnectionError(milatroClient3, new MilatroError(r, optString));
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           MilatroClient.setRetryOnFailure((MilatroClient) obj, true);
                           MilatroClient.fetchServerAddress((MilatroClient) obj, (String) payload);
                       }
                   }
               }
               return;
           default:
               // Every type other than 0 lands here, so context must then be a ComponentHolder and
               // argument a ComponentName.
               ComponentHelper.dispatch(((ComponentHolder) context).component, (ComponentName) argument);
               return;
       }
   }
}
