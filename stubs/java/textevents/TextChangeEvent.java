// Stands in for com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent (a final class, so
// the event is carried, not extended).
package textevents;

import android.text.Editable;
import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

public final class TextChangeEvent {
    private final TextViewAfterTextChangeEvent event;

    public TextChangeEvent(TextViewAfterTextChangeEvent event) {
        this.event = event;
    }

    public TextView getView() {
        return event.getView();
    }

    public Editable getEditable() {
        return event.getEditable();
    }
}
