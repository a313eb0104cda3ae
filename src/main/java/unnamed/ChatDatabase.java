/*
 * Keeps chat data in one SQLite file with four tables behind a single process-wide helper. Every
 * reader and writer uses the two database handles opened in the constructor. Rows of conversations
 * and messages are scoped by user_id, the signed-in user, while participant rows have no such
 * column. Writers turn model objects into ContentValues through one builder per table. Readers
 * rebuild the objects from SELECT * by column position, so the column order in onCreate and the
 * reader indexes must change together. Many public methods are aliases that forward to one
 * implementation.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The chat client's local store: conversations, messages, participants and users, each row kept
 * per signed-in user (user_id). Column order is the one the client's raw queries read by index.
 */
public class ChatDatabase extends SQLiteOpenHelper {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ChatDatabase instance;

    /**
     * Both handles are opened once in the constructor and not closed here. For SQLiteOpenHelper
     * the readable one is normally the same connection as the writable one.
     */
    public final SQLiteDatabase readableDb;
    public final SQLiteDatabase writableDb;

    /**
     * synchronized so two threads racing on first use cannot build two helpers. Only the
     * application context is kept, so the singleton holds on to no Activity.
     */
    public static synchronized ChatDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ChatDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private ChatDatabase(Context context) {
        super(context, "milatro_chat.db", null, 1);
        // Opening the database here runs onCreate on first launch, so the tables exist before any
        // query. It also means the first getInstance call does disk work on the calling thread.
        writableDb = getWritableDatabase();
        readableDb = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names as Conversation.sendMessage updates them, in the order MilatroClient reads by position (29).
        db.execSQL("CREATE TABLE conversations (id INTEGER PRIMARY KEY AUTOINCREMENT, local_id TEXT, conversation_id TEXT,"
                + " name TEXT, is_group INTEGER, is_distinct INTEGER, user_id TEXT, created_at INTEGER, last_msg_id TEXT,"
                + " last_sender_id TEXT, last_message_type INTEGER, total_unread INTEGER, creator TEXT, last_time_new_message INTEGER,"
                + " last_message_state INTEGER, type INTEGER, state INTEGER, last_msg_seq_received INTEGER, last_message_text TEXT,"
                + " last_update_time INTEGER, pinned_msg_id TEXT, last_read_time INTEGER, last_message TEXT, channel_type INTEGER,"
                + " ended INTEGER, oa_id TEXT, custom_data TEXT, last_sender_name TEXT, last_sender_avatar TEXT)");
        // participants has no key, so nothing in the schema prevents two rows for the same
        // conversation and user.
        db.execSQL("CREATE TABLE participants (conversation_id TEXT, user_id TEXT, role TEXT, last_msg_received_seq INTEGER,"
                + " last_msg_seen_seq INTEGER)");
        // users rows are looked up by user_id, not by the autoincrement id. No uniqueness is
        // declared on user_id.
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, name TEXT, avatar_url TEXT, email TEXT,"
                + " phone TEXT, location TEXT, browser TEXT, platform TEXT, device TEXT, ip_address TEXT, host_name TEXT,"
                + " user_agent TEXT)");
        // readMessage reads these columns by index 1 to 32 in exactly this order. Inserting a
        // column in the middle shifts every later index.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT, local_id TEXT,"
                + " conversation_local_id TEXT, conversation_id TEXT, sender_id TEXT, local_created_at INTEGER,"
                + " server_created_at INTEGER, sequence INTEGER, state INTEGER, type INTEGER, file_path TEXT, thumbnail TEXT,"
                + " latitude REAL, longitude REAL, address TEXT, updated_at INTEGER, msg_type INTEGER, text TEXT, file_url TEXT,"
                + " thumbnail_url TEXT, duration INTEGER, image_ratio REAL, contact TEXT, file_name TEXT, file_length INTEGER,"
                + " user_id TEXT, sticker_category TEXT, sticker_name TEXT, custom_data TEXT, deleted INTEGER, sender_name TEXT,"
                + " sender_avatar TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ---- users

