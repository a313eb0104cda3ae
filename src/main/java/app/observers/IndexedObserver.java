/*
 * onChanged discards every value for every caseId, so observing a LiveData with an instance only
 * registers an active observer on it.
 */
package app.observers;

import androidx.lifecycle.Observer;

/**
 * R8-merged LiveData observer with nothing captured. Case 3 only keeps a mediator active, so the
 * sources added to it are forwarded; the value itself is dropped.
 */
@SuppressWarnings("rawtypes")
public final class IndexedObserver implements Observer {
    public final int caseId;

    public IndexedObserver(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onChanged(Object value) {
    }
}
