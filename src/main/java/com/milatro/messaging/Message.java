/*
 * Models one chat message: its stored fields and the server operations on it. edit, pinOrUnpin and
 * markAsRead share one pattern: take the next request id from the counter in SessionState under
 * callLock, register an optional StatusListener under it, record this message in
 * client.messagesByRequestId under the same id, then send a request. edit and pinOrUnpin build a
 * Packet and enqueue it on the client's socketSender, while markAsRead runs on the client's
 * executor and sends through RequestFactory. Nested enums map state, direction and content type to
 * short wire codes.
 */
package com.milatro.messaging;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroException;
import com.milatro.listener.StatusListener;

import app.core.ListenerNotifier;

import java.io.Serializable;

import config.ChatConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommandType;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.RequestFactory;
import unnamed.SessionState;

public class Message implements Serializable, com.milatro.messaging.MilatroObject {

    public String localId;
    public String id;
    /**
     * markAsRead refuses to run while this is 0, so a message needs a nonzero sequence before it
     * can be marked read.
     */
    public long sequence;
    public String clientId;
    public String conversationId;
    public String conversationLocalId;
    public long createdAt;
    public long updateAt;
    public String senderId;
    public String senderName;
    public String senderAvatar;
    /**
     * Set by the typed constructors to the creation time in epoch milliseconds; the no-argument
     * constructor leaves it 0.
     */
    public long localTime;
    public boolean deleted;
    /**
     * Kept as JSON text; setCustomData serializes into it and getCustomData parses it back.
     */
    public String customData;
    public String stickerCategory;
    public String stickerName;
    public com.milatro.messaging.Message.Type type;
    public String text;
    /**
     * A new message starts as INITIALIZE and SEND; both constructors below assign these same
     * values again.
     */
    public com.milatro.messaging.Message.State state = com.milatro.messaging.Message.State.INITIALIZE;

    public com.milatro.messaging.Message.MsgType msgType = com.milatro.messaging.Message.MsgType.SEND;

    public String filePath;
    public String fileName;
    public long fileLength;
    public String thumbnail;
    public String thumbnailUrl;
    public String fileUrl;
    public double latitude;
    public double longitude;
    public String address;
    public String contact;
    public int duration;
    public float imageRatio;

    /**
     * Leaves type and localTime unset, unlike the constructor taking a Type.
     */
    public Message() {
        state = Message.State.INITIALIZE;
        msgType = Message.MsgType.SEND;
    }

    public Message(com.milatro.messaging.Message.Type type) {
        this.state = com.milatro.messaging.Message.State.INITIALIZE;
        this.msgType = com.milatro.messaging.Message.MsgType.SEND;
        this.localTime = System.currentTimeMillis();
        this.type = type;
    }

    public Message(String text) {
        // The type is chosen by scanning the text with ChatConfig.LINK_PATTERN: a match anywhere
        // in the text makes it LINK, otherwise TEXT. The text must not be null, because matcher is
        // called on it before the field is assigned.
        this(ChatConfig.LINK_PATTERN.matcher(text).find() ? Message.Type.LINK : Message.Type.TEXT);
        this.text = text;
    }

