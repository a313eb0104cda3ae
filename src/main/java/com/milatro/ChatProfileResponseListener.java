/*
 * Turns the JSON reply of the chat profile request into a ChatProfile and passes it to the
 * CallbackListener given at construction. A reply whose "r" is 0 is parsed into profile fields and
 * a list of queues, then delivered through onSuccess. Any other code is reported through onError
 * with the server's "msg". A missing or mistyped required key raises JSONException, which is
 * reported as error -1 with the parser's message.
 */
package com.milatro;

import com.milatro.exception.MilatroError;
import com.milatro.messaging.ChatProfile;
import com.milatro.messaging.Queue;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseListener;

public final class ChatProfileResponseListener implements ResponseListener {
    private final CallbackListener callback;

    public ChatProfileResponseListener(CallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a JSONObject; any other type fails the cast with
        // ClassCastException, which the JSONException handler below does not catch.
        JSONObject data = (JSONObject) response;
        try {
            int r = data.getInt("r");
            if (r == 0) {
                ChatProfile chatProfile = new ChatProfile();
                JSONObject chatProfileJson = data.getJSONObject("chatProfile");
                if (chatProfileJson != null) {
                    // Keys read with getString or getInt are required. If any one is absent, the
                    // whole reply falls to the catch block and becomes error -1, even when every
                    // other field is valid.
                    chatProfile.id = chatProfileJson.getString("id");
                    chatProfile.portal = chatProfileJson.getString("portal");
                    chatProfile.projectId = chatProfileJson.getInt("project_id");
                    chatProfile.language = chatProfileJson.getString("language");
                    chatProfile.background = chatProfileJson.getString("background");
                    chatProfile.autoCreateTicket = chatProfileJson.getInt("auto_create_ticket") == 1;
                    chatProfile.popupAnswerUrl = chatProfileJson.getString("popup_answer_url");
                    // The opt reads tolerate absent keys. agent_max_serve defaults to 0, and
                    // enabled, facebook_as_livechat and zalo_as_livechat become false unless the
                    // value is exactly 1, so a value of 2 also gives false.
                    chatProfile.agentMaxServe = chatProfileJson.optInt("agent_max_serve");
                    chatProfile.enabled = chatProfileJson.optInt("enabled", 0) == 1 ? true : false;
                    chatProfile.businessHourId = chatProfileJson.getString("business_hour_id");
                    chatProfile.hour = chatProfileJson.getString("hour");
                    chatProfile.facebookAsLivechat = chatProfileJson.optInt("facebook_as_livechat", 0) == 1 ? true : false;
                    chatProfile.zaloAsLivechat = chatProfileJson.optInt("zalo_as_livechat", 0) == 1 ? true : false;
                    chatProfile.logoUrl = chatProfileJson.getString("logo_url");
                }

                // queues is required as well. An empty array leaves chatProfile.queues untouched
                // instead of assigning an empty list.
                JSONArray queuesJson = data.getJSONArray("queues");
                if (queuesJson != null && queuesJson.length() > 0) {
                    ArrayList<Queue> queues = new ArrayList<>();
                    for (int i = 0; i < queuesJson.length(); i++) {
                        JSONObject jsonObject = queuesJson.getJSONObject(i);
                        Queue queue = new Queue();
                        // Every queue entry needs both id and name; one incomplete entry fails the
                        // whole reply as error -1.
                        queue.id = jsonObject.getString("id");
                        queue.name = jsonObject.getString("name");
                        queues.add(queue);
                    }
                    chatProfile.queues = queues;
                }

                callback.onSuccess(chatProfile);
            } else {
                // On a nonzero code the server must also send msg. Without it the error is still
                // reported, but as -1 with the parser's message instead of the server's code.
                String message = data.getString("msg");
                callback.onError(new MilatroError(r, message));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(new MilatroError(-1, e.getMessage()));
        }
    }
}
