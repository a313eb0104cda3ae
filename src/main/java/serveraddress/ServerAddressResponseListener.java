/*
 * Replaces the shared ServerAddresses list and the primary address with the new answer. After that
 * it queues connectToServer on the client's executor. The primary address is always set before the
 * connect is queued.
 */
package serveraddress;

import com.milatro.MilatroClient;
import com.milatro.common.SocketAddress;

import org.json.JSONArray;
import org.json.JSONObject;

import response.ResponseListener;
import unnamed.ServerAddresses;

/**
 * Answer of the client's server-address request: {"r":0,"servers":[{"ip":..,"port":..}]}. The
 * addresses are kept and the client connects to the first; any other answer retries the request.
 */
public final class ServerAddressResponseListener implements ResponseListener {
    private final MilatroClient client;
    private final String accessToken;

    public ServerAddressResponseListener(MilatroClient client, String accessToken) {
        this.client = client;
        this.accessToken = accessToken;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject data = (JSONObject) response;
        // A missing r reads as -1, and any nonzero r counts as a failure, so servers stays null
        // and the request is retried; for example, {"r":1} retries.
        JSONArray servers = data.optInt("r", -1) == 0 ? data.optJSONArray("servers") : null;
        if (servers == null || servers.length() == 0) {
            client.retryOnFailure = true;
            client.executor.execute(() -> MilatroClient.fetchServerAddress(client, accessToken));
            return;
        }
        // Cleared first, so addresses from an earlier answer never mix with these.
        ServerAddresses.queuedMessages.clear();
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.optJSONObject(i);
            // Entries that are not objects are skipped; a missing port reads as 0.
            if (server != null) {
                ServerAddresses.queuedMessages.add(new SocketAddress(server.optString("ip"), server.optInt("port")));
            }
        }
        ServerAddresses.primarySocketAddress = (SocketAddress) ServerAddresses.queuedMessages.get(0);
        client.executor.execute(() -> MilatroClient.connectToServer(client, accessToken));
    }
}
