/*
 * Holds the criteria for selecting conversations: channel types, deleted and unread flags, an oaId
 * and a chat-support status, each changed through its setter.
 */
package com.milatro.messaging;

import java.util.ArrayList;
import java.util.List;

public class ConversationFilter {

    private List<Conversation.ChannelType> channelTypes;
    private boolean isDeleted = false;
    private boolean isUnread = false;
    private String oaId;
    private ConversationFilterChatSupportStatus filterChatStatus;

    /**
     * A fresh filter lists only NORMAL as its channel type; deleted and unread start false, and
     * oaId and filterChatStatus start null.
     */
    public ConversationFilter() {
        channelTypes = new ArrayList<>();
        channelTypes.add(Conversation.ChannelType.NORMAL);
    }

    public List<Conversation.ChannelType> getChannelTypes() {
        return channelTypes;
    }

    public ConversationFilterChatSupportStatus getFilterChatStatus() {
        return filterChatStatus;
    }

    public String getOaId() {
        return oaId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isUnread() {
        return isUnread;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getChannelTypes; a null argument is stored as is.
     */
    public void setChannelTypes(List<Conversation.ChannelType> channelTypes) {
        this.channelTypes = channelTypes;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFilterChatStatus(ConversationFilterChatSupportStatus filterChatStatus) {
        this.filterChatStatus = filterChatStatus;
    }

    public void setOaId(String oaId) {
        this.oaId = oaId;
    }

    public void setUnread(boolean unread) {
        isUnread = unread;
    }

    public enum ConversationFilterChatSupportStatus {
        CURRENT_CHAT((short) 0),
        PAST_CHAT((short) 1),
        ALL((short) 2);

        private final short value;

        ConversationFilterChatSupportStatus(int value) {
            this.value = (short) value;
        }

        /**
         * Maps 0 to CURRENT_CHAT and 1 to PAST_CHAT; 2 and any unknown value give ALL.
         */
        public static ConversationFilterChatSupportStatus getStats(int value) {
            switch (value) {
                case 0:
                    return CURRENT_CHAT;
                case 1:
                    return PAST_CHAT;
                default:
                    return ALL;
            }
        }

        public short getValue() {
            return value;
        }
    }
}
