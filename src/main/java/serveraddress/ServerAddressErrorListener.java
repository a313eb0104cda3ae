/*
 * On a failed request, and only while the client's alreadyConnected flag is set, marks
 * retryOnFailure and queues fetchServerAddress again on the client's executor. When the flag is
 * not set, the error is ignored and nothing is retried.
 */
package serveraddress;

import com.android.volley.VolleyError;
import com.milatro.MilatroClient;

import response.ResponseErrorListener;

/** The server-address request failed: it is asked again, after the client's growing delay. */
public final class ServerAddressErrorListener implements ResponseErrorListener {
    private final MilatroClient client;
    private final String accessToken;

    public ServerAddressErrorListener(MilatroClient client, String accessToken) {
        this.client = client;
        this.accessToken = accessToken;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!client.alreadyConnected) {
            return;
        }
        client.retryOnFailure = true;
        client.executor.execute(() -> MilatroClient.fetchServerAddress(client, accessToken));
    }
}
