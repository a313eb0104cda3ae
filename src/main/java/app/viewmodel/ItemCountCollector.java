/*
 * Counts two things over a list of CommunicationLog entries and posts both to
 * HealthRecordViewModel.sourceLive as a Pair: how many logs have any pending activity, and how
 * many have unread messages. It is a Kotlin suspend lambda: invoke builds a fresh copy through
 * create and runs invokeSuspend once. The result goes out with postValue, so it can be delivered
 * from whichever thread runs the block.
 */
package app.viewmodel;

import app.calllog.CommunicationLog;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemCountCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HealthRecordViewModel owner;
    public final List items;

    public ItemCountCollector(List items, HealthRecordViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ItemCountCollector(this.items, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ItemCountCollector collector =
                (ItemCountCollector) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any counting starts.
        ResultKt.throwOnFailure(result);
        List items = this.items;
        // A null list posts nothing. An empty list posts the Pair (0, 0).
        if (items != null) {
            Iterable iterable = items;
            int activeCount;
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                activeCount = 0;
            } else {
                activeCount = 0;
                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    CommunicationLog log = (CommunicationLog) iterator.next();
                    // A log counts as active when unread messages, missed phone calls and missed
                    // video calls add up to more than zero. For example, logs with (2,0,0),
                    // (0,1,0) and (0,0,0) give an activeCount of 2.
                    if (log.unreadMsg + log.missedPhoneCall + log.missedVideoCall > 0) {
                        ++activeCount;
                        // If the count wraps past Integer.MAX_VALUE it turns negative, and this
                        // check throws an ArithmeticException.
                        if (activeCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }

            int unreadCount = 0;

            for (Iterator logIterator = iterable.iterator(); logIterator.hasNext(); ) {
                CommunicationLog log = (CommunicationLog) logIterator.next();
                this.owner.getClass();
                // Only unreadMsg matters in this count. The same three logs give an unreadCount of
                // 1, so the posted Pair is (2, 1).
                unreadCount += (log.unreadMsg > 0 ? 1 : 0);
            }

            this.owner.sourceLive.postValue(new Pair(new Integer(activeCount), new Integer(unreadCount)));
        }

        return Unit.INSTANCE;
    }
}