    /**
     * A null content reports error -1 and returns before anything changes. Otherwise the text is
     * replaced on this object before the packet is built, so the local copy shows the new content
     * whatever the server later answers.
     */
    public void edit(MilatroClient client, String content, StatusListener listener) {
        if (content == null) {
            if (listener != null) {
                ListenerNotifier.notifyError(-1, "Content can not be null.", listener);
            }
            return;
        }
        this.text = content;
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        // The message is recorded under the same request id as the listener.
        client.messagesByRequestId.put(requestId, this);
        Packet packet = new Packet(CommandType.CHAT_EDIT_MESSAGE);
        packet.putValue(requestId, "requestId");
        packet.putValue(getConversationId(), "convId");
        packet.putValue(getId(), "msgId");
        // The new text is wrapped as an object with a single content key and sent under
        // newContent; a JSONException is only printed, and the packet is still enqueued.
        JSONObject newContent = new JSONObject();
        try {
            newContent.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        packet.putValue(newContent, "newContent");
        MessageSendQueue socketSender = client.socketSender;
        // Without a socketSender nothing is sent, but the listener and message registrations made
        // above remain in their maps.
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getClientId() {
        return clientId;
    }

    public String getContact() {
        return contact;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationLocalId() {
        return conversationLocalId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Parses the stored string on each call, so every call returns a new JSONObject; it returns
     * null when nothing is stored or the text does not parse.
     */
    public JSONObject getCustomData() {
        if (customData != null) {
            try {
                return new JSONObject(customData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int getDuration() {
        return duration;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public float getImageRatio() {
        return imageRatio;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocalId() {
        return localId;
    }

    public double getLongitude() {
        return longitude;
    }

    public com.milatro.messaging.Message.MsgType getMsgType() {
        return msgType;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getSequence() {
        return sequence;
    }

    public com.milatro.messaging.Message.State getState() {
        return state;
    }

    public String getStickerCategory() {
        return stickerCategory;
    }

    public String getStickerName() {
        return stickerName;
    }

    public String getText() {
        return text;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public com.milatro.messaging.Message.Type getType() {
        return type;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * The checks run on the caller's thread: a null client throws MilatroException, and a null
     * conversationId or a sequence of 0 reports error -1 and returns. Drawing the id, registering
     * and sending then happen later on client.executor.
     */
    public void markAsRead(final MilatroClient client, final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        if (conversationId == null || sequence == 0) {
            ListenerNotifier.notifyError(-1, "Conversation's id is null" + " or message sequence is undefined.", listener);
            return;
        }
        client.executor.execute(new Runnable() {
            @Override
            public final void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = ++SessionState.baseTimestamp;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                client.messagesByRequestId.put(requestId, Message.this);
                // The listener and message are registered before the status report with code 2 is
                // sent, all on the executor thread.
                RequestFactory.reportMessageStatus(client, requestId, Message.this, 2);
            }
        });
    }

    /**
     * Sends one CHAT_PIN_MESSAGE packet whose isPin flag selects pinning (true) or unpinning
     * (false). Unlike edit, it changes no field of this object and has no null checks, so client
     * must be non-null.
     */
    public void pinOrUnpin(MilatroClient client, boolean isPin, StatusListener listener) {
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = ++SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        client.messagesByRequestId.put(requestId, this);
        Packet packet = new Packet(CommandType.CHAT_PIN_MESSAGE);
        packet.putValue(requestId, "requestId");
        packet.putValue(getConversationId(), "convId");
        packet.putValue(getId(), "msgId");
        packet.putValue(isPin, "isPin");
        MessageSendQueue socketSender = client.socketSender;
        if (socketSender != null) {
            socketSender.enqueue(packet);
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * A null argument leaves any existing customData in place instead of clearing it.
     */
    public void setCustomData(JSONObject data) {
        if (data != null) {
            customData = data.toString();
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setImageRatio(float imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setState(com.milatro.messaging.Message.State state) {
        this.state = state;
    }

    public void setStickerCategory(String stickerCategory) {
        this.stickerCategory = stickerCategory;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public void setThumbnailUrl(String url) {
        thumbnailUrl = url;
    }

    public enum MsgType {
        SEND((short) 0),
        RECEIVE((short) 1);

        private final short value;

        MsgType(int value) {
            this.value = (short) value;
        }

        /**
         * Only 1 gives RECEIVE; every other code gives SEND.
         */
        public static MsgType getType(int value) {
            switch (value) {
                case 1:
                    return RECEIVE;
                default:
                    return SEND;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum State {
        INITIALIZE((short) 0),
        SENDING((short) 1),
        SENT((short) 2),
        DELIVERED((short) 3),
        READ((short) 4);

        private final short value;

        State(int value) {
            this.value = (short) value;
        }

        /**
         * Codes 1 to 4 map to SENDING, SENT, DELIVERED and READ in order; 0 and any unknown code
         * give INITIALIZE.
         */
        public static State getState(int value) {
            switch (value) {
                case 1:
                    return SENDING;
                case 2:
                    return SENT;
                case 3:
                    return DELIVERED;
                case 4:
                    return READ;
                default:
                    return INITIALIZE;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum Type {
        TEXT((short) 1),
        PHOTO((short) 2),
        VIDEO((short) 3),
        AUDIO((short) 4),
        FILE((short) 5),
        LINK((short) 6),
        CREATE_CONVERSATION((short) 7),
        RENAME_CONVERSATION((short) 8),
        LOCATION((short) 9),
        CONTACT((short) 10),
        STICKER((short) 11),
        RATING((short) 14),
        NOTIFICATION((short) 100),
        TEMP_DATE((short) 1000);

        private final short value;

        Type(int value) {
            this.value = (short) value;
        }

        /**
         * Codes 12 and 13 have no type, so they and every other unlisted code fall back to TEXT;
         * for example, getType(12) returns TEXT.
         */
        public static com.milatro.messaging.Message.Type getType(int value) {
            switch (value) {
                case 1:
                    return TEXT;
                case 2:
                    return PHOTO;
                case 3:
                    return VIDEO;
                case 4:
                    return AUDIO;
                case 5:
                    return FILE;
                case 6:
                    return LINK;
                case 7:
                    return CREATE_CONVERSATION;
                case 8:
                    return RENAME_CONVERSATION;
                case 9:
                    return LOCATION;
                case 10:
                    return CONTACT;
                case 11:
                    return STICKER;
                case 14:
                    return RATING;
                case 100:
                    return NOTIFICATION;
                case 1000:
                    return TEMP_DATE;
                default:
                    return TEXT;
            }
        }

        public short getValue() {
            return value;
        }
    }
}
