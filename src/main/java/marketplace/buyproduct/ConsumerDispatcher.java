package marketplace.buyproduct;

import hf.f_2;
import og.l_2;

/**
 * Kind 0 forwards each value to invokeSubscriberStatic. Every other index falls through to
 * invokeObserverStatic with the same callback.
 */
public final class ConsumerDispatcher implements f_2
{

    public final int   index;
    public final l_2 callback;

    public ConsumerDispatcher(int index, l_2 callback)
    {
        this.index = index;
        this.callback = callback;
    }

    public final void accept(Object obj)
    {
        switch (index)
        {
        case 0: // '\0'
            BuyProductBottomSheet.invokeSubscriberStatic(callback, obj);
            return;
        }
        BuyProductBottomSheet.invokeObserverStatic(callback, obj);
    }
}
