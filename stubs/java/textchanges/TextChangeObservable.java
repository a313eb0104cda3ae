// Alias of RxBinding's RxTextView.afterTextChangeEvents (an InitialValueObservable): built on a
// TextView it emits the current text first, then one event after each change; built on another
// TextChangeObservable it is that stream without its initial value (skipInitialValue).
package textchanges;

import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import textevents.TextChangeEvent;

public class TextChangeObservable extends reactive.Observable<TextChangeEvent> {
    public TextChangeObservable(TextView view) {
        super(RxTextView.afterTextChangeEvents(view).map(TextChangeEvent::new));
    }

    public TextChangeObservable(TextChangeObservable source) {
        super(source.toObservable().skip(1));
    }
}
