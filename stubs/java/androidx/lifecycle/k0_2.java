// Alias of androidx.lifecycle.MediatorLiveData (R8-renamed: l = addSource); sources are observed while this is active.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class k0_2<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Observer<?>> sources = new HashMap<>();

    public <S> void l(LiveData<S> source, Observer<? super S> onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Observer<?> existing = sources.get(source);
        if (existing != null) {
            if (existing != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        sources.put(source, onChanged);
        if (hasActiveObservers()) {
            source.observeForever(onChanged);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActive() {
        // Each activation registers the bare observer again, so it gets the source's current value
        // once more, while MediatorLiveData skips values it already passed on.
        for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) {
            ((LiveData<Object>) e.getKey()).observeForever((Observer<Object>) e.getValue());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) {
            ((LiveData<Object>) e.getKey()).removeObserver((Observer<Object>) e.getValue());
        }
    }
}
