// Stands in for an R8-merged class under an androidx.emoji2 name: here the connectivity state
// holder used below API 24 (the counterpart of monitor.CacheEntry). AppUpdateController also uses it as
// com.google.android.play.core.tasks.Task (Play in-app update): c = its listener queue, n() = flush if complete.
package androidx.emoji2.text;

import android.content.Context;

import app.request.StateListener;

import taskqueue.ListenerQueue;

import tracking.Tracker;

public class s_2 {
    public boolean active;
    public Context context;
    public Tracker connectivityManager;
    public StateListener listener;
    public ListenerQueue c;
    public Object result;
    public boolean complete;

    public s_2() {
    }

    public s_2(Context context, Tracker connectivityManager, StateListener listener) {
        this.context = context.getApplicationContext();
        this.connectivityManager = connectivityManager;
        this.listener = listener;
    }

    public void n() {
        if (complete && c != null) {
            c.flush(result);
        }
    }
}
