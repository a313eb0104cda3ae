/*
 * Processes a server reply carrying a batch of messages. When result code r is 0, run reads the
 * "msgs" array and merges each entry into the local ChatDatabase. It then passes the sorted
 * Message list to the callback registered under the packet's requestId. For each entry, stored
 * delivered and read sequence marks of its conversation decide the message state, and an existing
 * row is updated while a new one is inserted. A non-zero r, or an empty or missing array, goes to
 * the listener's onError instead.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sorting.ConversationComparator;

public final class BlockUserTask implements Runnable {

    public final Packet packet;
    public final MilatroClient client;

    public BlockUserTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        // Parses the packet's JSON before any of its fields are read below.
        packet.parseJson();
        try {
            int r = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            // The listener may be absent, so every callback below is null-guarded; the entry is
            // only read from callbacksByRequestId, never removed here.
            CallbackListener listener = client.callbacksByRequestId.get(requestId);
            // r is the server's result code: 0 means success, and any other value is passed
            // unchanged into the error object together with the packet's "message" string.
            if (r == 0) {
                JSONArray jsonArray = packet.getJsonArray("msgs");
                // A null or empty "msgs" array is reported as error code -3 rather than as an
                // empty success.
                if (jsonArray != null && jsonArray.length() > 0) {
                    ChatDatabase database = ChatDatabase.getInstance(client.context);
                    ArrayList<Message> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String conversationId = jsonObject.optString("convId");
                        // The conversation lookup only decides whether stored sequence marks
                        // exist; for an unknown conversation all three marks are 0, so a sent
                        // message stays SENT and a received one stays DELIVERED unless its seq is
                        // 0 or less.
                        Conversation conversation = database.getConversation(conversationId, client.getUserId());
                        long deliveredSeq;
                        long readSeq;
                        long ownReadSeq;
                        if (conversation != null) {
                            deliveredSeq = database.getPartnerDeliveredSeq(conversationId, client.getUserId());
                            readSeq = database.getPartnerReadSeq(conversationId, client.getUserId());
                            ownReadSeq = database.getOwnReadSeq(conversationId, client.getUserId());
                        } else {
                            deliveredSeq = 0L;
                            readSeq = 0L;
                            ownReadSeq = 0L;
                        }
                        // optString and optLong return "" and 0 for missing keys, so an incomplete
                        // entry still yields a message rather than an exception.
                        String localId = jsonObject.optString("localDbId");
                        String msgId = jsonObject.optString("id");
                        long created = jsonObject.optLong("created");
                        String senderId = jsonObject.optString("user");
                        long seq = jsonObject.optLong("seq");
                        JSONObject contentObject = jsonObject.optJSONObject("content");
                        // Entries without a "content" object are skipped entirely: they are
                        // neither stored nor included in the list given to the listener.
                        if (contentObject != null) {
                            String text = contentObject.optString("content");
                            // Falls back to the "text" key when "content" is missing or only
                            // whitespace; the trim check alone already covers the empty case.
                            if (text.equals("") || text.trim().length() == 0) {
                                text = contentObject.optString("text");
                            }
                            // The type comes from the entry's top-level "type" number, not from
                            // inside the content object.
                            Message.Type type = Message.Type.getType(jsonObject.optInt("type"));
                            String filePath = "";
                            String thumbnailUrl = "";
                            int duration = 0;
                            float imageRatio = 0;
                            String fileName = "";
                            long fileLength = 0L;
                            // Only photo, video, audio and file entries fill media fields; every
                            // other type keeps the empty defaults set just above.
                            switch (type) {
                                case PHOTO: {
                                    JSONObject photoObject = contentObject.optJSONObject("photo");
                                    if (photoObject != null) {
                                        // optDouble yields NaN when "ratio" is absent, so the
                                        // stored image ratio can be NaN.
                                        imageRatio = (float) photoObject.optDouble("ratio");
                                        filePath = photoObject.optString("filePath");
                                        thumbnailUrl = photoObject.optString("thumbnail");
                                    }
                                    break;
                                }
                                case VIDEO: {
                                    JSONObject videoObject = contentObject.optJSONObject("video");
                                    if (videoObject != null) {
                                        imageRatio = (float) videoObject.optDouble("ratio");
                                        filePath = videoObject.optString("filePath");
                                        duration = videoObject.optInt("duration");
                                        thumbnailUrl = videoObject.optString("thumbnail");
                                    }
                                    break;
                                }
                                case AUDIO: {
                                    JSONObject audioObject = contentObject.optJSONObject("audio");
                                    if (audioObject != null) {
                                        filePath = audioObject.optString("filePath");
                                        duration = audioObject.optInt("duration");
                                    }
                                    break;
                                }
                                case FILE: {
                                    JSONObject fileObject = contentObject.optJSONObject("file");
                                    if (fileObject != null) {
                                        filePath = fileObject.optString("filePath");
                                        fileName = fileObject.optString("filename");
                                        fileLength = fileObject.optLong("length");
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }

                            // The deleted flag is read from the packet, not from the entry, so
                            // every message in this batch gets the same value.
                            boolean deleted = packet.optInteger("deletedStatus").intValue() != 0;
                            // Finding an existing row for this conversation and id decides between
                            // updateMessage and insertMessage further down; the found object is
                            // then overwritten field by field.
                            Message message = database.getMessage(conversationId, msgId, client.getUserId(), false);
                            boolean exists;
                            if (message == null) {
                                message = new Message();
                                exists = false;
                            } else {
                                exists = true;
                            }
                            message.conversationId = conversationId;
                            message.localId = localId;
                            message.id = msgId;
                            message.setCreatedAt(created);
                            message.senderId = senderId;
                            JSONObject senderInfo = jsonObject.optJSONObject("senderInfo");
                            // Name and avatar are set only when their keys are present, so an
                            // existing message keeps its stored values otherwise.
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
                            // Location, contact and sticker fields are always reset, since this
                            // path never reads them from the entry.
                            message.setLatitude(0.0);
                            message.setLongitude(0.0);
                            message.setFileUrl(filePath);
                            message.setThumbnailUrl(thumbnailUrl);
                            message.setDuration(duration);
                            message.setImageRatio(imageRatio);
                            message.setContact("");
                            message.setFileName(fileName);
                            message.setFileLength(fileLength);
                            message.clientId = client.getUserId();
                            message.setStickerCategory("");
                            message.setStickerName("");
                            // For own messages the state climbs SENT, DELIVERED, READ, and the
                            // checks run in that order so the highest one reached wins; e.g. seq 7
                            // with deliveredSeq 9 and readSeq 5 ends as DELIVERED.
                            if (senderId.equals(client.getUserId())) {
                                message.msgType = Message.MsgType.SEND;
                                message.setState(Message.State.SENT);
                                if (seq <= deliveredSeq) {
                                    message.setState(Message.State.DELIVERED);
                                }
                                if (seq <= readSeq) {
                                    message.setState(Message.State.READ);
                                }
                            } else {
                                // Messages from others start as DELIVERED and become READ once seq
                                // is at or below this user's own read mark, e.g. seq 4 with
                                // ownReadSeq 4.
                                message.msgType = Message.MsgType.RECEIVE;
                                message.setState(Message.State.DELIVERED);
                                if (seq <= ownReadSeq) {
                                    message.setState(Message.State.READ);
                                }
                            }
                            // Custom data is only replaced when "metadata" is present; otherwise
                            // an existing message keeps what it had.
                            JSONObject customObject = contentObject.optJSONObject("metadata");
                            if (customObject != null) {
                                message.setCustomData(customObject);
                            }
                            message.deleted = deleted;
                            // Each message is written as soon as it is built, so if a later entry
                            // throws JSONException the earlier ones stay in the database while the
                            // listener is never called.
                            if (exists) {
                                database.updateMessage(message);
                            } else {
                                database.insertMessage(message);
                            }
                            list.add(message);
                        }
                    }
                    // The list is sorted with ConversationComparator(11) before delivery; if every
                    // entry lacked content the listener still gets onSuccess with an empty list.
                    Collections.sort(list, new ConversationComparator(11));
                    if (listener != null) {
                        listener.onSuccess(list);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(new MilatroError(-3, "No message found."));
                    }
                }
            } else {
                if (listener != null) {
                    listener.onError(new MilatroError(r, packet.getString("message")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
