/*
 * Adapts an RxJava Consumer to one of six static relay methods on ActivitiesHistoryV2Fragment,
 * picked by kind. Each relay receives the stored Function1 and the emitted value. Kinds 0 to 4 map
 * to the first to fifth relays, and any other kind goes to the sixth.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.history.ActivitiesHistoryV2Fragment;

public final class FragmentConsumer implements Consumer {
    /**
     * Fixed at construction; any value above 4 or below 0 uses the sixth relay.
     */
    public final int kind;
    /**
     * Passed unchanged to the chosen relay together with each value.
     */
    public final Function1 consumer;

    public FragmentConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.consumer = function1;
    }

    // Forwards the value to the fragment handler selected by kind
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 consumer = this.consumer;
        switch (kind) {
            case 0:
                ActivitiesHistoryV2Fragment.relayFirstResult(consumer, obj);
                return;
            case 1:
                ActivitiesHistoryV2Fragment.relaySecondResult(consumer, obj);
                return;
            case 2:
                ActivitiesHistoryV2Fragment.relayThirdResult(consumer, obj);
                return;
            case 3:
                ActivitiesHistoryV2Fragment.relayFourthResult(consumer, obj);
                return;
            case 4:
                ActivitiesHistoryV2Fragment.relayFifthResult(consumer, obj);
                return;
            default:
                ActivitiesHistoryV2Fragment.relaySixthResult(consumer, obj);
                return;
        }
    }
}
