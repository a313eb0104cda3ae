/*
 * Converts a chat message's custom data to and from PackageMedicalServiceChat. On reading,
 * jsonValue is parsed a second time, and a marker key decides whether it holds call or service
 * metadata. JvmName fixes the class name that Java callers see.
 */
@file:JvmName("PackageMedicalServiceChatKt")

package vn.fenmelio.velsaren.chat.model

import com.google.gson.Gson
import org.json.JSONObject

/**
 * Reads a chat message's custom data: its screen name, notification text and jsonValue, the call
 * (MetaDataCall) or service (MetaDataChat) metadata as JSON.
 */
fun getMessageServiceChat(json: JSONObject): PackageMedicalServiceChat {
    // Absent keys and JSON null both give null instead of text.
    fun read(key: String): String? = if (json.has(key) && !json.isNull(key)) json.optString(key) else null
    val jsonValue = read("jsonValue")
    val chat = PackageMedicalServiceChat(jsonValue, read("screenName"), read("contentNotiDisplay"))
    if (jsonValue != null) {
        try {
            val meta = JSONObject(jsonValue)
            // isConnectedCall wins when both marker keys are present; with neither, both metadata
            // fields stay unset.
            if (meta.has("isConnectedCall")) {
                chat.metaDataCall = Gson().fromJson(jsonValue, MetaDataCall::class.java)
            } else if (meta.has("mkProductId")) {
                chat.metaData = Gson().fromJson(jsonValue, MetaDataChat::class.java)
            }
        } catch (e: Exception) {
            // Not metadata this app knows: the message shows as unsupported.
        }
    }
    return chat
}

/** The custom data sent for a service chat message; getMessageServiceChat reads it back. */
fun createMessageServiceChat(chat: PackageMedicalServiceChat): JSONObject = JSONObject()
    .put("jsonValue", chat.jsonValue)
    .put("screenName", chat.screenName)
    .put("contentNotiDisplay", chat.contentNotiDisplay)
