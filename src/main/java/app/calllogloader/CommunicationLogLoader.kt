/*
 * A process-wide holder that callLogAlias exposes read-only. publish uses postValue, so any thread
 * may call it, and several quick publishes may collapse into the last one.
 */
package app.calllogloader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calllog.CommunicationLog

/**
 * The latest missed-communication list of the whole app (one CommunicationLog per opponent), as the
 * last loader read it; every per-contact view listens to it, so one refresh reaches all of them.
 */
object CommunicationLogLoader {
    private val latest = MutableLiveData<List<CommunicationLog>>()

    @JvmStatic
    val callLogAlias: LiveData<List<CommunicationLog>> get() = latest

    @JvmStatic
    fun publish(logs: List<CommunicationLog>) {
        latest.postValue(logs)
    }
}
