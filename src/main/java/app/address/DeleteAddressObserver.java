/*
 * Success callback for the delete request. It ignores the server's string reply and posts the
 * shared OpDeleted instance to the captured LiveData.
 */
package app.address;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteAddressObserver extends Lambda implements Function1 {

    final MutableLiveData liveData;

    public DeleteAddressObserver(MutableLiveData liveData) {
        super(1);
        this.liveData = liveData;
    }

    public final void onDeleted(String it) {
        // The same singleton is posted every time. LiveData still notifies observers on each
        // setValue, so repeated deletes are each seen.
        liveData.setValue(OpDeleted.instance);
    }

    @Override
    public Object invoke(Object p1) {
        onDeleted((String) p1);
        return Unit.INSTANCE;
    }
}
