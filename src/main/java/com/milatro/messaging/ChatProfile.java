/*
 * A plain holder with public mutable fields and no checks. Until it is filled, the strings and
 * queues are null, the numbers are 0 and the flags are false.
 */
package com.milatro.messaging;

import java.util.List;

/** Live-chat settings of a portal and its queues. */
public class ChatProfile {
    public String id;
    public String portal;
    public int projectId;
    public String language;
    public String background;
    public boolean autoCreateTicket;
    public String popupAnswerUrl;
    public int agentMaxServe;
    public boolean enabled;
    public String businessHourId;
    public String hour;
    public boolean facebookAsLivechat;
    public boolean zaloAsLivechat;
    public String logoUrl;
    public List<Queue> queues;
}
