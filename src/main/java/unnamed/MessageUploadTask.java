/*
 * Uploads a message's attachment in the background to the API's multipart upload endpoint, adding
 * the thumbnail for photo and video messages. doInBackground posts the file with progress
 * reporting and reads the JSON replies. It condenses them into a result map with the keys r,
 * message, file_url and thumbnail_url. On the main thread, onPostExecute stores the returned URLs
 * and hands the message to RequestFactory.sendMessage when r is 0. Otherwise it reports the error
 * to the request's StatusListener, deletes the local message and emits a DELETE change.
 */
package unnamed;

import android.os.AsyncTask;

import app.core.ListenerNotifier;

import com.milatro.MilatroClient;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageUploadTask extends AsyncTask<Message, Integer, Map<String, Object>> {
    public DefaultHttpClient httpClient;
    /**
     * Created in doInBackground. The same request object is reused for the thumbnail post, with
     * only its entity replaced.
     */
    public HttpPost uploadRequest;
    /**
     * Set from the progress-tracked entity's content length just before the file is sent; it stays
     * 0 until then.
     */
    public long totalLength = 0L;
    public final MilatroClient client;
    public final Message message;
    public final int requestId;

    public MessageUploadTask(MilatroClient client, int requestId, Message message) {
        this.client = client;
        this.requestId = requestId;
        this.message = message;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Map<String, Object> doInBackground(Message... args) {
        final Message message = this.message;
        // Fetched here only to hand to the progress entity; onPostExecute looks the listener up
        // again for error reporting.
        StatusListener statusListener = SessionState.statusListeners.get(this.requestId);
        String fileResult = null;

        String thumbnailResult = null;

        HashMap<String, Object> result = new HashMap<>();
        // The defaults describe a failure. If no upload reply can be parsed, r stays 100 with this
        // generic message, and onPostExecute takes its error path.
        result.put("r", 100);
        result.put("message", "Failed to upload file");
        try {
            this.httpClient = new DefaultHttpClient();
            String url = ApiConfig.getInstance().apiUrl + "/v1/file/upload?uploadType=multipart";
            this.uploadRequest = new HttpPost(url);
            this.uploadRequest.addHeader("X-MILATRO-AUTH", this.client.accessToken);
            MultipartEntity mpEntity = new ProgressMultipartEntity(new ListenerRegistration(this, statusListener));
            File file = new File(message.getFilePath());
            mpEntity.addPart("file", new FileBody(file));
            this.uploadRequest.setEntity(mpEntity);
            this.totalLength = mpEntity.getContentLength();
            HttpResponse response = this.httpClient.execute(this.uploadRequest);
            HttpEntity entity = response.getEntity();
            int statusCode = response.getStatusLine().getStatusCode();
            fileResult = EntityUtils.toString(entity);
            // A non-200 reply body must itself be JSON: its message is overwritten with the status
            // code and its r is kept for parsing below. A non-JSON body throws JSONException,
            // which skips the thumbnail step and leaves the defaults in place.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                JSONObject json = new JSONObject(fileResult);
                json.put("message", "Error occurred! Http Status Code: " + statusCode);
                fileResult = json.toString();
            }
            Message.Type msgType = message.getType();
            // A second post happens only for video and photo messages whose thumbnail path is not
            // blank.
            if (msgType == Message.Type.VIDEO || msgType == Message.Type.PHOTO) {
                String thumbnailPath = message.getThumbnail();
                if (!MediaUtils.isBlank(thumbnailPath)) {
                    // The thumbnail is sent with the same request, using a plain multipart body
                    File thumbnailFile = new File(thumbnailPath);
                    MultipartEntity mpEntity2 = new MultipartEntity();
                    mpEntity2.addPart("file", new FileBody(thumbnailFile));
                    this.uploadRequest.setEntity(mpEntity2);
                    HttpResponse response2 = this.httpClient.execute(this.uploadRequest);
                    HttpEntity entity2 = response2.getEntity();
                    int statusCode2 = response2.getStatusLine().getStatusCode();
                    thumbnailResult = EntityUtils.toString(entity2);
                    if (statusCode2 != HttpURLConnection.HTTP_OK) {
                        JSONObject json = new JSONObject(thumbnailResult);
                        json.put("message", "Error occurred! Http Status Code: " + statusCode);
                        thumbnailResult = json.toString();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A blank reply keeps the failure defaults. Otherwise r is stored, along with file_url
        // from "filename" when r is 0 or the server's message when it is not. If parsing fails
        // before r is stored, the defaults remain.
        if (!MediaUtils.isBlank(fileResult)) {
            try {
                JSONObject responseJson = new JSONObject(fileResult);
                int r = responseJson.getInt("r");
                if (r == 0) {
                    result.put("file_url", responseJson.getString("filename"));
                } else {
                    result.put("message", responseJson.getString("message"));
                }
                result.put("r", r);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A thumbnail failure never changes r. A non-zero or unreadable thumbnail reply only omits
        // thumbnail_url, so the message can still be sent without it.
        if (!MediaUtils.isBlank(thumbnailResult)) {
            try {
                JSONObject responseJson2 = new JSONObject(thumbnailResult);
                int resultCode = responseJson2.getInt("r");
                if (resultCode == 0) {
                    result.put("thumbnail_url", responseJson2.getString("filename"));
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        // doInBackground always seeds r, so this unboxing never meets null.
        int r = (Integer) result.get("r");
        String errorMessage = (String) result.get("message");
        MilatroClient client = this.client;
        int requestId = this.requestId;
        Message message = this.message;
        if (r == 0) {
            message.setFileUrl((String) result.get("file_url"));
            if (result.containsKey("thumbnail_url")) {
                message.setThumbnailUrl((String) result.get("thumbnail_url"));
            }
            ChatDatabase cd = ChatDatabase.getInstance(client.context);
            cd.getClass();
            // The stored row is matched by local id and the message's client id, and it is updated
            // before the message is sent.
            cd.writableDb.execSQL("UPDATE messages SET file_path = ?,thumbnail = ?,file_url = ? WHERE local_id = ? AND user_id = ?",
                    new String[]{message.getFilePath(), message.getThumbnail(), message.getFileUrl(),
                            message.getLocalId(), message.getClientId()});
            // Sending reuses this upload's requestId.
            RequestFactory.sendMessage(client, requestId, message);
            return;
        }
        StatusListener statusListener = SessionState.statusListeners.get(requestId);
        if (statusListener != null) {
            // The error is reported before the local row is removed and the DELETE change is
            // emitted. With no listener registered, only the cleanup runs.
            ListenerNotifier.notifyError(r, errorMessage, statusListener);
        }
        ChatDatabase.getInstance(client.context).deleteMessages(message.getConversationId(),
                client.getUserId(), new String[]{message.getLocalId()});
        if (client.changeEventListener != null) {
            client.changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.DELETE, message));
        }
    }
}
