/*
 * Wraps another Observer for a LiveData; the delegate is called before removeObserver, so it still
 * receives the value that triggered removal and nothing afterwards.
 */
package app.event;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer {
    public final Observer delegate;
    public final LiveData owner;

    public OneShotObserver(LiveData liveData, Observer observer) {
        this.delegate = observer;
        this.owner = liveData;
    }

    // Forwards the first change, then detaches itself.
    @Override
    public final void onChanged(Object obj) {
        this.delegate.onChanged(obj);
        this.owner.removeObserver(this);
    }
}
