/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each emitted value and the stored
 * callback to one of two static BuyProductBottomSheet methods.
 */
package marketplace.buyproduct;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements Consumer
{

    public final int   index;
    public final Function1 callback;

    public ConsumerDispatcher(int index, Function1 callback)
    {
        this.index = index;
        this.callback = callback;
    }

    public final void accept(Object obj)
    {
        // Index 0 goes to invokeSubscriberStatic; every other index goes to invokeObserverStatic.
        switch (index)
        {
        case 0: // '\0'
            BuyProductBottomSheet.invokeSubscriberStatic(callback, obj);
            return;
        }
        BuyProductBottomSheet.invokeObserverStatic(callback, obj);
    }
}
