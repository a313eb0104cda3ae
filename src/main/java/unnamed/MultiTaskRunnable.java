/*
 * Runs one of four unrelated jobs chosen by kind, with its inputs kept in the generic extra,
 * source and payload fields. Kind 0 handles the server's reply to authentication: on failure it
 * closes the socket and either moves to a redirect server (code 15) or reports a coded error; on
 * success it records the session, hands queued packets on, replays push-token registration and
 * unregistration, announces the connection and uploads saved call stats. Kind 1 asks a WebRTC peer
 * connection for an answer, kind 2 shows a payment result, and any other kind finishes opening the
 * camera preview for a capture screen.
 */
package unnamed;

import com.milatro.call.WebRtcSession;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.camera.CameraOpenListener;
import app.camera.CameraPreview;
import app.camera.CameraCaptureActivity;
import app.clipboard.PaymeController;

import com.milatro.MilatroClient;
import com.milatro.common.SocketAddress;
import com.milatro.exception.MilatroError;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.messaging.User;
import com.milatro.video.MilatroVideo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaConstraints;
import org.webrtc.SdpObserver;

import android.util.Patterns;
import results.TextResult;
import socket.SocketConnectionListener;

import vn.fenmelio.velsaren.ai.R;

public final class MultiTaskRunnable implements Runnable
{
    /**
     * Selects the branch of run(): 0, 1 and 2 have their own cases and every other value takes the
     * camera case.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for 0, source is the reply Packet and payload the MilatroClient;
     * for 1, extra, source and payload are the session, SDP observer and constraints; for 2,
     * payload is the result and extra the order id; otherwise source is the camera listener and
     * payload the opened Camera.
     */
    public final Object extra;
    public final Object source;
    public final Object payload;

