/*
 * Runs as a task that turns a load-messages reply into Message objects stored in ChatDatabase. It
 * reads the conversation's stored sequence marks and decodes each entry of the "msgs" array by
 * message type. Each message's sent, delivered or read state is set from those marks, and its row
 * is inserted or updated. The results are sorted, the last received message may be reported back
 * through RequestFactory, and the list goes to the callback registered under the request id. An
 * error code, an empty list or a JSON failure each ends in onError instead.
 */
package unnamed;

import android.database.Cursor;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import sorting.ConversationComparator;

public final class MessageListLoader implements Runnable {
    /**
     * The server's reply packet; run parses it before reading any field.
     */
    public final Packet request;
    public final MilatroClient client;

    public MessageListLoader(MilatroClient client, Packet request) {
        this.request = request;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet response = this.request;
        response.parseJson();

        // Declared outside the try so the JSONException handler can still report through it. It
        // stays null if parsing fails before the lookup.
        CallbackListener listener = null;
        try {
            int responseCode = response.getInteger("r");
            int requestId = response.getInteger("requestId");
            listener = client.callbacksByRequestId.get(requestId);
            if (responseCode != 0) {
                if (listener != null) {
                    listener.onError(new MilatroError(responseCode, "Failed to load messages"));
                }

            } else {
                JSONArray msgArray = response.getJsonArray("msgs");
                // A missing or empty array skips the database entirely and reports -3.
                if (msgArray != null && msgArray.length() > 0) {
                    ChatDatabase chatDatabase = ChatDatabase.getInstance(client.context);
                    ArrayList<Message> dbMessages = new ArrayList<>();
                    String convId = response.getString("convId");
                    long otherDeliveredSeq = 0L;
                    long myReadSeq = 0L;
                    long myDeliveredSeq = 0L;
                    long otherReadSeq = 0L;
                    Conversation conv = chatDatabase.getConversation(convId, client.getUserId());
                    // All four marks stay 0 when the conversation is not stored yet. Own messages
                    // with a positive sequence then stay SENT, and received ones stay DELIVERED.
                    if (conv != null) {
                        myDeliveredSeq = chatDatabase.getOwnDeliveredSeq(convId, client.getUserId());
                        myReadSeq = chatDatabase.getOwnReadSeq(convId, client.getUserId());
                        // Reads the highest last_msg_received_seq stored for the client's own
                        // participant row in this conversation. Only the first row of the
                        // descending result is used, and the cursor is closed even if reading
                        // throws.
                        String q = "SELECT last_msg_received_seq FROM participants WHERE conversation_id = ? AND user_id = ? ORDER BY last_msg_received_seq DESC";
                        Cursor cursor = chatDatabase.writableDb.rawQuery(q, new String[]{convId, client.getUserId()});
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    otherDeliveredSeq = cursor.getLong(0);
                                }
                            } finally {
                                cursor.close();
                            }
                        }

                        otherReadSeq = chatDatabase.getOtherReadSeq(convId, client.getUserId());
                    }

                    for (int i = 0; i < msgArray.length(); ++i) {
                        JSONObject msgObj = msgArray.getJSONObject(i);
                        String localDbId = msgObj.optString("localDbId");
                        String msgId = msgObj.optString("id");
                        long createdAt = msgObj.optLong("created");
                        String sender = msgObj.optString("user");
                        long msgSeq = msgObj.optLong("seq");
                        ArrayList<User> participants = new ArrayList<>();
                        JSONObject contentObj = msgObj.optJSONObject("content");
                        // Entries without a content object are skipped, so they are neither stored
                        // nor returned.
                        if (contentObj != null) {
                            String content = contentObj.optString("content");
                            // Falls back to the "text" field when "content" is empty or only
                            // whitespace, for example "" or "  ".
                            if (content.equals("") || content.trim().length() == 0) {
                                content = contentObj.optString("text");
                            }

                            Message.Type msgType = Message.Type.getType(msgObj.optInt("type"));
                            String contact = "";
                            String fileName = "";
                            long fileLength = 0L;
                            String fileUrl = "";
                            float imageRatio = 0.0F;
                            String thumbnailUrl = "";
                            int duration = 0;
                            double longitude = 0.0D;
                            double latitude = 0.0D;
                            String stickerCat = "";
                            String stickerName = "";
                            JSONObject msgObj2;
                            JSONArray array;
                            int i1;
                            switch (msgType) {
                                case CREATE_CONVERSATION:
                                case RENAME_CONVERSATION:
                                    // For these types the whole content object's JSON text becomes
                                    // the message text.
                                    content = contentObj.toString();
                                    array = contentObj.optJSONArray("participants");
                                    if (array != null && array.length() > 0) {
                                        for (i1 = 0; i1 < array.length(); ++i1) {
                                            String participant = array.getString(i1);
                                            participants.add(new User(participant));
                                        }
                                    }
                                    break;
                                case AUDIO:
                                    msgObj2 = contentObj.optJSONObject("audio");
                                    if (msgObj2 != null) {
                                        fileUrl = msgObj2.optString("filePath");
                                        duration = msgObj2.optInt("duration");
                                    }
                                    break;
                                case VIDEO:
                                    msgObj2 = contentObj.optJSONObject("video");
                                    if (msgObj2 != null) {
                                        // The ratio is 0 when absent, and each media field stays
                                        // at its default when the nested object is missing.
                                        imageRatio = (float) msgObj2.optDouble("ratio", 0.0D);
                                        fileUrl = msgObj2.optString("filePath");
                                        duration = msgObj2.optInt("duration");
                                        thumbnailUrl = msgObj2.optString("thumbnail");
                                    }
                                    break;
                                case PHOTO:
                                    msgObj2 = contentObj.optJSONObject("photo");
                                    if (msgObj2 != null) {
                                        imageRatio = (float) msgObj2.optDouble("ratio", 0.0D);
                                        fileUrl = msgObj2.optString("filePath");
                                        thumbnailUrl = msgObj2.optString("thumbnail");
                                    }
                                    break;
                                case LOCATION:
                                    msgObj2 = contentObj.optJSONObject("location");
                                    if (msgObj2 != null) {
                                        // optDouble without a fallback returns NaN for a missing
                                        // coordinate, so absent lat or lon become NaN rather than
                                        // 0.
                                        latitude = msgObj2.optDouble("lat");
                                        longitude = msgObj2.optDouble("lon");
                                    }
                                    break;
                                case CONTACT:
                                    msgObj2 = contentObj.optJSONObject("contact");
                                    if (msgObj2 != null) {
                                        contact = msgObj2.optString("vcard");
                                    }
                                    break;
                                case FILE:
                                    msgObj2 = contentObj.optJSONObject("file");
                                    if (msgObj2 != null) {
                                        fileUrl = msgObj2.optString("filePath");
                                        fileName = msgObj2.optString("filename");
                                        fileLength = msgObj2.optLong("length");
                                    }
                                    break;
                                case STICKER:
                                    msgObj2 = contentObj.optJSONObject("sticker");
                                    if (msgObj2 != null) {
                                        stickerCat = msgObj2.optString("category");
                                        stickerName = msgObj2.optString("name");
                                    }
                                    break;
                                case RATING:
                                case NOTIFICATION:
                                    content = contentObj.toString();
                                    break;
                                default:
                                    break;
                            }

                            boolean deleted = response.optInteger("deletedStatus").intValue() != 0;

                            // Looks up the stored message by conversation and id, so a repeat load
                            // updates that row instead of adding a second one.
                            Message msg = chatDatabase.getMessage(convId, msgId, client.getUserId(), false);
                            boolean exist;
                            if (msg == null) {
                                exist = false;
                                msg = new Message();
                            } else {
                                exist = true;
                            }

                            msg.conversationId = convId;
                            msg.localId = localDbId;
                            msg.id = msgId;
                            msg.setCreatedAt(createdAt);
                            msg.senderId = sender;
                            JSONObject senderInfo = msgObj.optJSONObject("senderInfo");
                            if (senderInfo != null) {
                                // Name and avatar are set only when present, so values already on
                                // a stored message are kept otherwise.
                                if (senderInfo.has("display_name")) {
                                    msg.senderName = senderInfo.optString("display_name");
                                }

                                if (senderInfo.has("avatar_url")) {
                                    msg.senderAvatar = senderInfo.optString("avatar_url");
                                }
                            }
                            msg.sequence = msgSeq;
                            msg.text = content;
                            msg.type = msgType;
                            msg.setLatitude(latitude);
                            msg.setLongitude(longitude);
                            msg.setFileUrl(fileUrl);
                            msg.setThumbnailUrl(thumbnailUrl);
                            msg.setDuration(duration);
                            msg.setImageRatio(imageRatio);
                            msg.setContact(contact);
                            msg.setFileName(fileName);
                            msg.setFileLength(fileLength);
                            msg.clientId = client.getUserId();
                            msg.setStickerCategory(stickerCat);
                            msg.setStickerName(stickerName);
                            // Own messages start SENT, then move to DELIVERED and READ against
                            // myDeliveredSeq and myReadSeq, with READ checked last. For example,
                            // seq 5 with marks 6 and 4 ends DELIVERED.
                            if (sender.equals(client.getUserId())) {
                                msg.msgType = Message.MsgType.SEND;
                                msg.setState(Message.State.SENT);
                                if (msgSeq <= myDeliveredSeq) {
                                    msg.setState(Message.State.DELIVERED);
                                }

                                if (msgSeq <= myReadSeq) {
                                    msg.setState(Message.State.READ);
                                }
                            } else {
                                msg.msgType = Message.MsgType.RECEIVE;
                                msg.setState(Message.State.DELIVERED);
                                // A received message becomes READ once its sequence is within
                                // otherReadSeq, otherwise it stays DELIVERED.
                                if (msgSeq <= otherReadSeq) {
                                    msg.setState(Message.State.READ);
                                }
                            }

                            JSONObject customData = contentObj.optJSONObject("metadata");
                            if (customData != null) {
                                // Custom data is set only when a metadata object exists, leaving
                                // any stored value otherwise.
                                msg.setCustomData(customData);
                            }

                            msg.deleted = deleted;
                            if (exist) {
                                chatDatabase.updateMessage(msg);
                            } else {
                                chatDatabase.insertMessage(msg);
                            }

                            dbMessages.add(msg);
                        }
                    }

                    // Sorting first means the backward scan below takes the last RECEIVE entry in
                    // the comparator's order.
                    Collections.sort(dbMessages, new ConversationComparator(18));
                    Message lastMessage = null;
                    if (dbMessages.size() > 0) {
                        int size = dbMessages.size();

                        // Acknowledge the newest received message if it is beyond the stored received sequence.
                        for (int j = size - 1; j >= 0; --j) {
                            if (dbMessages.get(j).getMsgType() == Message.MsgType.RECEIVE) {
                                lastMessage = dbMessages.get(j);
                                break;
                            }
                        }

                        // For example, a last received seq of 12 against a stored 10 sends a
                        // report, while 10 against 10 does not.
                        if (lastMessage != null && lastMessage.getSequence() > otherDeliveredSeq) {
                            RequestFactory.reportMessageStatus(client, requestId, lastMessage, 1);
                        }
                    }

                    if (listener != null) {
                        // The callback gets every decoded message, including ones that were
                        // already stored.
                        listener.onSuccess(dbMessages);
                    }
                } else if (listener != null) {
                    listener.onError(new MilatroError(-3, "No message found."));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                // JSON failures report code -1 with the exception's message text.
                listener.onError(new MilatroError(-1, e.getMessage()));
            }
        }

    }
}
