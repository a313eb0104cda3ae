/*
 * A plain mutable bean that is passed when a conversation is created; the setters store values as
 * given, with no validation.
 */
package com.milatro.messaging;

/** How a new conversation is created: name, group or one-to-one, reused when distinct. */
public class ConversationOptions {
    /**
     * A new instance has no name, no oaId, no custom data and no creator, and group and distinct
     * are both false. Only the fields that are set differ from these defaults.
     */
    private String name;
    private boolean group;
    private boolean distinct;
    private String oaId;
    private String customData;
    private String creatorId;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public boolean isDistinct() { return distinct; }
    public void setDistinct(boolean distinct) { this.distinct = distinct; }
    public String getOaId() { return oaId; }
    public void setOaId(String oaId) { this.oaId = oaId; }
    public String getCustomData() { return customData; }
    public void setCustomData(String customData) { this.customData = customData; }
    public String getCreatorId() { return creatorId; }
    public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
}
