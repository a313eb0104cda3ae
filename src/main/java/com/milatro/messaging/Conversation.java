/*
 * Represents one chat conversation, either one-to-one or a group, as a serializable data holder
 * whose public fields mirror both a server record and a row of the local conversations table. It
 * also carries the operations that act on that conversation through a MilatroClient. Most
 * operations take the next request id under SessionState.callLock, register the caller's listener
 * or callback under that id, build a Packet for one CommandType and enqueue it on the client's
 * socketSender. Operations that first read or write ChatDatabase run on milatroClient.executor
 * instead. sendMessage also prepares media files and refreshes this object's last-message fields
 * before it hands off to RequestFactory or MessageUploadTask. Nested enums map small integer codes
 * to channel, state, type and rating values.
 */
package com.milatro.messaging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.exception.MilatroException;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;

import app.core.ListenerNotifier;
import app.core.LiveDataObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ParcelHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessageUploadTask;
import unnamed.MediaUtils;
import unnamed.RequestFactory;
import unnamed.ChatDatabase;
import unnamed.Packet;
import unnamed.SessionState;
import unnamed.CommandType;
import unnamed.MessageSendQueue;

import sorting.ConversationComparator;

/**
 * This class introduces a private conversation to you, whether it's a simple chat between you and another person or a group chat.
 */
public class Conversation implements Serializable, MilatroObject {
    public int dbId;
    /**
     * Local identifier of the conversation; sendMessage copies it into each outgoing message as
     * conversationLocalId.
     */
    public String localId;
    public String id;
    /**
     * Identifies the local account the conversation row belongs to. Local queries pair it with id
     * as the user_id filter, and sendMessage copies it into message.clientId.
     */
    public String clientId;
    public boolean group;
    public int flags;
    /**
     * Stays null until addParticipant creates it or a caller assigns it. getParticipants hides the
     * null, but delete() iterates this field directly.
     */
    public List<User> participants;
    public String name;
    public long createAt;
    public long updateAt;
    /**
     * sendMessage sets this to the new message's creation time, and markAllAsRead sends it as
     * lastMsgTimestamp.
     */
    public long lastTimeNewMsg;
    /**
     * Only persisted here: sendMessage writes it to the last_msg_seq_received column without
     * changing it.
     */
    public long lastMsgSeqReceived;
    public String pinnedMsgId;
    /**
     * text holds the last-message preview. sendMessage overwrites it with a type label or a file
     * name, depending on the message type.
     */
    public String lastMsgId, lastMsgSender, text, lastMsgSenderName, lastMsgSenderAvatar, lastMsg;
    /**
     * Sequence of the latest known message. markAllAsRead refuses to run while it is 0, and the
     * one-to-one delete sends at least this value as seq.
     */
    public long lastMsgSeq;
    public Message.Type lastMsgType;
    public Message.State lastMsgState;
    public boolean ended, distinct;
    public int totalUnread;
    public String customData;
    /**
     * transferTo only proceeds when this is anything other than NORMAL.
     */
    public ChannelType channelType;
    public Type type;
    public State state;
    public String creator;
    public String oaId;
    public long lastReadTime;
    public String lastReadMsgId, subject, description;
    /** Set once the conversation was filled from the server. */
    public boolean isInitialized;

    /**
     * All fields start at Java defaults: null references, zero numbers and false flags, so
     * participants and the enums are null until filled.
     */
    public Conversation() {
    }

    /**
     * Purely local; nothing is sent to the server.
     */
    public final void addParticipant(User user) {
        // Creates the list lazily on first use. There is no duplicate check, so adding the same
        // user twice stores it twice.
        if (participants == null) participants = new ArrayList<>();
        participants.add(user);
    }

