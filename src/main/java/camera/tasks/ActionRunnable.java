/*
 * Runs one of several small actions picked by the integer kind, reading its inputs from two
 * untyped slots, target and payload, which each case casts to the types it needs. Kinds 7 and 8
 * deliver an RPC result to a listener or release a latch. Kinds 15, 16 and 17 throw with details
 * from the payload. Kind 27 reads a JSON server-address reply for a MilatroClient, then connects
 * or reports an error. Any kind not listed runs a one-shot string callback.
 */
package camera.tasks;

import android.os.Message;

import app.callbacks.PaymentCallback;

import tasks.CompleteListener;
import tasks.RpcResult;
import upload.UploadResponseListener;

import com.milatro.MilatroClient;
import com.milatro.common.SocketAddress;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroConnectionListener;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServerAddresses;

public final class ActionRunnable implements Runnable
{
    /**
     * Chooses the branch in run; a value without its own case goes to the default branch.
     */
    public final int kind;

    /**
     * The types of target and payload depend on kind, and a mismatch makes the cast in run throw
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        switch (kind)
        {
            // Here target holds the RpcResult and payload the listener that receives it.
            case 7:
                ((CompleteListener) this.payload).onComplete((RpcResult) this.target);
                return;
            // Lowers the latch count by one, so a thread waiting on it wakes once the count
            // reaches zero.
            case 8:
                ((CountDownLatch) this.payload).countDown();
                return;
            case 14:
                com.google.android.material.datepicker.f_2.y(this.payload);
                throw null;
            case 15:
            {
                Message request = (Message) this.payload;
                throw new AssertionError("Unknown handler message received: " + request.what);
            }
            // Wraps the payload, which must be an Exception, in an unchecked exception so it can
            // leave run.
            case 16:
            {
                Object messageControl = this.payload;
                throw new RuntimeException((Exception) messageControl);
            }
            case 17:
            {
                Message request = (Message) this.payload;
                throw new AssertionError("Unhandled stats message." + request.what);
            }
            case 27:
            {
                UploadResponseListener response = (UploadResponseListener) this.target;
                // The whole reply is ignored unless the client's alreadyConnected flag is true.
                if (((MilatroClient) response.callback).alreadyConnected)
                    try
                    {
                        int code = ((JSONObject) this.payload).getInt("r");
                        // An r value of 0 means success; any other value goes to the error branch.
                        if (code == 0)
                        {
                            JSONObject milatroServerAddrs = ((JSONObject) this.payload).getJSONObject("data").getJSONObject("milatroServerAddrs");
                            JSONArray mobile = milatroServerAddrs.getJSONArray("mobile");
                            // An empty mobile array neither clears the stored addresses nor
                            // connects, so the earlier list stays in place.
                            if (mobile.length() > 0)
                            {
                                // Clearing first replaces the old addresses instead of adding to
                                // them, and the new list keeps the reply's order.
                                if (!ServerAddresses.queuedMessages.isEmpty())
                                    ServerAddresses.queuedMessages.clear();
                                for (int index = 0; index < mobile.length(); ++index)
                                {
                                    JSONObject jsonObject = mobile.getJSONObject(index);
                                    String ip = jsonObject.getString("ip");
                                    int port = jsonObject.getInt("port");
                                    ServerAddresses.queuedMessages.add(new SocketAddress(ip, port));
                                }
                                // Connects only after the list is filled, passing response.payload
                                // as a string.
                                MilatroClient.connectToServer((MilatroClient) response.callback, (String) response.payload);
                            }
                        }
                        else
                        {
                            // The server's message, or an empty string, is kept only for codes
                            // with no override below; for example, code 3 keeps it.
                            String message = ((JSONObject) this.payload).optString("message", "");
                            if (code == 1)
                                message = "Access token is invalid";
                            if (code == 4 || code == 5)
                                message = "Key SID not found or access token invalid";
                            // Code 2 first asks the listener for a new token and still reports the
                            // error through the shared path below.
                            if (code == 2)
                            {
                                message = "Access token is expired or invalid.";
                                MilatroClient client = (MilatroClient) response.callback;
                                MilatroConnectionListener listener = client.connectionListener;
                                if (listener != null)
                                    listener.onRequestNewToken(client);
                            }
                            MilatroClient errorClient = (MilatroClient) response.callback;
                            MilatroConnectionListener errorListener = errorClient.connectionListener;
                            if (errorListener != null)
                                errorListener.onConnectionError(errorClient, new MilatroError(code, message));
                        }
                    }
                    catch (JSONException ex)
                    {
                        // A missing key or a wrongly typed value lands here; the client sets retry
                        // and fetches the server address again.
                        ex.printStackTrace();
                        MilatroClient.setRetryOnFailure((MilatroClient) response.callback, true);
                        MilatroClient.fetchServerAddress((MilatroClient) response.callback, (String) response.payload);
                    }
                return;
            }
            default:
            {
                // The shared BooleanRef makes the function run at most once per PaymentCallback.
                // The flag is set before invoke, so a later or nested run with the same callback
                // does nothing.
                PaymentCallback once = (PaymentCallback) this.payload;
                Ref.BooleanRef isCalled = (Ref.BooleanRef) once.invoked;
                if (!isCalled.element)
                {
                    isCalled.element = true;
                    ((Function1) once.target).invoke((String) this.target);
                }
                return;
            }
        }
    }

    /**
     * Fills the same fields as the first constructor but takes payload first and kind last;
     * callers must match this order.
     */
    public ActionRunnable(Object payload, Object target, int kind)
    {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
