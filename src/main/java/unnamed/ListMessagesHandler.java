/*
 * Turns a server reply listing messages into Message objects and hands them to the callback
 * registered under the packet's requestId. handle parses the packet, and when result code r is 0
 * walks the "listMsgs" array, reading each entry's common fields and then the type-specific part
 * of its content object. Unlike BlockUserTask, nothing is stored in a database and no stored read
 * or delivery marks are consulted. States therefore come from the sender alone, and the list keeps
 * the server's order. A non-zero r or an empty array goes to onError.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListMessagesHandler extends MessageHandlerRegistry {

    @Override
    public final void handle(MilatroClient client, Packet packet) {
        packet.parseJson();
        try {
            int r = packet.getInteger("r");
            final int requestId = packet.getInteger("requestId");
            // The listener can be missing, so each callback below is null-guarded; the entry in
            // callbacksByRequestId is only read here.
            final CallbackListener listener = client.callbacksByRequestId.get(requestId);
            if (r == 0) {
                JSONArray jsonArray = packet.getJsonArray("listMsgs");
                // A null or empty "listMsgs" array is reported as error code -100, not as an empty
                // success.
                if (jsonArray != null && jsonArray.length() > 0) {
                    final ArrayList<Message> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String conversationId = jsonObject.optString("convId");
                        String localId = jsonObject.optString("localDbId");
                        String msgId = jsonObject.optString("id");
                        long created = jsonObject.optLong("created");
                        String senderId = jsonObject.optString("user");
                        long seq = jsonObject.optLong("seq");
                        // All per-type fields start from these defaults for every entry, so a type
                        // that does not fill a field leaves it empty or zero.
                        String text = "";
                        String filePath = "";
                        String thumbnailUrl = "";
                        double latitude = 0;
                        double longitude = 0;
                        int duration = 0;
                        float imageRadio = 0;
                        String contact = "";
                        String stickerCategory = "";
                        String stickerName = "";
                        String fileName = "";
                        long fileLength = 0L;
                        ArrayList<User> usersInConv = new ArrayList<>();
                        JSONObject contentObject = jsonObject.optJSONObject("content");
                        // Entries without a "content" object are dropped and do not appear in the
                        // delivered list.
                        if (contentObject != null) {
                            // The explicit "" default leaves text empty when "content" is absent;
                            // unlike BlockUserTask, no "text" fallback is tried.
                            text = contentObject.optString("content", "");
                            Message.Type type = Message.Type.getType(jsonObject.optInt("type"));
                            // For conversation create and rename events the participant ids are
                            // read into User objects, and the message text becomes the whole
                            // content object serialised as JSON.
                            if (type == Message.Type.CREATE_CONVERSATION || type == Message.Type.RENAME_CONVERSATION) {
                                JSONArray arrUserId = contentObject.optJSONArray("participants");
                                if (arrUserId != null && arrUserId.length() > 0) {
                                    for (int j = 0; j < arrUserId.length(); j++) {
                                        String userId = arrUserId.getString(j);
                                        User user = new User(userId);
                                        usersInConv.add(user);
                                    }
                                }
                                text = contentObject.toString();
                            } else if (type == Message.Type.PHOTO) {
                                JSONObject imageRatioObject = contentObject.optJSONObject("photo");
                                if (imageRatioObject != null) {
                                    // optDouble gives NaN when "ratio" is missing, so the image
                                    // ratio can be NaN.
                                    imageRadio = (float) imageRatioObject.optDouble("ratio");
                                    filePath = imageRatioObject.optString("filePath");
                                    thumbnailUrl = imageRatioObject.optString("thumbnail");
                                }
                            } else if (type == Message.Type.VIDEO) {
                                JSONObject videoObject = contentObject.optJSONObject("video");
                                if (videoObject != null) {
                                    imageRadio = (float) videoObject.optDouble("ratio");
                                    filePath = videoObject.optString("filePath");
                                    duration = videoObject.optInt("duration");
                                    thumbnailUrl = videoObject.optString("thumbnail");
                                }
                            } else if (type == Message.Type.AUDIO) {
                                JSONObject audioObject = contentObject.optJSONObject("audio");
                                if (audioObject != null) {
                                    filePath = audioObject.optString("filePath");
                                    duration = audioObject.optInt("duration");
                                }
                            } else if (type == Message.Type.CONTACT) {
                                JSONObject contactObject = contentObject.optJSONObject("contact");
                                if (contactObject != null) {
                                    contact = contactObject.optString("vcard");
                                }
                            } else if (type == Message.Type.LOCATION) {
                                JSONObject locationObject = contentObject.optJSONObject("location");
                                if (locationObject != null) {
                                    // Missing "lat" or "lon" keys give NaN rather than keeping the
                                    // 0 defaults.
                                    latitude = locationObject.optDouble("lat");
                                    longitude = locationObject.optDouble("lon");
                                }
                            } else if (type == Message.Type.STICKER) {
                                JSONObject stickerObject = contentObject.optJSONObject("sticker");
                                if (stickerObject != null) {
                                    stickerCategory = stickerObject.optString("category");
                                    stickerName = stickerObject.optString("name");
                                }
                            } else if (type == Message.Type.FILE) {
                                JSONObject fileObject = contentObject.optJSONObject("file");
                                if (fileObject != null) {
                                    filePath = fileObject.optString("filePath");
                                    fileName = fileObject.optString("filename");
                                    fileLength = fileObject.optLong("length");
                                }
                            } else if (type == Message.Type.RATING || type==Message.Type.NOTIFICATION) {
                                text = contentObject.toString();
                            }

                            // deletedStatus is read from the packet's top-level JSON, defaulting
                            // to 0 when the key or the parsed JSON is absent, so every message in
                            // the reply shares one deleted flag.
                            Integer deletedStatus = 0;
                            if (packet.json != null) {
                                deletedStatus = packet.json.optInt("deletedStatus", deletedStatus);
                            }
                            boolean deleted = (deletedStatus != 0);
                            // A new Message is built every time; existing local copies are neither
                            // looked up nor updated.
                            final Message message = new Message();
                            message.conversationId = conversationId;
                            message.localId = localId;
                            message.id = msgId;
                            message.setCreatedAt(created);
                            message.senderId = senderId;
                            JSONObject senderInfo = jsonObject.optJSONObject("senderInfo");
                            if (senderInfo != null) {
                                if (senderInfo.has("display_name")) {
                                    message.senderName = senderInfo.optString("display_name");
                                }
                                if (senderInfo.has("avatar_url")) {
                                    message.senderAvatar = senderInfo.optString("avatar_url");
                                }
                            }
                            message.sequence = seq;
                            message.text = text;
                            message.type = type;
                            message.setLatitude(latitude);
                            message.setLongitude(longitude);
                            message.setFileUrl(filePath);
                            message.setThumbnailUrl(thumbnailUrl);
                            message.setDuration(duration);
                            message.setImageRatio(imageRadio);
                            message.setContact(contact);
                            message.setFileName(fileName);
                            message.setFileLength(fileLength);
                            message.clientId = client.getUserId();
                            message.setStickerCategory(stickerCategory);
                            message.setStickerName(stickerName);
                            // Direction depends only on whether the sender is the current user:
                            // own messages are SENT, others DELIVERED, and no sequence comparison
                            // raises either to READ.
                            if (senderId.equals(client.getUserId())) {
                                message.msgType = Message.MsgType.SEND;
                                message.setState(Message.State.SENT);
                            } else {
                                message.msgType = Message.MsgType.RECEIVE;
                                message.setState(Message.State.DELIVERED);
                            }
                            JSONObject customObject = contentObject.optJSONObject("metadata");
                            if (customObject != null) {
                                message.setCustomData(customObject);
                            }
                            message.deleted = deleted;
                            list.add(message);
                        }
                    }
                    // The list is passed in the order the server sent it; if no entry had content
                    // it is empty, which still counts as success.
                    if (listener != null) {
                        listener.onSuccess(list);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new MilatroError(-100, "No message found."));
                    }
                }
            } else {
                if (listener != null) {
                    // The server's "message" text is used when present, otherwise the string
                    // "Error".
                    listener.onError(new MilatroError(r, packet.optStringOr("message", "Error")));
                }
            }
        } catch (JSONException e) {
            // A JSONException from getJSONObject or getString is only printed; the listener then
            // gets neither onSuccess nor onError.
            e.printStackTrace();
        }
    }
}