    public User getUser(String userId) {
        Cursor c = readableDb.rawQuery("SELECT * FROM users WHERE user_id = ?", new String[]{userId});
        try {
            // An unknown user id gives null rather than an empty User.
            if (!c.moveToFirst()) {
                return null;
            }
            // Column 0 is the autoincrement id, so the User fields start at index 1 in the order
            // of the users table.
            User user = new User(c.getString(1));
            user.setName(c.getString(2));
            user.setAvatarUrl(c.getString(3));
            user.setEmail(c.getString(4));
            user.setPhone(c.getString(5));
            user.setLocation(c.getString(6));
            user.setBrowser(c.getString(7));
            user.setPlatform(c.getString(8));
            user.setDevice(c.getString(9));
            user.setIpAddress(c.getString(10));
            user.setHostName(c.getString(11));
            user.setUserAgent(c.getString(12));
            return user;
        } finally {
            c.close();
        }
    }

    /**
     * Alias of getUser.
     */
    public User findUser(String userId) {
        return getUser(userId);
    }

    /**
     * Shared by insertUser and updateUser, so both write the same twelve columns. The
     * autoincrement id is never set here.
     */
    private static ContentValues userValues(User user) {
        ContentValues v = new ContentValues();
        v.put("user_id", user.getUserId());
        v.put("name", user.getName());
        v.put("avatar_url", user.getAvatarUrl());
        v.put("email", user.getEmail());
        v.put("phone", user.getPhone());
        v.put("location", user.getLocation());
        v.put("browser", user.getBrowser());
        v.put("platform", user.getPlatform());
        v.put("device", user.getDevice());
        v.put("ip_address", user.getIpAddress());
        v.put("host_name", user.getHostName());
        v.put("user_agent", user.getUserAgent());
        return v;
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the insert. It does not look for an
     * existing row with the same user_id.
     */
    public long insertUser(User user) {
        return writableDb.insert("users", null, userValues(user));
    }

    public void updateUser(User user) {
        // Rewrites every row with this user_id. If none exists nothing is written, so a new user
        // needs insertUser.
        writableDb.update("users", userValues(user), "user_id = ?", new String[]{user.getUserId()});
    }

    // ---- participants

    public boolean hasParticipant(String conversationId, String userId) {
        Cursor c = readableDb.rawQuery("SELECT user_id FROM participants WHERE conversation_id = ? AND user_id = ?",
                new String[]{conversationId, userId});
        try {
            // True when at least one row matches; the selected column itself is never read.
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public boolean isParticipant(String conversationId, String userId) {
        return hasParticipant(conversationId, userId);
    }

    /**
     * Adds a row unconditionally, so calling it twice for the same pair gives two rows. A caller
     * that wants one row per user checks hasParticipant first.
     */
    public void insertParticipant(String conversationId, String userId, long receivedSeq, long seenSeq, User.Role role) {
        ContentValues v = new ContentValues();
        v.put("conversation_id", conversationId);
        v.put("user_id", userId);
        v.put("role", role.getValue());
        v.put("last_msg_received_seq", receivedSeq);
        v.put("last_msg_seen_seq", seenSeq);
        writableDb.insert("participants", null, v);
    }

    public void updateParticipant(long receivedSeq, long seenSeq, String conversationId, String userId) {
        ContentValues v = new ContentValues();
        v.put("last_msg_received_seq", receivedSeq);
        v.put("last_msg_seen_seq", seenSeq);
        // Only the two sequence columns change. With no row for the pair, nothing is written.
        writableDb.update("participants", v, "conversation_id = ? AND user_id = ?", new String[]{conversationId, userId});
    }

    /**
     * Alias of updateParticipant.
     */
    public void updateParticipantSeq(long receivedSeq, long seenSeq, String conversationId, String userId) {
        updateParticipant(receivedSeq, seenSeq, conversationId, userId);
    }

    /**
     * Alias of updateParticipant.
     */
    public void updateSequences(long receivedSeq, long seenSeq, String conversationId, String userId) {
        updateParticipant(receivedSeq, seenSeq, conversationId, userId);
    }

    /**
     * Replaces the conversation's participants with those of the server's list (objects with
     * "user" and "role"); a null list only clears them.
     */
    public void updateParticipants(String conversationId, JSONArray participants) {
        // Deleting first makes this a full replace. Re-running with the same list yields the same
        // rows, and a member missing from the new list is dropped.
        writableDb.delete("participants", "conversation_id = ?", new String[]{conversationId});
        if (participants == null) {
            return;
        }
        for (int i = 0; i < participants.length(); i++) {
            JSONObject participant = participants.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (participant != null) {
                // The list carries no sequences, so every participant restarts at received and
                // seen sequence 0 until updateParticipant sets them.
                insertParticipant(conversationId, participant.optString("user"), 0, 0, User.Role.getRole(participant.optString("role")));
            }
        }
    }

    /**
     * Deletes one pair per id. An id not present deletes nothing, and an empty array does nothing.
     */
    public void removeParticipants(String conversationId, String[] userIds) {
        for (String userId : userIds) {
            writableDb.delete("participants", "conversation_id = ? AND user_id = ?", new String[]{conversationId, userId});
        }
    }

    /**
     * Binds (conversationId, userId) to a one-column query and returns the first value, or 0 when
     * the query yields no row.
     */
    private long readSeq(String sql, String conversationId, String userId) {
        Cursor c = readableDb.rawQuery(sql, new String[]{conversationId, userId});
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * The given user's own received sequence, read from their participant row.
     */
    public long getOwnDeliveredSeq(String conversationId, String userId) {
        return readSeq("SELECT last_msg_received_seq FROM participants WHERE conversation_id = ? AND user_id = ?", conversationId, userId);
    }

    public long getOwnReadSeq(String conversationId, String userId) {
        return readSeq("SELECT last_msg_seen_seq FROM participants WHERE conversation_id = ? AND user_id = ?", conversationId, userId);
    }

    /**
     * Highest received sequence among everyone except userId. In a group this is the member
     * furthest ahead; for example, others at 7 and 12 give 12.
     */
    public long getPartnerDeliveredSeq(String conversationId, String userId) {
        return readSeq("SELECT MAX(last_msg_received_seq) FROM participants WHERE conversation_id = ? AND user_id <> ?", conversationId, userId);
    }

    public long getPartnerReadSeq(String conversationId, String userId) {
        return readSeq("SELECT MAX(last_msg_seen_seq) FROM participants WHERE conversation_id = ? AND user_id <> ?", conversationId, userId);
    }

    /**
     * Alias of getPartnerReadSeq.
     */
    public long getOtherReadSeq(String conversationId, String userId) {
        return getPartnerReadSeq(conversationId, userId);
    }

    // ---- conversations

    private static ContentValues conversationValues(Conversation conv) {
        ContentValues v = new ContentValues();
        v.put("local_id", conv.getLocalId());
        v.put("conversation_id", conv.getId());
        v.put("name", conv.getName());
        v.put("is_group", conv.isGroup() ? 1 : 0);
        v.put("is_distinct", conv.isDistinct() ? 1 : 0);
        // user_id holds the client id, the signed-in user who owns this copy of the row.
        v.put("user_id", conv.getClientId());
        v.put("created_at", conv.getCreateAt());
        v.put("last_msg_id", conv.getLastMsgId());
        v.put("last_sender_id", conv.getLastMsgSender());
        v.put("last_message_type", conv.getLastMsgType() == null ? 0 : conv.getLastMsgType().getValue());
        v.put("total_unread", conv.getTotalUnread());
        v.put("creator", conv.getCreator());
        v.put("last_time_new_message", conv.getLastTimeNewMsg());
        v.put("last_message_state", conv.getLastMsgState() == null ? 0 : conv.getLastMsgState().getValue());
        v.put("type", conv.getType() == null ? 0 : conv.getType().getValue());
        v.put("state", conv.getState() == null ? 0 : conv.getState().getValue());
        v.put("last_msg_seq_received", conv.getLastMsgSeqReceived());
        v.put("last_message_text", conv.getText());
        v.put("last_update_time", conv.getUpdateAt());
        v.put("last_message", conv.getLastMsg());
        v.put("last_sender_name", conv.getLastMsgSenderName());
        v.put("last_sender_avatar", conv.getLastMsgSenderAvatar());
        v.put("pinned_msg_id", conv.getPinnedMsgId());
        v.put("channel_type", conv.getChannelType() == null ? 0 : conv.getChannelType().getValue());
        v.put("ended", conv.isEnded() ? 1 : 0);
        v.put("oa_id", conv.getOaId());
        v.put("custom_data", conv.getCustomData());
        return v;
    }

    /**
     * Does not look for an existing row with the same conversation_id and user_id.
     */
    public long insertConversation(Conversation conv) {
        return writableDb.insert("conversations", null, conversationValues(conv));
    }

    public void updateConversation(Conversation conv) {
        // Matches on server id plus owning user.
        writableDb.update("conversations", conversationValues(conv), "conversation_id = ? AND user_id = ?",
                new String[]{conv.getId(), conv.getClientId()});
    }

    /**
     * Matches on local_id alone, without user_id, so every row carrying the old local id is
     * renamed.
     */
    public void updateLocalId(String oldLocalId, String localId) {
        ContentValues v = new ContentValues();
        v.put("local_id", localId);
        writableDb.update("conversations", v, "local_id = ?", new String[]{oldLocalId});
    }

    /** The conversation with this id (or local id) of this user, with its participants. */
    public Conversation getConversation(String id, String userId) {
        // The same id is bound twice, so either a server id or a local id finds the row, still
        // limited to the owning user.
        Cursor c = readableDb.rawQuery("SELECT * FROM conversations WHERE (conversation_id = ? OR local_id = ?) AND user_id = ?",
                new String[]{id, id, userId});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            Conversation conv = new Conversation();
            // Indexes follow the conversations table, with 0 being the autoincrement id. Index 21
            // (last_read_time) is not read.
            conv.localId = c.getString(1);
            conv.id = c.getString(2);
            conv.name = c.getString(3);
            conv.group = c.getInt(4) == 1;
            conv.distinct = c.getInt(5) == 1;
            conv.clientId = c.getString(6);
            conv.createAt = c.getLong(7);
            conv.lastMsgId = c.getString(8);
            conv.lastMsgSender = c.getString(9);
            conv.lastMsgType = Message.Type.getType(c.getInt(10));
            conv.totalUnread = c.getInt(11);
            conv.creator = c.getString(12);
            conv.lastTimeNewMsg = c.getLong(13);
            conv.lastMsgState = Message.State.getState(c.getInt(14));
            conv.type = Conversation.Type.getType(c.getInt(15));
            conv.state = Conversation.State.getState(c.getInt(16));
            conv.lastMsgSeqReceived = c.getLong(17);
            conv.text = c.getString(18);
            conv.updateAt = c.getLong(19);
            conv.pinnedMsgId = c.getString(20);
            conv.lastMsg = c.getString(22);
            conv.channelType = Conversation.ChannelType.getType(c.getInt(23));
            conv.ended = c.getInt(24) == 1;
            conv.oaId = c.getString(25);
            conv.customData = c.getString(26);
            conv.lastMsgSenderName = c.getString(27);
            conv.lastMsgSenderAvatar = c.getString(28);
            // The LEFT JOIN keeps participants with no users row; their name and avatar come back
            // null. Participants are looked up by the row's server id, not its local id.
            Cursor p = readableDb.rawQuery("SELECT participants.user_id, participants.role, users.name, users.avatar_url FROM participants"
                    + " LEFT JOIN users ON participants.user_id = users.user_id WHERE participants.conversation_id = ?", new String[]{conv.id});
            try {
                while (p.moveToNext()) {
                    User user = new User(p.getString(0));
                    user.setRole(User.Role.getRole(p.getString(1)));
                    user.setName(p.getString(2));
                    user.setAvatarUrl(p.getString(3));
                    conv.addParticipant(user);
                }
            } finally {
                p.close();
            }
            return conv;
        } finally {
            c.close();
        }
    }

    /**
     * Alias of getConversation.
     */
    public Conversation findConversation(String id, String userId) {
        return getConversation(id, userId);
    }

    /**
     * Also removes this user's messages of the conversation. Participants stay;
     * deleteConversationData removes those too.
     */
    public void deleteConversation(String conversationId, String userId) {
        writableDb.delete("conversations", "conversation_id = ? AND user_id = ?", new String[]{conversationId, userId});
        writableDb.delete("messages", "conversation_id = ? AND user_id = ?", new String[]{conversationId, userId});
    }

    public void deleteConversationData(String conversationId, String userId) {
        deleteConversation(conversationId, userId);
        // Participant rows are removed for every user, since that table has no owning-user column.
        writableDb.delete("participants", "conversation_id = ?", new String[]{conversationId});
    }

    // ---- messages

    private static ContentValues messageValues(Message m) {
        ContentValues v = new ContentValues();
        v.put("message_id", m.getId());
        v.put("local_id", m.getLocalId());
        v.put("conversation_local_id", m.getConversationLocalId());
        v.put("conversation_id", m.getConversationId());
        v.put("sender_id", m.getSenderId());
        // The device-side time goes to local_created_at, kept apart from the server time in
        // server_created_at.
        v.put("local_created_at", m.localTime);
        v.put("server_created_at", m.getCreatedAt());
        v.put("sequence", m.getSequence());
        v.put("state", m.getState() == null ? 0 : m.getState().getValue());
        v.put("type", m.getType() == null ? 0 : m.getType().getValue());
        v.put("file_path", m.getFilePath());
        v.put("thumbnail", m.getThumbnail());
        v.put("latitude", m.getLatitude());
        v.put("longitude", m.getLongitude());
        v.put("address", m.getAddress());
        v.put("updated_at", m.getUpdateAt());
        v.put("msg_type", m.getMsgType() == null ? 0 : m.getMsgType().getValue());
        v.put("text", m.getText());
        v.put("file_url", m.getFileUrl());
        v.put("thumbnail_url", m.getThumbnailUrl());
        v.put("duration", m.getDuration());
        v.put("image_ratio", m.getImageRatio());
        v.put("contact", m.getContact());
        v.put("file_name", m.getFileName());
        v.put("file_length", m.getFileLength());
        v.put("user_id", m.getClientId());
        v.put("sticker_category", m.getStickerCategory());
        v.put("sticker_name", m.getStickerName());
        // customData is stored in its string form and read back by readMessage as a string.
        v.put("custom_data", m.getCustomData() == null ? null : m.getCustomData().toString());
        v.put("deleted", m.isDeleted() ? 1 : 0);
        v.put("sender_name", m.getSenderName());
        v.put("sender_avatar", m.getSenderAvatar());
        return v;
    }

    /**
     * Expects a cursor positioned on a SELECT * row of messages. Indexes 1 to 32 follow the table
     * order, index 0 being the autoincrement id.
     */
    private static Message readMessage(Cursor c) {
        Message m = new Message();
        m.id = c.getString(1);
        m.localId = c.getString(2);
        m.conversationLocalId = c.getString(3);
        m.conversationId = c.getString(4);
        m.senderId = c.getString(5);
        m.localTime = c.getLong(6);
        m.createdAt = c.getLong(7);
        m.sequence = c.getLong(8);
        m.state = Message.State.getState(c.getInt(9));
        m.type = Message.Type.getType(c.getInt(10));
        m.filePath = c.getString(11);
        m.thumbnail = c.getString(12);
        m.latitude = c.getDouble(13);
        m.longitude = c.getDouble(14);
        m.address = c.getString(15);
        m.updateAt = c.getLong(16);
        m.msgType = Message.MsgType.getType(c.getInt(17));
        m.text = c.getString(18);
        m.fileUrl = c.getString(19);
        m.thumbnailUrl = c.getString(20);
        m.duration = c.getInt(21);
        m.imageRatio = c.getFloat(22);
        m.contact = c.getString(23);
        m.fileName = c.getString(24);
        m.fileLength = c.getLong(25);
        m.clientId = c.getString(26);
        m.stickerCategory = c.getString(27);
        m.stickerName = c.getString(28);
        m.customData = c.getString(29);
        m.deleted = c.getInt(30) == 1;
        m.senderName = c.getString(31);
        m.senderAvatar = c.getString(32);
        return m;
    }

    /**
     * where is built only from fixed column fragments in this class, while values go through args.
     * LIMIT 1 with no ORDER BY returns whichever match SQLite finds first.
     */
    private Message queryMessage(String where, String[] args) {
        Cursor c = readableDb.rawQuery("SELECT * FROM messages WHERE " + where + " LIMIT 1", args);
        try {
            return c.moveToFirst() ? readMessage(c) : null;
        } finally {
            c.close();
        }
    }

    public long insertMessage(Message message) {
        return writableDb.insert("messages", null, messageValues(message));
    }

    public void updateMessage(Message message) {
        // A message without a server id is matched by its local id instead. Both paths are limited
        // to the owning user.
        if (message.getId() != null) {
            writableDb.update("messages", messageValues(message), "message_id = ? AND user_id = ?",
                    new String[]{message.getId(), message.getClientId()});
        } else {
            writableDb.update("messages", messageValues(message), "local_id = ? AND user_id = ?",
                    new String[]{message.getLocalId(), message.getClientId()});
        }
    }

    /** A message of the conversation by its local id (byLocalId) or its server id. */
    public Message findMessage(String conversationId, String id, String userId, boolean byLocalId) {
        // byLocalId only swaps the column name; the id value is always bound as an argument.
        return queryMessage("conversation_id = ? AND " + (byLocalId ? "local_id" : "message_id") + " = ? AND user_id = ?",
                new String[]{conversationId, id, userId});
    }

    public Message getMessage(String conversationId, String id, String userId, boolean byLocalId) {
        return findMessage(conversationId, id, userId, byLocalId);
    }

    /** The message of the conversation with this sequence number. */
    public Message findMessage(String conversationId, long sequence, String userId) {
        // The sequence is bound as text. SQLite applies the column's INTEGER affinity, so it still
        // compares as a number.
        return queryMessage("conversation_id = ? AND sequence = ? AND user_id = ?",
                new String[]{conversationId, String.valueOf(sequence), userId});
    }

    public Message findLastMessage(String conversationId, String userId) {
        // Newest by server creation time; rows with equal times come back in no set order.
        Cursor c = readableDb.rawQuery("SELECT * FROM messages WHERE conversation_id = ? AND user_id = ? ORDER BY server_created_at DESC LIMIT 1",
                new String[]{conversationId, userId});
        try {
            return c.moveToFirst() ? readMessage(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Sets the state of the own (msgType) messages of the conversation up to the sequence:
     * state 2 = delivered, 3 = read.
     */
    public void updateSeq(int state, int msgType, long sequence, String conversationId, String userId) {
        ContentValues v = new ContentValues();
        v.put("state", state);
        // state < ? only moves states forward. For example, state 3 with sequence 10 turns rows up
        // to sequence 10 in state 0, 1 or 2 into 3. A row already at 3, or with sequence 11, is
        // left as it is.
        writableDb.update("messages", v, "msg_type = ? AND sequence <= ? AND state < ? AND conversation_id = ? AND user_id = ?",
                new String[]{String.valueOf(msgType), String.valueOf(sequence), String.valueOf(state), conversationId, userId});
    }

    /**
     * Alias of updateSeq.
     */
    public void updateMessageSeq(int state, int msgType, long sequence, String conversationId, String userId) {
        updateSeq(state, msgType, sequence, conversationId, userId);
    }

    /**
     * Alias of updateSeq.
     */
    public void updateMessageState(int state, int msgType, long sequence, String conversationId, String userId) {
        updateSeq(state, msgType, sequence, conversationId, userId);
    }

    /** Deletes the messages (server ids) and returns the creation time of the newest deleted one. */
    public long deleteMessages(String conversationId, String userId, String[] messageIds) {
        // Stays 0 when the array is empty or no listed message is found.
        long newest = 0;
        for (String id : messageIds) {
            // Each row is read before its delete, because its creation time is gone afterwards.
            // For example, ids with times 100 and 250 return 250, and an unknown id adds nothing.
            Message m = findMessage(conversationId, id, userId, false);
            if (m != null && m.getCreatedAt() > newest) {
                newest = m.getCreatedAt();
            }
            writableDb.delete("messages", "conversation_id = ? AND message_id = ? AND user_id = ?", new String[]{conversationId, id, userId});
        }
        return newest;
    }

    /**
     * Alias of deleteMessages; its return value is dropped.
     */
    public void deleteMessageRows(String conversationId, String userId, String[] messageIds) {
        deleteMessages(conversationId, userId, messageIds);
    }

    /**
     * Alias of deleteMessages; its return value is dropped.
     */
    public void deleteMessagesForUser(String conversationId, String userId, String[] messageIds) {
        deleteMessages(conversationId, userId, messageIds);
    }

    /** Deletes messages by their local ids (a message that failed to send). */
    public void deleteMessage(String conversationId, String userId, String[] localIds) {
        for (String id : localIds) {
            // Matches local_id instead of message_id, so it reaches rows that never got a server
            // id.
            writableDb.delete("messages", "conversation_id = ? AND local_id = ? AND user_id = ?", new String[]{conversationId, id, userId});
        }
    }
}