    /**
     * Add many participants to this conversation at the same time.
     *
     * @param milatroClient
     * @param userIds
     * @param callback
     */
    public void addParticipants(final MilatroClient milatroClient, final List<User> userIds, final CallbackListener<List<User>> callback) {
        // Every server operation fails fast with an unchecked MilatroException when the client is
        // null, before any request id is used.
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        // The lock makes taking and storing the next id one step, so two threads cannot get the
        // same id. For example, if baseTimestamp is 41, this call gets 42 and stores it, so the
        // next call gets 43.
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            // The callback is registered under the same requestId that goes into the packet, and
            // this happens before the packet is enqueued.
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.ADD_PARTICIPANTS);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        JSONArray userIdsJArray = new JSONArray();
        // Only each User's getUserId value is sent. An empty list sends an empty array, while a
        // null list throws NullPointerException at size().
        for (int i = 0; i < userIds.size(); i++) {
            userIdsJArray.put(userIds.get(i).getUserId());
        }
        packet.putValue(userIdsJArray, "userIds");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        // Packets are enqueued only when the client has a socketSender. When it is null, the
        // method returns without sending anything and reports nothing to the callback.
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Start typing a text message.
     *
     * @param milatroClient
     * @param listener
     */
    public void beginTyping(final MilatroClient milatroClient, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            // Status-style operations keep their listener in the shared
            // SessionState.statusListeners map, not in the client's callbacksByRequestId.
            SessionState.statusListeners.put(requestId, listener);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.CHAT_USER_BEGIN_TYPING);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        // The typing notice names the current user explicitly, alongside the conversation id.
        packet.putValue(milatroClient.getUserId(), "userId");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Send a request to continue chatting in this conversation, then load the conversation from the server.
     *
     * @param milatroClient
     * @param callback
     */
    public void continueChatting(final MilatroClient milatroClient, final CallbackListener<Conversation> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        // A listener is always registered here, even when callback is null, because the success
        // path has its own follow-up work to do.
        SessionState.statusListeners.put(requestId, new StatusListener() {
            @Override
            public void onSuccess() {
                // On success, the conversation is fetched again by the id it has at that moment.
                // The caller receives the newly loaded object, not this instance.
                milatroClient.getConversationFromServer(Conversation.this.id, new CallbackListener<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (callback != null) {
                            callback.onSuccess(conversation);
                        }
                    }
                });
            }

            @Override
            public void onError(MilatroError error) {
                // The base StatusListener handling runs first, and then the error is forwarded to
                // the caller's callback.
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
        String convId = id;
        Packet packet = new Packet(CommandType.AGENT_CONTINUE_CHATTING);
        // The request id and convId are both passed to LiveDataObserver.putRequestField, rather
        // than written with separate putValue calls as in beginTyping.
        LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Delete this conversation.
     *
     * @param milatroClient
     * @param listener
     */
    public void delete(final MilatroClient milatroClient, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        // The whole deletion runs on the client's executor because both branches touch the local
        // database. Results therefore reach the listener from that thread.
        milatroClient.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Group deletion is entirely local and no packet is sent. If participants is null,
                // this loop throws NullPointerException on the executor thread.
                if (Conversation.this.group) {
                    List<String> userIds = new ArrayList<>();
                    for (User user : Conversation.this.participants) {
                        userIds.add(user.getUserId());
                    }
                    // While the current user is still listed as a participant, the method reports
                    // error -3 and returns before changing the database.
                    if (userIds.contains(milatroClient.getUserId())) {
                        if (listener != null) {
                            ListenerNotifier.notifyError(-3, "Delete conversation failed. The conversation is group and User has not yet left the room.", listener);
                        }
                        return;
                    }
                    // The local row is removed first, then a DELETE change event is published, and
                    // only then is success reported.
                    ChatDatabase.getInstance(milatroClient.context).deleteConversation(Conversation.this.id, milatroClient.getUserId());
                    if (milatroClient.changeEventListener != null) {
                        milatroClient.changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.DELETE, Conversation.this));
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    // One-to-one deletion is done by the server. This query finds the highest
                    // sequence among the locally stored messages of this conversation.
                    ChatDatabase database = ChatDatabase.getInstance(milatroClient.context);
                    String[] args = {Conversation.this.id, Conversation.this.clientId};
                    // ORDER BY sequence DESC LIMIT 1 yields at most one row. With no stored
                    // messages the cursor is empty and lastSeq stays 0.
                    Cursor cursor = database.readableDb.rawQuery("SELECT sequence FROM messages WHERE conversation_id = ? AND user_id = ? ORDER BY sequence DESC LIMIT 1", args);
                    long lastSeq = 0L;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            lastSeq = cursor.getLong(0);
                        }
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                    // The larger of the local maximum and lastMsgSeq is sent. For example, local
                    // 17 and lastMsgSeq 20 send 20, while no local rows and lastMsgSeq 0 send 0.
                    if (lastSeq < Conversation.this.lastMsgSeq) {
                        lastSeq = Conversation.this.lastMsgSeq;
                    }
                    int requestId;
                    synchronized (SessionState.callLock) {
                        requestId = SessionState.baseTimestamp + 1;
                        SessionState.baseTimestamp = requestId;
                    }
                    // Unlike the group branch, nothing is deleted locally here; completion is left
                    // to the registered listener.
                    if (listener != null) {
                        SessionState.statusListeners.put(requestId, listener);
                    }
                    Packet packet = new Packet(CommandType.CHAT_DELETE_CONVERSATION);
                    packet.putValue(requestId, "requestId");
                    packet.putValue(lastSeq, "seq");
                    packet.putValue(Conversation.this.id, "convId");
                    MessageSendQueue mSocketSender = milatroClient.socketSender;
                    if (mSocketSender != null) {
                        mSocketSender.enqueue(packet);
                    }
                }
            }
        });
    }

    /**
     * Delete the given messages in this conversation.
     *
     * @param milatroClient
     * @param messages
     * @param listener
     */
    public void deleteMessages(final MilatroClient milatroClient, final List<Message> messages, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        // The request is built on the executor even though no database access happens in this
        // method.
        milatroClient.executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                Packet packet = new Packet(CommandType.DELETE_MESSAGES);
                packet.putValue(requestId, "requestId");
                packet.putValue(Conversation.this.id, "convId");
                JSONArray messageIdsJArray = new JSONArray();
                // Each message contributes its getId value. An empty list sends an empty
                // messageIds array.
                for (int i = 0; i < messages.size(); i++) {
                    messageIdsJArray.put(messages.get(i).getId());
                }
                packet.putValue(messageIdsJArray, "messageIds");
                MessageSendQueue mSocketSender = milatroClient.socketSender;
                if (mSocketSender != null) {
                    mSocketSender.enqueue(packet);
                }
            }
        });
    }

    /**
     * Send a request to end this conversation.
     *
     * @param milatroClient
     * @param listener
     */
    public void endChat(final MilatroClient milatroClient, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.END_CHAT);
        LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Stop typing a text message.
     *
     * @param milatroClient
     * @param listener
     */
    public void endTyping(final MilatroClient milatroClient, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.CHAT_USER_END_TYPING);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        packet.putValue(milatroClient.getUserId(), "userId");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Get sent/received attachment messages.
     *
     * @param milatroClient
     * @param type
     * @param skip
     * @param count
     * @param callback
     */
    public void getAttachmentMessages(MilatroClient milatroClient, Message.Type type, int skip, int count, CallbackListener<List<Message>> callback) {
        // Paging maps skip to the start field and count to the limit field. A null type throws
        // NullPointerException at getValue.
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.CHAT_CONVERSATION_ATTACHMENT);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        packet.putValue(type.getValue(), "msgType");
        packet.putValue(skip, "start");
        packet.putValue(count, "limit");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Loads the newest count messages. The range runs from 0 to Long.MAX_VALUE in descending
     * order, with the hide flags at 0 and the customer-message filter off.
     */
    public void getLastMessages(MilatroClient milatroClient, int count, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // RequestFactory.loadMessages takes the client and conversation id plus a sequence range,
        // a count, an order string, two integer hide flags and a boolean filter, in that order.
        RequestFactory.loadMessages(requestId, milatroClient, id, 0L, Long.MAX_VALUE, count, "DESC", 0, 0, false);
    }

    /**
     * Get up to <b>count</b> of the latest messages of this conversation stored in the local database.
     *
     * @param milatroClient
     * @param count
     * @param callback
     */
    public void getLocalMessages(final MilatroClient milatroClient, final int count, final CallbackListener<List<Message>> callback) {
        milatroClient.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (milatroClient == null) {
                    throw new MilatroException("MilatroClient is not initialized");
                }
                // Reads the newest count rows for this conversation and clientId by
                // server_created_at. count is bound as a string for LIMIT.
                ChatDatabase db = ChatDatabase.getInstance(milatroClient.context);
                List<Message> messages = new ArrayList<>();
                String[] args = {Conversation.this.id, Conversation.this.clientId, String.valueOf(count)};
                Cursor cursor = db.readableDb.rawQuery("SELECT * FROM messages WHERE conversation_id = ? AND user_id = ? ORDER BY server_created_at DESC LIMIT ?", args);
                // Columns are read by position, so this mapping relies on the exact column order
                // of the messages table. Adding or reordering a column shifts every index below.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Message message = new Message();
                        // The first column is read and its value discarded.
                        cursor.getInt(0);
                        message.id = cursor.getString(1);
                        message.localId = cursor.getString(2);
                        message.conversationLocalId = cursor.getString(3);
                        message.conversationId = cursor.getString(4);
                        message.senderId = cursor.getString(5);
                        message.localTime = cursor.getLong(6);
                        message.setCreatedAt(cursor.getLong(7));
                        message.sequence = cursor.getLong(8);
                        message.setState(Message.State.getState(cursor.getInt(9)));
                        message.type = Message.Type.getType(cursor.getInt(10));
                        message.setFilePath(cursor.getString(11));
                        message.thumbnail = cursor.getString(12);
                        message.setLatitude(cursor.getDouble(13));
                        message.setLongitude(cursor.getDouble(14));
                        message.setAddress(cursor.getString(15));
                        message.updateAt = cursor.getLong(16);
                        message.msgType = Message.MsgType.getType(cursor.getInt(17));
                        message.text = cursor.getString(18);
                        message.setFileUrl(cursor.getString(19));
                        message.setThumbnailUrl(cursor.getString(20));
                        message.setDuration(cursor.getInt(21));
                        message.setImageRatio(cursor.getFloat(22));
                        message.setContact(cursor.getString(23));
                        message.setFileName(cursor.getString(24));
                        message.setFileLength(cursor.getLong(25));
                        message.clientId = cursor.getString(26);
                        message.setStickerCategory(cursor.getString(27));
                        message.setStickerName(cursor.getString(28));
                        // Custom data is stored as JSON text. Malformed JSON is printed and
                        // skipped, leaving the message's custom data unset, and reading continues.
                        String customData = cursor.getString(29);
                        if (customData != null) {
                            try {
                                message.setCustomData(new JSONObject(customData));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Only the value 1 means deleted; any other stored value reads as false.
                        message.deleted = cursor.getInt(30) == 1;
                        message.senderName = cursor.getString(31);
                        message.senderAvatar = cursor.getString(32);
                        messages.add(message);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed only when it exists and is still open, including when no
                // rows were read.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                // The rows were fetched newest first. ConversationComparator(15) decides the order
                // in which the caller receives them.
                Collections.sort(messages, new ConversationComparator(15));
                // An empty result is reported as error -3 with "No message found." and not as an
                // empty list.
                if (messages.size() > 0) {
                    if (callback != null) {
                        callback.onSuccess(messages);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new MilatroError(-3, "No message found."));
                    }
                }
            }
        });
    }

    /**
     * Get messages in this conversation.
     *
     * @param milatroClient
     * @param messageIds
     * @param callback
     */
    public void getMessages(MilatroClient milatroClient, String[] messageIds, CallbackListener<List<Message>> callback) {
        // The ids go to the server as one joined string in msgIds, not as a JSON array.
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.GET_MESSAGES_INFO);
        LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
        String msgIds = "";
        // Each id is appended with a comma through ParcelHelper.appendAndBuild.
        for (int i = 0; i < messageIds.length; i++) {
            msgIds = ParcelHelper.appendAndBuild(LiveDataObserver.toBuilder(msgIds), messageIds[i], ",");
        }
        // With no ids the string stays empty and this trim is skipped, so an empty msgIds is sent.
        // A null messageIds array throws NullPointerException at length.
        if (msgIds.length() > 0) {
            msgIds = msgIds.substring(0, msgIds.length() - 1);
        }
        packet.putValue(msgIds, "msgIds");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    public void getMessagesAfter(MilatroClient milatroClient, long sequence, int count, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // Loads up to count messages upward from sequence to Long.MAX_VALUE, in ascending order.
        RequestFactory.loadMessages(requestId, milatroClient, id, sequence, Long.MAX_VALUE, count, "ASC", 0, 0, false);
    }

    /**
     * Get messages in this conversation within a range ending at <b>seq</b> and ordered by descending sequence.
     *
     * @param milatroClient
     * @param seq
     * @param count
     * @param callback
     */
    public void getMessagesBefore(MilatroClient milatroClient, long seq, int count, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // Loads up to count messages from 0 up to seq, in descending order, so the newest messages
        // at or below seq come first.
        RequestFactory.loadMessages(requestId, milatroClient, id, 0L, seq, count, "DESC", 0, 0, false);
    }

    /**
     * Get all conversation participants.
     *
     * @return participants, or an empty list if there are none
     */
    public List<User> getParticipants() {
        // Reading the field once keeps the null check and the return consistent.
        List<User> currentParticipants = participants;
        // When participants is set, the live list is returned and caller edits change this
        // conversation. When it is null, a fresh empty list is returned each time and additions to
        // it are not kept.
        return currentParticipants == null ? new ArrayList<>() : currentParticipants;
    }

    /**
     * Mark all unread messages as read.
     *
     * @param milatroClient
     * @param listener
     */
    public void markAllAsRead(final MilatroClient milatroClient, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        // The preconditions are checked on the calling thread. A null id or a zero lastMsgSeq
        // reports error -1 at once, and no request id is used.
        if (this.id == null || this.lastMsgSeq == 0) {
            ListenerNotifier.notifyError(-1, "Conversation's id is null or message sequence is undefined.", listener);
            return;
        }
        milatroClient.executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                // The latest local message for the current user is stored in messagesByRequestId
                // under the same request id as the listener.
                Message lastMessage = ChatDatabase.getInstance(milatroClient.context).findLastMessage(Conversation.this.id, milatroClient.getUserId());
                milatroClient.messagesByRequestId.put(requestId, lastMessage);
                Conversation conversation = Conversation.this;
                Packet packet = new Packet(CommandType.CHAT_MESSAGE_REPORT);
                // The report carries the conversation's last sequence and timestamp with a fixed
                // status of 2.
                packet.putValue(conversation.lastMsgSeq, "lastMsgSeq");
                packet.putValue(conversation.getLastTimeNewMsg(), "lastMsgTimestamp");
                packet.putValue(2, "status");
                packet.putValue(conversation.getId(), "convId");
                packet.putValue(requestId, "requestId");
                MessageSendQueue mSocketSender = milatroClient.socketSender;
                if (mSocketSender != null) {
                    mSocketSender.enqueue(packet);
                }
            }
        });
    }

    /**
     * Rate a support conversation.
     *
     * @param milatroClient
     * @param comment
     * @param rating
     * @param listener
     */
    public void rateChat(final MilatroClient milatroClient, String comment, Rating rating, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        String convId = id;
        // A null rating throws NullPointerException here, after the listener is already
        // registered.
        int mRating = rating.getValue();
        Packet packet = new Packet(CommandType.RATE_CHAT);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        // A comment is added only when MediaUtils.isBlank rejects it as blank; otherwise the
        // packet carries just the rating.
        if (!MediaUtils.isBlank(comment)) {
            packet.putValue(comment, "comment");
        }
        packet.putValue(mRating, "rating");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Remove many participants from this conversation at the same time.
     *
     * @param milatroClient
     * @param userIds
     * @param callback
     */
    public void removeParticipants(final MilatroClient milatroClient, final List<User> userIds, final CallbackListener<List<User>> callback) {
        // Mirrors addParticipants with the REMOVE_PARTICIPANTS command. The callback, if any, is
        // kept in callbacksByRequestId.
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.REMOVE_PARTICIPANTS);
        packet.putValue(requestId, "requestId");
        packet.putValue(convId, "convId");
        JSONArray userIdsJArray = new JSONArray();
        for (int i = 0; i < userIds.size(); i++) {
            userIdsJArray.put(userIds.get(i).getUserId());
        }
        packet.putValue(userIdsJArray, "userIds");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Send transcript of the conversation to specific email address.
     *
     * @param milatroClient
     * @param email
     * @param domain
     * @param listener
     */
    public void sendChatTranscriptTo(MilatroClient milatroClient, String email, String domain, StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        String convId = id;
        Packet packet = new Packet(CommandType.CHAT_SEND_TRANSCRIPT);
        LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
        // The email and domain are sent as given; no check is made on them here.
        packet.putValue(email, "email");
        packet.putValue(domain, "domain");
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    /**
     * Send a message to this conversation.
     *
     * @param milatroClient
     * @param message
     * @param listener
     */
    public void sendMessage(final MilatroClient milatroClient, final Message message, final StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        // All preparation runs on the executor because it reads files, decodes bitmaps and writes
        // the database before anything is sent.
        milatroClient.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The message is stamped with this conversation's ids and set to SENDING before
                // any processing, so the database row holds them.
                message.clientId = Conversation.this.clientId;
                message.conversationId = Conversation.this.id;
                message.conversationLocalId = Conversation.this.localId;
                message.setState(Message.State.SENDING);
                // The local id combines the device id with the current millis. For example, device
                // d1 at millis 123456 gives "d1-message-123456".
                message.localId = milatroClient.deviceId + "-message-" + System.currentTimeMillis();
                message.senderId = milatroClient.getUserId();
                // Sender name and avatar come from the client's user record for the current user
                // id.
                User sender = milatroClient.getUser(milatroClient.getUserId());
                message.senderName = sender.getName();
                message.senderAvatar = sender.getAvatarUrl();
                message.localTime = System.currentTimeMillis();
                message.setCreatedAt(message.localTime);
                // The preview starts as the message text. The switch may replace it with a type
                // label or a file name.
                Conversation.this.text = message.getText();
                Message.Type type = message.getType();
                switch (type) {
                    case STICKER:
                        Conversation.this.text = "Sticker";
                        break;

                    // For FILE messages, the last '/'-separated path segment becomes both the
                    // preview and the file name. For example, /sdcard/docs/report.pdf gives
                    // report.pdf.
                    case FILE:
                        if (message.getFilePath() != null && message.getFilePath().length() > 0) {
                            String[] fileData = message.getFilePath().split("/");
                            Conversation.this.text = fileData[fileData.length - 1];
                            message.setFileName(Conversation.this.text);
                            // File.length returns 0 for a path that does not exist, so a missing
                            // file is stored with length 0.
                            message.setFileLength(new File(message.getFilePath()).length());
                        }
                        break;

                    case VIDEO:
                        Conversation.this.text = "Video";
                        // Video thumbnails are derived from the video path, and the aspect ratio
                        // is measured on that thumbnail.
                        if (message.getFilePath() != null && message.getFilePath().length() > 0) {
                            message.thumbnail = MediaUtils.createThumbnailPath(message.getFilePath(), Message.Type.VIDEO);
                            message.setImageRatio(MediaUtils.getImageAspectRatio(message.getThumbnail()));
                        }
                        break;

                    case PHOTO:
                        Conversation.this.text = "Photo";
                        if (message.getFilePath() != null && message.getFilePath().length() > 0) {
                            String filePath = message.getFilePath();
                            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                            // A bounds-only decode reads the width and height without allocating
                            // pixels, and those values then drive the target size below.
                            bitmapOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, bitmapOptions);
                            int imageHeight = bitmapOptions.outHeight;
                            int imageWidth = bitmapOptions.outWidth;
                            // Shrink the image so that its longer side is at most 1280 pixels
                            if (imageWidth > 1280 || imageHeight > 1280) {
                                // For example, 4000x3000 has ratio 1.333 and becomes 1280x960,
                                // while 3000x4000 has ratio 0.75 and becomes 960x1280. Images
                                // whose sides are both at most 1280 keep their size.
                                float imageAspectRatio = ((float) imageWidth) / ((float) imageHeight);
                                if (imageWidth > imageHeight) {
                                    imageWidth = 1280;
                                    imageHeight = (int) (imageWidth / imageAspectRatio);
                                } else {
                                    imageHeight = 1280;
                                    imageWidth = (int) (imageHeight * imageAspectRatio);
                                }
                            }
                            // A full decode of the original file follows. If it yields null, error
                            // -1 is reported and the method returns before any database write or
                            // send.
                            Bitmap scaledImage = BitmapFactory.decodeFile(filePath);
                            if (scaledImage == null) {
                                if (listener != null) {
                                    ListenerNotifier.notifyError(-1, "Cannot decode the photo file.", listener);
                                }
                                return;
                            }
                            // The decoded image is scaled to the computed size. When no shrink was
                            // needed, the target equals the original size.
                            Bitmap theBitmap = Bitmap.createScaledBitmap(scaledImage, imageWidth, imageHeight, true);
                            try {
                                ExifInterface ei = new ExifInterface(filePath);
                                // Orientation is read from the original file's EXIF tag. The
                                // re-encoded JPEG written below carries no EXIF, so any turn has
                                // to be applied to the pixels here.
                                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                Bitmap rotatedBitmap = null;
                                Matrix matrix = new Matrix();
                                switch (orientation) {

                                    // Each orientation case draws a new bitmap through the matrix,
                                    // recycles the previous one, and keeps the result in
                                    // theBitmap.
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        matrix.setRotate(90);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        matrix.setRotate(180);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        matrix.setRotate(-90);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    // Horizontal flip mirrors the x axis only.
                                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                                        matrix.setScale(-1, 1);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                        // Vertical flip is done as a 180-degree turn followed by a
                                        // horizontal mirror.
                                        matrix.setRotate(180);
                                        matrix.postScale(-1, 1);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    case ExifInterface.ORIENTATION_TRANSPOSE:
                                        // Transpose is a 90-degree turn followed by a horizontal
                                        // mirror; transverse below uses -90 degrees the same way.
                                        matrix.setRotate(90);
                                        matrix.postScale(-1, 1);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    case ExifInterface.ORIENTATION_TRANSVERSE:
                                        matrix.setRotate(-90);
                                        matrix.postScale(-1, 1);
                                        rotatedBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
                                        theBitmap.recycle();
                                        theBitmap = rotatedBitmap;
                                        break;

                                    // Normal and unknown orientations leave the bitmap unchanged.
                                    case ExifInterface.ORIENTATION_NORMAL:

                                    default:
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FileOutputStream out = null;
                            try {
                                // The processed photo is written to the app cache as JPEG at
                                // quality 75 under a millis-based name. The message path then
                                // points at this copy, so later steps use it.
                                File scaledFile = new File(milatroClient.context.getCacheDir(), "photo-" + System.currentTimeMillis() + ".jpg");
                                out = new FileOutputStream(scaledFile);
                                theBitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                                message.setFilePath(scaledFile.getAbsolutePath());
                            } catch (FileNotFoundException e) {
                                // If the cache file cannot be opened, the message keeps its
                                // original file path.
                                e.printStackTrace();
                            } finally {
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The aspect ratio and thumbnail are computed from the message's
                            // current path, which is normally the re-encoded copy.
                            message.setImageRatio(MediaUtils.getImageAspectRatio(message.getFilePath()));
                            message.thumbnail = MediaUtils.createThumbnailPath(message.getFilePath(), Message.Type.PHOTO);
                        }
                        break;

                    case AUDIO:
                        Conversation.this.text = "Audio";
                        break;

                    case CONTACT:
                        Conversation.this.text = "Contact";
                        break;

                    case LOCATION:
                        Conversation.this.text = "Location";
                        break;

                    default:
                        break;
                }
                // The message text is replaced by the same preview. For PHOTO, VIDEO, STICKER,
                // AUDIO, CONTACT and LOCATION it becomes the type label.
                message.text = Conversation.this.text;
                // The message is stored locally and an INSERT change event is published before any
                // network step, so the UI can show it as SENDING first.
                ChatDatabase.getInstance(milatroClient.context).insertMessage(message);
                if (milatroClient.changeEventListener != null) {
                    MilatroChange change = new MilatroChange(MilatroChange.Type.INSERT, message);
                    milatroClient.changeEventListener.onChangeEvent(change);
                }
                // This conversation's last-message fields are refreshed from the new message. The
                // same values are then written to its database row below.
                Conversation.this.lastMsgType = message.getType();
                Conversation.this.lastMsgSender = message.getSenderId();
                Conversation.this.lastMsgSenderName = message.getSenderName();
                Conversation.this.lastMsgSenderAvatar = message.getSenderAvatar();
                Conversation.this.updateAt = message.getCreatedAt();
                Conversation.this.lastTimeNewMsg = Conversation.this.updateAt;
                Conversation.this.lastMsgState = Message.State.SENDING;
                ChatDatabase database = ChatDatabase.getInstance(milatroClient.context);
                Conversation conversation = Conversation.this;
                ContentValues values = new ContentValues();
                values.put("last_update_time", Long.valueOf(conversation.getUpdateAt()));
                values.put("last_message_text", conversation.getText());
                values.put("last_sender_id", conversation.getLastMsgSender());
                values.put("last_sender_name", conversation.getLastMsgSenderName());
                values.put("last_sender_avatar", conversation.getLastMsgSenderAvatar());
                // lastMsgType and lastMsgState were just set above, so these getValue calls have
                // non-null receivers.
                values.put("last_message_type", Short.valueOf(conversation.getLastMsgType().getValue()));
                values.put("last_message_state", Short.valueOf(conversation.getLastMsgState().getValue()));
                values.put("last_time_new_message", Long.valueOf(conversation.getLastTimeNewMsg()));
                // last_message, last_msg_seq_received and pinned_msg_id are rewritten with their
                // current in-memory values; sendMessage does not change them.
                values.put("last_message", conversation.getLastMsg());
                values.put("last_msg_seq_received", Long.valueOf(conversation.getLastMsgSeqReceived()));
                values.put("pinned_msg_id", conversation.getPinnedMsgId());
                // The row is matched by conversation id and clientId. A null id is turned into the
                // string "null" by String.valueOf.
                database.writableDb.update("conversations", values, "conversation_id = ? AND user_id = ?",
                        new String[]{String.valueOf(conversation.getId()), conversation.clientId});
                // The request id is taken only after all local work, so a failed photo decode
                // never uses one.
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                // Media types without an upload URL go through MessageUploadTask on the shared
                // AsyncTask pool. Media with a URL, and all other types, go straight to
                // RequestFactory.sendMessage with the same request id.
                if (type == Message.Type.PHOTO || type == Message.Type.AUDIO || type == Message.Type.VIDEO || type == Message.Type.FILE) {
                    if (MediaUtils.isBlank(message.getFileUrl())) {
                        new MessageUploadTask(milatroClient, requestId, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        RequestFactory.sendMessage(milatroClient, requestId, message);
                    }
                } else {
                    RequestFactory.sendMessage(milatroClient, requestId, message);
                }
            }
        });
    }

    /**
     * Change role of a conversation member to ADMIN.
     *
     * @param milatroClient
     * @param userId
     * @param listener
     */
    public void setAsAdmin(MilatroClient milatroClient, String userId, StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        // The role change is built and sent by RequestFactory.setConversationRole, so no packet is
        // assembled here.
        RequestFactory.setConversationRole(milatroClient, requestId, this.id, userId, User.Role.ADMIN);
    }

    /**
     * Change role of a conversation member to MEMBER.
     *
     * @param milatroClient
     * @param userId
     * @param listener
     */
    public void setAsMember(MilatroClient milatroClient, String userId, StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        // Same as setAsAdmin but passes User.Role.MEMBER.
        RequestFactory.setConversationRole(milatroClient, requestId, this.id, userId, User.Role.MEMBER);
    }

    /**
     * Transfer conversation to another agent.
     *
     * @param milatroClient
     * @param toUserId
     * @param customerId
     * @param customerName
     * @param listener
     */
    public void transferTo(MilatroClient milatroClient, String toUserId, String customerId, String customerName, StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        // Transfer is only built for channel types other than NORMAL. A NORMAL conversation gets
        // error -1, and no request id is taken.
        if (channelType != ChannelType.NORMAL) {
            int requestId;
            synchronized (SessionState.callLock) {
                requestId = SessionState.baseTimestamp + 1;
                SessionState.baseTimestamp = requestId;
            }
            if (listener != null) {
                SessionState.statusListeners.put(requestId, listener);
            }
            String convId = id;
            Packet packet = new Packet(CommandType.CHAT_TRANSFER);
            LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
            packet.putValue(toUserId, "toUserId");
            packet.putValue(customerId, "customerId");
            packet.putValue(customerName, "customerName");
            MessageSendQueue mSocketSender = milatroClient.socketSender;
            if (mSocketSender != null) {
                mSocketSender.enqueue(packet);
            }
        } else {
            ListenerNotifier.notifyError(-1, "This conversation cannot transfer", listener);
        }
    }

    /**
     * Update the name and image of the group conversation.
     *
     * @param milatroClient
     * @param name
     * @param avatar
     * @param listener
     */
    public void updateConversation(MilatroClient milatroClient, String name, String avatar, StatusListener listener) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        // The new name is set locally before the server answers, even when it is null. The avatar
        // is not stored on this object.
        setName(name);
        // This conversation is stored in SessionState.callbacks under the request id, alongside
        // the listener.
        SessionState.callbacks.put(requestId, this);
        String convId = id;
        Packet packet = new Packet(CommandType.UPDATE_CONVERSATION);
        LiveDataObserver.putRequestField(requestId,packet, "convId", convId);
        // Null name or avatar values are left out of the packet, so only the given parts are sent.
        if (name != null) {
            packet.putValue(name, "groupName");
        }
        if (avatar != null) {
            packet.putValue(avatar, "imageUrl");
        }
        MessageSendQueue mSocketSender = milatroClient.socketSender;
        if (mSocketSender != null) {
            mSocketSender.enqueue(packet);
        }
    }

    public void getLastMessages(MilatroClient milatroClient, int count, boolean hideMessageDeleted, boolean hideMessageRevoked, boolean withoutCustomerMessage, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // Overload of getLastMessages whose boolean hide options are passed as 1 or 0 and whose
        // customer-message filter is passed through unchanged.
        RequestFactory.loadMessages(requestId, milatroClient, id, 0L, Long.MAX_VALUE, count, "DESC", hideMessageDeleted ? 1 : 0, hideMessageRevoked ? 1 : 0, withoutCustomerMessage);
    }

    /**
     * Get messages in this conversation within the range from the <b>seq<b/> and ordered by ascending sequence
     *
     * @param milatroClient
     * @param sequence
     * @param count
     * @param hideMessageDeleted
     * @param hideMessageRevoked
     * @param withoutCustomerMessage
     * @param callback
     */
    public void getMessagesAfter(MilatroClient milatroClient, long sequence, int count, boolean hideMessageDeleted, boolean hideMessageRevoked, boolean withoutCustomerMessage, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // Same ascending range as the shorter getMessagesAfter, with the filters applied.
        RequestFactory.loadMessages(requestId, milatroClient, id, sequence, Long.MAX_VALUE, count, "ASC", hideMessageDeleted ? 1 : 0, hideMessageRevoked ? 1 : 0, withoutCustomerMessage);
    }

    /**
     * Get messages in this conversation within a range ending at <b>seq</b> and ordered by descending sequence.
     *
     * @param milatroClient
     * @param seq
     * @param count
     * @param hideMessageDeleted
     * @param hideMessageRevoked
     * @param withoutCustomerMessage
     * @param callback
     */
    public void getMessagesBefore(MilatroClient milatroClient, long seq, int count, boolean hideMessageDeleted, boolean hideMessageRevoked, boolean withoutCustomerMessage, CallbackListener<List<Message>> callback) {
        if (milatroClient == null) {
            throw new MilatroException("MilatroClient is not initialized");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (callback != null) {
            milatroClient.callbacksByRequestId.put(requestId, callback);
        }
        // Same descending range as the shorter getMessagesBefore, with the filters applied.
        RequestFactory.loadMessages(requestId, milatroClient, id, 0L, seq, count, "DESC", hideMessageDeleted ? 1 : 0, hideMessageRevoked ? 1 : 0, withoutCustomerMessage);
    }

    /**
     * Get ChannelType of this conversation
     *
     * @return ChannelType
     */
    public ChannelType getChannelType() {
        return channelType;
    }

    /**
     * Get the client id.
     *
     * @return clientId
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Get Unix Epoch Time when this conversation was created.
     *
     * @return createAt
     */
    public long getCreateAt() {
        return createAt;
    }

    /**
     * Get user id of the creator of this conversation.
     *
     * @return creator
     */
    public String getCreator() {
        return creator;
    }

    /**
     * Get conversation custom data.
     *
     * @return customData
     */
    public String getCustomData() {
        return customData;
    }

    /**
     * Get the unique id of this conversation.
     *
     * @return Id
     */
    public String getId() {
        return id;
    }

    /**
     * Get the last message in this conversation from the local database.
     *
     * @param context
     * @return Message
     */
    public Message getLastMessage(Context context) {
        // Looks up the local database by id and clientId. markAllAsRead uses the current user id
        // as the second key instead.
        return ChatDatabase.getInstance(context).findLastMessage(id, clientId);
    }

    /**
     * Get the text of the last message in this conversation.
     *
     * @return lastMsg
     */
    public String getLastMsg() {
        return lastMsg;
    }

    /**
     * Get the unique id of the last message in this conversation.
     *
     * @return lastMsgId
     */
    public String getLastMsgId() {
        return lastMsgId;
    }

    /**
     * Get user id of the sender of the last message in this conversation.
     *
     * @return lastMsgSender
     */
    public String getLastMsgSender() {
        return lastMsgSender;
    }

    /**
     * Get avatar of the sender of the last message in this conversation.
     *
     * @return lastMsgSenderAvatar
     */
    public String getLastMsgSenderAvatar() {
        return lastMsgSenderAvatar;
    }

    /**
     * Get name of the sender of the last message in this conversation.
     *
     * @return lastMsgSenderName
     */
    public String getLastMsgSenderName() {
        return lastMsgSenderName;
    }

    /**
     * Get sequence of the last message received by recipients.
     *
     * @return lastMsgSeqReceived
     */
    public long getLastMsgSeqReceived() {
        return lastMsgSeqReceived;
    }

    /**
     * Get the state of the last message in this conversation.
     *
     * @return lastMsgState
     */
    public Message.State getLastMsgState() {
        return lastMsgState;
    }

    /**
     * Get the type of the last message in this conversation.
     *
     * @return lastMsgType
     */
    public Message.Type getLastMsgType() {
        return lastMsgType;
    }

    /**
     * Get when a new message came to this conversation for the last time.
     *
     * @return lastTimeNewMsg
     */
    public long getLastTimeNewMsg() {
        return lastTimeNewMsg;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Get the name of this conversation.
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the OA id of this conversation.
     *
     * @return oaId
     */
    public String getOaId() {
        return oaId;
    }

    /**
     * Get the unique id of the pinned message.
     *
     * @return pinnedMsgId
     */
    public String getPinnedMsgId() {
        return pinnedMsgId;
    }

    /**
     * Get ConversationState of this conversation
     *
     * @return ConversationState
     */
    public State getState() {
        return state;
    }

    public String getText() {
        // Returns the preview text that sendMessage maintains.
        return text;
    }

    /**
     * Get total of unread messages in this conversation.
     *
     * @return totalUnread
     */
    public int getTotalUnread() {
        return totalUnread;
    }

    /**
     * Get ConversationType of this conversation
     *
     * @return ConversationType
     */
    public Type getType() {
        return type;
    }

    /**
     * Get Unix Epoch Time of the last message in this conversation.
     *
     * @return updateAt
     */
    public long getUpdateAt() {
        return updateAt;
    }

    /**
     * Return true if this conversation is distinct.
     *
     * @return distinct
     */
    public boolean isDistinct() {
        return distinct;
    }

    /**
     * Return true if this conversation is ended.
     *
     * @return ended
     */
    public boolean isEnded() {
        return ended;
    }

    /**
     * Return true if this conversation is a group.
     *
     * @return group
     */
    public boolean isGroup() {
        return group;
    }

    /**
     * Set the name of this conversation.
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Channel kinds with short codes 0 to 3; the code is what getType reads and getValue returns.
     */
    public enum ChannelType {
        /**
         * The conversation is a direct conversation.
         */
        NORMAL(0),
        /**
         * The conversation is a live chat conversation.
         */
        LIVECHAT(1),
        /**
         * The conversation is a messenger conversation.
         */
        FACEBOOK(2),
        /**
         * The conversation is a zalo conversation.
         */
        ZALO(3);

        private final short value;

        ChannelType(int value) {
            this.value = (short) value;
        }

        /**
         * Any code other than 1, 2 or 3 falls back to NORMAL, so unknown values never produce
         * null.
         */
        public static ChannelType getType(int value) {
            switch (value) {
                case 1:
                    return LIVECHAT;

                case 2:
                    return FACEBOOK;

                case 3:
                    return ZALO;

                case 0:
                default:
                    return NORMAL;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum State {
        /**
         * Normal conversation.
         */
        DEFAULT(0),
        /**
         * You left from this conversation.
         */
        LEFT(1);

        private final short value;

        State(int value) {
            this.value = (short) value;
        }

        /**
         * Only 1 maps to LEFT; every other code, including unknown ones, maps to DEFAULT.
         */
        public static State getState(int value) {
            switch (value) {
                case 1:
                    return LEFT;

                case 0:
                default:
                    return DEFAULT;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum Type {
        /**
         * The communication between two users.
         */
        DEFAULT(0),
        /**
         * The communication between the customer and the agent.
         */
        SUPPORT(1);

        private final short value;

        Type(int value) {
            this.value = (short) value;
        }

        /**
         * Only 1 maps to SUPPORT; every other code maps to DEFAULT.
         */
        public static Type getType(int value) {
            switch (value) {
                case 1:
                    return SUPPORT;

                case 0:
                default:
                    return DEFAULT;
            }
        }

        public short getValue() {
            return value;
        }
    }

    /**
     * Rating enum <br/>
     *
     * @see Conversation
     */
    public enum Rating {
        /**
         * Bad rating.
         */
        BAD(0),
        /**
         * Good rating.
         */
        GOOD(1);

        /**
         * This int is what rateChat sends as the rating field: 0 for BAD and 1 for GOOD.
         */
        private final int value;

        Rating(int value) {
            this.value = (short) value;
        }

        public int getValue() {
            return value;
        }
    }
}
