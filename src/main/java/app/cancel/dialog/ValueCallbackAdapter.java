/*
 * Uses the WebView ValueCallback interface as a plain one-value callback that routes values from
 * the cancel-reason adapter into CancelReasonDialog.
 */
package app.cancel.dialog;

import android.webkit.ValueCallback;

import kotlin.Pair;

public final class ValueCallbackAdapter implements ValueCallback
{
    public final int kind;
    public final CancelReasonDialog owner;

    public ValueCallbackAdapter(CancelReasonDialog owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    /**
     * Kind 0 expects an Integer position for onReasonSelected; any other kind expects a Pair for
     * onStatusResult, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public final void onReceiveValue(Object obj)
    {
        int kind = this.kind;
        CancelReasonDialog owner = this.owner;
        switch (kind)
        {
            case 0:
                CancelReasonDialog.onReasonSelected(owner, (Integer)obj);
                return;
            default:
                CancelReasonDialog.onStatusResult(owner, (Pair)obj);
                break;
        }//end switch

    }//end method onReceiveValue
}//end class ValueCallbackAdapter
