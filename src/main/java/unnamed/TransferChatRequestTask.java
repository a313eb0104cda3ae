/*
 * Turns a transfer chat request packet into a TRANSFER ChatRequest for the current user. It stores
 * the request in the client's chatRequests under its conversation id, then notifies the live chat
 * listener if one is set.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.LiveChatEventListener;

public final class TransferChatRequestTask implements Runnable {
    public final MilatroClient client;
    
    public final Packet packet;
    
    @Override
    public final void run() {
        packet.parseJson();
        // Absent fields default to null rather than throwing, so a partial packet still produces a
        // request.
        String conversationId = packet.optStringOr("convId", null);
        String customerId = packet.optStringOr("customerId", null);
        String customerName = packet.optStringOr("customerName", null);
        ChatRequest.ChannelType channelType = ChatRequest.ChannelType.getType(packet.optInteger("channelType"));
        String fromUserId = packet.optStringOr("from", null);
        String fromUsername = packet.optStringOr("fromUsername", null);
        String fromAvatar = packet.optStringOr("fromAvatar", null);
        ChatRequest request = new ChatRequest();
        request.convId = conversationId;
        request.customerId = customerId;
        request.userId = client.getUserId();
        request.name = customerName;
        request.channelType = channelType;
        request.requestType = ChatRequest.RequestType.TRANSFER;
        User user = new User(fromUserId);
        user.setName(fromUsername);
        user.setAvatarUrl(fromAvatar);
        // The request is stored before the listener is called, so the listener can look it up by
        // conversation id.
        client.chatRequests.put(conversationId, request);
        LiveChatEventListener listener = client.liveChatEventListener;
        if (listener != null) {
            listener.onReceiveTransferChatRequest(request);
        }
    }
    
    public TransferChatRequestTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }
}
