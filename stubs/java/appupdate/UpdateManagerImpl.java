// Stands in for the Play in-app update library's AppUpdateManager implementation (R8-renamed). No Play
// Store update service runs here: every fetch answers "no update available", unless a test has set nextUpdate
// (null by default; only a test's own call sets it), which every fetch then answers.
package appupdate;

import android.content.Context;

import androidx.emoji2.text.s_2;

import java.util.LinkedHashSet;
import java.util.Set;

import install.InstallStateListener;

import taskqueue.ListenerQueue;

public final class UpdateManagerImpl implements UpdateManager {
    public final Context context;
    public final UpdateService service = new UpdateService();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /** What every fetch answers when set; null (the default) answers "no update available". Only tests set it. */
    public static UpdateInfo nextUpdate;

    public UpdateManagerImpl(Context context) {
        this.context = context;
    }

    /** A task already completed with a "no update" UpdateInfo (or nextUpdate); n() hands it to the listeners. */
    public s_2 fetchUpdateInfo() {
        s_2 task = new s_2();
        task.c = new ListenerQueue();
        task.result = nextUpdate != null ? nextUpdate : new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE, 0);
        task.complete = true;
        return task;
    }

    public static final class ListenerRegistry {
        private final Set<InstallStateListener> listeners = new LinkedHashSet<>();

        public synchronized void register(InstallStateListener listener) {
            listeners.add(listener);
        }

        public synchronized void unregister(InstallStateListener listener) {
            listeners.remove(listener);
        }
    }
}
