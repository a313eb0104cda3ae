/*
 * Two sources are chained: this instance's own list is forwarded to CommunicationLogLoader, and
 * the loader's shared list is filtered down to one opponent. A list published by any instance
 * therefore updates every instance.
 */
package app.calllog

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.calllogloader.CommunicationLogLoader

/**
 * What the user missed from one opponent. On creation it reads the missed calls and unread chats
 * again (conversationsAlias) and hands that list to CommunicationLogLoader; the entry for
 * [opponentId] is then taken from the app-wide list, so later refreshes elsewhere show here too.
 * An opponent with nothing missed gets an all-zero log.
 */
class ContactCallLogLiveData(private val opponentId: String, application: Application) :
    MediatorLiveData<CommunicationLog>() {

    private val loader = CallLogViewModel(application)

    val conversationsAlias: LiveData<List<CommunicationLog>> = loader.callLogs

    init {
        addSource(conversationsAlias) { CommunicationLogLoader.publish(it) }
        // MediatorLiveData observes its sources only while it has active observers, so forwarding
        // and filtering happen only then.
        addSource(CommunicationLogLoader.callLogAlias) { logs ->
            value = logs.firstOrNull { it.opponentId == opponentId } ?: CommunicationLog(opponentId, 0, 0, 0)
        }
    }
}