    /**
     * The argument order differs from the field order: obj becomes extra, obj2 source, obj3
     * payload and i the kind.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.extra = obj;
        this.source = obj2;
        this.payload = obj3;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        switch (kind)
        {
            case 0:
                Packet parser = (Packet) this.source;
                parser.parseJson();

                MilatroClient milatroClient = (MilatroClient) this.payload;
                // connectionListener may be null, and every notification below checks it first.
                MilatroConnectionListener connectionListener = milatroClient.connectionListener;


                Packet parser2 = (Packet) this.source;
                parser2.parseJson();

                try
                {
                    Packet parser3 = (Packet) this.source;
                    int r = parser3.getInteger("r");

                    // r is the reply's status code; 0 is success, and any other value first closes
                    // the current socket and is then handled as a failure.
                    boolean ok = r == 0;
                    if (!ok)
                    {
                        ConnectionThread tcpClient = ((MilatroClient) this.payload).tcpClient;
                        if (tcpClient != null)
                        {
                            SocketConnectionListener listener = tcpClient.listener;
                            if (listener != null)
                            {
                                listener.active = false;
                            }
                            tcpClient.close();
                        }

                        switch (r)
                        {
                            // Code 15 is a redirect: the reply names another server, the client
                            // switches both addresses to it and starts a new connection, and the
                            // method returns without reporting an error.
                            case 15:

                                Packet parser4 = (Packet) this.source;
                                String changed_server = parser4.getString("change_to_server");

                                // The previous secondary IP is recorded once in
                                // ServerAddresses.sentMessages before both addresses are
                                // overwritten below.
                                ArrayList result = ServerAddresses.sentMessages;
                                if (!result.contains(ServerAddresses.secondarySocketAddress.getIp()))
                                {
                                    result.add(ServerAddresses.secondarySocketAddress.getIp());
                                }



                                try
                                {
                                    // change_to_server must parse as a URI; a malformed value is
                                    // only logged and no new connection is started. A URI without
                                    // an explicit port gives -1 from getPort().
                                    URI uri = new URI(changed_server);
                                    int port = uri.getPort();
                                    // The host serves both as the address and as the accepted SSL
                                    // IP of the new server.
                                    SocketAddress socketAddress = new SocketAddress(uri.getHost(), port, uri.getHost());
                                    ServerAddresses.primarySocketAddress = socketAddress;
                                    ServerAddresses.secondarySocketAddress = socketAddress;
                                    ((MilatroClient) this.payload).addressIndex = -1;
                                    ((MilatroClient) this.payload).retryCount = 0;
                                    // The client's addressIndex and retryCount were reset to -1
                                    // and 0 just above, before the new connection is built.
                                    String v4Address = "";
                                    String v6Address = "";
                                    String ip = ServerAddresses.primarySocketAddress.getIp();




                                    try
                                    {
                                        // Resolves the new host; when several addresses of one
                                        // family come back, the last one is kept. A failed lookup
                                        // is only logged and leaves both strings empty.
                                        InetAddress[] resolvedAddresses = InetAddress.getAllByName(ip);
                                        if (resolvedAddresses != null)
                                        {
                                            for (InetAddress address : resolvedAddresses)
                                            {
                                                if (address != null)
                                                {
                                                    if (address instanceof Inet4Address)
                                                    {
                                                        v4Address = address.getHostAddress();
                                                    }
                                                    else if (address instanceof Inet6Address)
                                                    {
                                                        v6Address = address.getHostAddress();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }


                                    boolean hasIPv4Address = false;

                                    try
                                    {
                                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                        if (networkInterfaces != null)
                                        {
                                            while (networkInterfaces.hasMoreElements())
                                            {
                                                NetworkInterface networkInterface = networkInterfaces.nextElement();


                                                Enumeration<InetAddress> addrs = networkInterface.getInetAddresses();
                                                if (addrs != null)
                                                {
                                                    while (addrs.hasMoreElements())
                                                    {
                                                        InetAddress netAddr = addrs.nextElement();
                                                        String hostAddress = netAddr.getHostAddress();
                                                        // a short textual address is taken as IPv4
                                                        if (hostAddress != null && !netAddr.isLoopbackAddress()
                                                                && hostAddress.length() < 17)
                                                        {
                                                            hasIPv4Address = true;
                                                        }

                                                    }
                                                }

                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }


                                    // With a local IPv4 address the resolved IPv4 address is used
                                    // if there is one; without it, the resolved IPv6 address if
                                    // there is one; otherwise the unresolved host string. Example:
                                    // no local IPv4 and an empty v6Address leaves the host string.
                                    String preferredAddress;
                                    if (hasIPv4Address)
                                    {
                                        int length = v4Address.length();
                                        if (length > 0)
                                        {
                                            preferredAddress = v4Address;
                                        }
                                        else
                                        {
                                            preferredAddress = ip;

                                        }
                                    }
                                    else
                                    {
                                        int length = v6Address.length();
                                        if (length > 0)
                                        {
                                            preferredAddress = v6Address;
                                        }
                                        else
                                        {
                                            preferredAddress = ip;
                                        }
                                    }

                                    int port42 = ServerAddresses.primarySocketAddress.getPort();
                                    MilatroClient milatroClient42 = (MilatroClient) this.payload;
                                    // The security flag is copied from the connection being
                                    // replaced, so a TLS connection is replaced by another TLS
                                    // connection.
                                    boolean secure = milatroClient42.tcpClient.secure;
                                    String sslAcceptedIP = ServerAddresses.primarySocketAddress.getSslAcceptedIP();
                                    MilatroClient milatroClient422 = (MilatroClient) this.payload;
                                    java.util.List certificates = milatroClient422.sslCertificates;
                                    MilatroClient milatroClient4222 = (MilatroClient) this.payload;
                                    boolean trustAllSsl = milatroClient4222.trustAllSsl;
                                    // The new connection gets a fresh SocketConnectionListener
                                    // bound to the same client, then replaces tcpClient and is
                                    // handed to socketSender and keepAlive when those exist, so
                                    // all three share it before it starts.
                                    ConnectionThread tcpClient42 = new ConnectionThread(
                                            new SocketConnectionListener(((MilatroClient) this.payload)),
                                            preferredAddress,
                                            port42,
                                            secure,
                                            sslAcceptedIP,
                                            certificates,
                                            trustAllSsl
                                    );
                                    ((MilatroClient) this.payload).tcpClient = tcpClient42;
                                    if (((MilatroClient) this.payload).socketSender != null)
                                    {
                                        ((MilatroClient) this.payload).socketSender.sender = tcpClient42;
                                    }
                                    if (((MilatroClient) this.payload).keepAlive != null)
                                    {
                                        ((MilatroClient) this.payload).keepAlive.connection = tcpClient42;
                                    }
                                    try
                                    {
                                        // A failure to start is only logged; tcpClient already
                                        // points at the new connection.
                                        tcpClient42.start();
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                                catch (URISyntaxException e)
                                {
                                    e.printStackTrace();
                                }

                                // Returning here skips the error reporting of the default branch.
                                return;


                            default:
                                // Codes 1 to 8 and 10 to 12 each get a fixed message; any other
                                // code, 9 included, gets "Authentication failed.". Every failure
                                // clears alreadyConnected before the listener is told.
                                switch (r)
                                {

                                    case 1:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Access token is missing."));
                                        }
                                        break;

                                    case 2:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Access token can not be decoded."));
                                        }
                                        break;

                                    case 3:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Access token format is invalid."));
                                        }
                                        break;

                                    case 4:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "HS256 must be used to generate the access token."));
                                        }
                                        break;

                                    case 5:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "API key is not found."));
                                        }
                                        break;

                                    case 6:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Access token is expired or invalid."));
                                            // Only the expired-token case also asks the listener
                                            // for a new token, right after the error.
                                            connectionListener.onRequestNewToken((MilatroClient) this.payload);
                                        }
                                        break;

                                    case 7:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Access token payload is incorrect."));
                                        }
                                        break;

                                    case 8:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Project is not found."));
                                        }
                                        break;

                                    case 10:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Invalid signature."));
                                        }
                                        break;

                                    case 11:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Account expired."));
                                        }
                                        break;

                                    case 12:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Account deactivated."));
                                        }
                                        break;

                                    default:
                                        milatroClient.alreadyConnected = false;
                                        if (connectionListener != null)
                                        {
                                            connectionListener.onConnectionError(
                                                    milatroClient,
                                                    new MilatroError(r, "Authentication failed."));
                                        }
                                }
                        }

                    }
                    else
                    {
                        // The success path sets reconnecting on the client before reading the
                        // session fields.
                        MilatroClient milatroClient2 = (MilatroClient) this.payload;
                        milatroClient2.reconnecting = true;
                        JSONObject jsonObject = new JSONObject();
                        String userId = ((Packet) this.source).getString("userId");
                        String displayName = ((Packet) this.source).optString("displayName");
                        Integer defaultProjectId = 0;
                        // projectId falls back to 0 when the packet has no parsed JSON or no
                        // projectId key, while userId and connectionId use the get accessors.
                        int projectId = ((Packet) this.source).json != null ?
                                ((Packet) this.source).json.optInt("projectId", defaultProjectId) : defaultProjectId;
                        int connectionId = ((Packet) this.source).getInteger("connectionId");
                        JSONObject payload = ((Packet) this.source).json;
                        // chatAgent is false unless the reply's JSON holds chatAgent true; it
                        // later decides whether pending chat requests are fetched.
                        boolean chatAgent = payload != null && payload.optBoolean("chatAgent");
                        jsonObject.put("userId", userId);
                        jsonObject.put("connectionId", connectionId);
                        // When the reply has ICE servers, they replace the shared list held in
                        // MilatroVideo.a. When there are none, the previous list is kept.
                        JSONArray iceServerConfigs = ((Packet) this.source).getJsonArray("ice_servers");
                        if (iceServerConfigs != null)
                        {
                            LinkedList<IceServer> tracks = new LinkedList<IceServer>();

                            for (int i = 0; i < iceServerConfigs.length(); ++i)
                            {
                                JSONObject iceJson = iceServerConfigs.getJSONObject(i);
                                // Each entry needs urls, username and credential; a missing one
                                // makes getString throw, which ends the whole success path at the
                                // JSONException catch and leaves the old list in place.
                                tracks.add(
                                        new IceServer(iceJson.getString("urls"), iceJson.getString("username"), iceJson.getString("credential"))
                                );
                            }

                            MilatroVideo.tracks = tracks;
                        }

                        ((MilatroClient) this.payload).userId = userId;
                        ((MilatroClient) this.payload).projectId = projectId;
                        // The user record is upserted: inserted when unknown, otherwise updated,
                        // and a blank displayName leaves the name unchanged.
                        ChatDatabase messageDatabase = ChatDatabase.getInstance(((MilatroClient) this.payload).context);
                        User user = messageDatabase.getUser(userId);
                        if (user == null)
                        {
                            user = new User(userId);
                            if (!MediaUtils.isBlank(displayName))
                            {
                                user.setName(displayName);
                            }

                            messageDatabase.insertUser(user);
                        }
                        else
                        {
                            if (!MediaUtils.isBlank(displayName))
                            {
                                user.setName(displayName);
                            }

                            messageDatabase.updateUser(user);
                        }

                        String clientIp = ((Packet) this.source).optString("clientIp");
                        if (!MediaUtils.isBlank(clientIp))
                        {
                            Matcher matcher = Patterns.IP_ADDRESS.matcher(clientIp);

                            // Each match is stored, so after the loop the client holds the last
                            // IP found in the string.
                            while (matcher.find())
                            {
                                ((MilatroClient) this.payload).clientIp = clientIp.substring(matcher.start(), matcher.end());
                            }
                        }

                        if (((MilatroClient) this.payload).socketSender != null)
                        {
                            MessageSendQueue sender = ((MilatroClient) this.payload).socketSender;
                            // Each packet held in pendingQueue is moved to incomingQueue; take()
                            // and put() block, and an interrupt is only logged before the
                            // emptiness check runs again.
                            while (!sender.pendingQueue.isEmpty())
                            {
                                try
                                {
                                    Packet queued = (Packet) sender.pendingQueue.take();
                                    sender.incomingQueue.put(queued);
                                }
                                catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }

                        Context context = ((MilatroClient) this.payload).context;
                        String packageName = context.getPackageName();
                        // The saved registration is keyed by package name; any status other than
                        // "registered" sends the saved token to the server again.
                        String key = "push_register_" + packageName;
                        MilatroPreferences.getInstance(context);
                        String pushData = MilatroPreferences.getValue(key);
                        if (pushData != null)
                            try
                            {
                                JSONObject pushJson = new JSONObject(pushData);
                                String status = pushJson.getString("status");
                                if (status == null || !status.equals("registered"))
                                {
                                    int requestId = 0;
                                    String token = pushJson.getString("token");
                                    // Request ids come from SessionState.baseTimestamp,
                                    // incremented and read under callLock so each caller holding
                                    // the lock gets a distinct value.
                                    synchronized (SessionState.callLock)
                                    {
                                        ++SessionState.baseTimestamp;
                                        requestId = SessionState.baseTimestamp;
                                    }

                                    RequestFactory.registerPushToken((MilatroClient) this.payload, token, packageName, requestId);
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        MilatroPreferences.getInstance(context);
                        // push_unregister holds a JSON array of pending unregistrations, each sent
                        // with its own request id; a malformed entry throws and the entries after
                        // it are not sent.
                        String unregisterData = MilatroPreferences.getValue("push_unregister");
                        if (unregisterData != null)
                            try
                            {
                                JSONArray unregisterJSONArray = new JSONArray(unregisterData);

                                for (int i = 0; i < unregisterJSONArray.length(); ++i)
                                {
                                    JSONObject unregisterJSONObject = unregisterJSONArray.getJSONObject(i);
                                    String registerKey = unregisterJSONObject.getString("token");
                                    String unregisterUserId = unregisterJSONObject.getString("user_id");
                                    int unregisterProjectId = unregisterJSONObject.getInt("project_id");
                                    int requestId = 0;

                                    synchronized (SessionState.callLock)
                                    {
                                        ++SessionState.baseTimestamp;
                                        requestId = SessionState.baseTimestamp;
                                    }

                                    RequestFactory.unregisterPushToken(
                                            (MilatroClient) this.payload, registerKey, packageName, unregisterUserId, unregisterProjectId, requestId
                                    );
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        MilatroClient milatroClient3 = (MilatroClient) this.payload;
                        // connected separates the first successful connection from later ones: the
                        // first sets it, passes false to onConnectionConnected and starts
                        // keepAlive if not running, later ones pass true. Both fetch chat requests
                        // when chatAgent is set.
                        if (!milatroClient3.connected)
                        {
                            milatroClient3.connected = true;
                            if (connectionListener != null)
                            {
                                connectionListener.onConnectionConnected(
                                        (MilatroClient) this.payload, false);
                            }

                            if (!((MilatroClient) this.payload).keepAlive.running)
                            {
                                ((MilatroClient) this.payload).keepAlive.start();
                            }

                            if (chatAgent)
                            {
                                ((MilatroClient) this.payload).getChatRequests(
                                        new ReceiveChatRequestsListener((MilatroClient) this.payload));
                            }
                        }
                        else
                        {
                            if (connectionListener != null)
                            {
                                connectionListener.onConnectionConnected(
                                        (MilatroClient) this.payload, true);
                            }

                            if (chatAgent)
                            {
                                ((MilatroClient) this.payload).getChatRequests(
                                        new ReceiveChatRequestsListener((MilatroClient) this.payload));
                            }
                        }

                        MilatroPreferences.getInstance(context);
                        // Saved call stats are a JSON array of objects; only the first key of each
                        // object is read, naming the stats series, and its value is the array of
                        // samples to upload.
                        String statsData = MilatroPreferences.getValue("stats");
                        if (statsData != null && statsData.length() > 0)
                        {
                            JSONArray statsArray = new JSONArray(statsData);
                            if (statsArray.length() > 0)
                            {
                                int index = 0;

                                while (index < statsArray.length())
                                {
                                    JSONObject statsEntry = statsArray.getJSONObject(index);
                                    Iterator keys = statsEntry.keys();
                                    String next = (String) keys.next();
                                    JSONArray statsJSONArray = statsEntry.getJSONArray(next);
                                    if (statsJSONArray != null && statsJSONArray.length() > 0)
                                    {
                                        // Arrays of at most 60 samples go out in one upload;
                                        // longer ones are split into chunks.
                                        if (statsJSONArray.length() <= 60)
                                        {
                                            MediaUtils.sendCallStats(context, ((MilatroClient) this.payload).accessToken, next, ((MilatroClient) this.payload).deviceId, statsJSONArray);
                                        }
                                        else
                                        {
                                            JSONArray statJSONArray = new JSONArray();
                                            int counter = 0;

                                            while (counter < statsJSONArray.length())
                                            {
                                                JSONObject statsJSONObject = statsJSONArray.getJSONObject(counter);
                                                statJSONArray.put(statsJSONObject);
                                                // A chunk is sent when counter is a positive
                                                // multiple of 60 or the last index. Example: 130
                                                // samples send indices 0 to 60 (61 items), 61 to 120
                                                // (60) and 121 to 129 (9).
                                                if (counter > 0 && (counter % 60) == 0 || counter == statsJSONArray.length() - 1)
                                                {
                                                    MediaUtils.sendCallStats(context, ((MilatroClient) this.payload).accessToken, next, ((MilatroClient) this.payload).deviceId, statJSONArray);
                                                    statJSONArray = new JSONArray();
                                                }

                                                ++counter;
                                            }
                                        }
                                    }

                                    ++index;
                                }
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // Any JSONException in either path is only logged, and on the success path
                    // every step after the failing read is skipped.
                    e.printStackTrace();

                }


                break;

            // Asks the session's peer connection for an SDP answer; the outcome is delivered to
            // the observer held in source.
            case 1:
                ((WebRtcSession) this.extra).peerConnection.createAnswer((SdpObserver) this.source, (MediaConstraints) this.payload);
                break;

            case 2:
                // Shows the result text with the order id through PaymeController's static
                // fragmentManager; the second constructor builds this kind.
                PaymeController.showResult(PaymeController.fragmentManager, ((TextResult) this.payload).text, (String) this.extra);
                break;
            default:


                // Completes a camera open: a null camera ends the screen with an error flag, a
                // camera arriving after the preview was deactivated is released, and otherwise it
                // becomes the screen's camera and the preview is set up.
                CameraOpenListener openListener = (CameraOpenListener) this.source;
                Camera camera = (Camera) this.payload;
                CameraCaptureActivity scanner = (CameraCaptureActivity) openListener;
                if (camera == null)
                {

                    // Dereferences the screen so that a null listener fails here.
                    scanner.getClass();
                    Intent intent42 = new Intent();
                    intent42.putExtra("result_camera_open_error", true);
                    // Result code 0 is Activity.RESULT_CANCELED; the extra tells the caller that
                    // the camera could not be opened.
                    scanner.setResult(0, intent42);
                    scanner.finish();
                }
                else if (!scanner.previewActive)
                {
                    camera.release();
                }
                else
                {
                    scanner.camera = camera;

                    Camera.CameraInfo camInfo = new Camera.CameraInfo();
                    // Information for camera id 0 is used, whichever camera was opened.
                    Camera.getCameraInfo(0, camInfo);

                    int rotangle = 0;
                    int rotation = scanner.getWindowManager().getDefaultDisplay().getRotation();

                    // Display rotations 1, 2 and 3 are Surface.ROTATION_90, ROTATION_180 and
                    // ROTATION_270, turned here into degrees.
                    switch (rotation)
                    {
                        case 1:
                            rotangle = 90;
                            break;

                        case 2:
                            rotangle = 180;
                            break;

                        case 3:
                            rotangle = 270;
                            break;

                        default:
                            rotangle = 0;
                    }

                    int rotation42;
                    // Facing 1 is CAMERA_FACING_FRONT, whose image is mirrored, so its angle is
                    // inverted. Example: front orientation 270 at display 90 gives (360 - 0) % 360
                    // = 0; back orientation 90 at display 0 gives (90 - 0 + 360) % 360 = 90.
                    if (camInfo.facing == 1)
                    {
                        rotation42 = (360 - (camInfo.orientation + rotangle) % 360) % 360;
                    }
                    else
                    {
                        rotation42 = (camInfo.orientation - rotangle + 360) % 360;
                    }

                    camera.setDisplayOrientation(rotation42);
                    // The angle is kept on the screen as well as applied to the camera.
                    scanner.displayOrientation = rotation42;

                    // The preview view is added only after the camera is stored on the screen, and
                    // the screen itself receives preview frames.
                    CameraPreview preview = new CameraPreview(scanner, scanner, scanner);
                    FrameLayout frameLayout = (FrameLayout) scanner.findViewById(scanner.previewContainerId);

                    scanner.positionCardView = (TextView) scanner.findViewById(R.id.positionCard);
                    scanner.positionCardView.setText(scanner.getString(R.string.card_scanner_hint));

                    frameLayout.addView(preview);

                    Camera previewCamera = scanner.camera;
                    previewCamera.setPreviewCallback(scanner);
                }
        }

    }

    /**
     * Builds a kind 2 task, putting the controller in source, the result in payload and the order
     * id in extra.
     */
    public MultiTaskRunnable(PaymeController paymeController, TextResult r, String orderId) {
        this.kind = 2;
        this.source = paymeController;
        this.payload = r;
        this.extra = orderId;
    }
}
