package app.pharmacy.dialog;

import android.webkit.ValueCallback;
import kotlin.Pair;

public final class ValueCallbackDispatcher implements ValueCallback
{

    public final int               kind;
    public final CancelOrdersDialog owner;

    public ValueCallbackDispatcher(CancelOrdersDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    /**
     * Kind 0 expects an Integer position and other kinds a Pair result. A value of the wrong type
     * throws ClassCastException.
     */
    public final void onReceiveValue(Object obj)
    {
        switch (kind)
        {
        case 0: // '\0'
            CancelOrdersDialog.handleReasonSelected(owner, (Integer)obj);
            return;
        }
        CancelOrdersDialog.handleCancelResult(owner, (Pair)obj);
    }
}
