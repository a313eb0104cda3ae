/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, with index choosing how each accepted value
 * reaches that function. Indexes 0 and 1 null-check the function and invoke it directly;
 * ImagePicker uses these two. Indexes 2 to 28 pass the function and value to a static method of
 * one of the imported classes. Every other index, negative ones included, goes to
 * AddAddressFragment.invokeObserverC. The consumer holds only the pair given to its constructor.
 */
package app.event;

import app.address.AddressRepository;
import app.address.AddressViewModel;
import elrinix.AddressDialogFragment;
import elrinix.AddressSelectionFragment;
import elrinix.DistrictStepFragment;
import elrinix.ReactiveHandlersC;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {
    /**
     * Set once. The switch maps each value to exactly one branch, for example 12 to
     * AddressRepository.emitDefaultSet.
     */
    public final int index;
    /**
     * Passed to the chosen branch with each value and never replaced after construction.
     */
    public final Function1 action;

    @Override
    public final void accept(Object o) {
        Function1 function1 = this.action;
        switch (this.index) {
            case 0:
                // Fails when action is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The function's return value is discarded, since accept returns void.
                function1.invoke(o);
                return;
            // Same as index 0. ImagePicker uses 0 for the camera permission and 1 for the gallery
            // permission.
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(o);
                return;
            // From here on, the function and value are handed unchanged to a static method of
            // another class, which decides what happens.
            case 2:
                AddressViewModel.notifyFifth(function1, o);
                return;
            case 3:
                AddressViewModel.notifySixth(function1, o);
                return;
            case 4:
                AddressViewModel.notifyThird(function1, o);
                return;
            case 5:
                AddressViewModel.notifyFourth(function1, o);
                return;
            case 6:
                AddressViewModel.notifyFirst(function1, o);
                return;
            case 7:
                AddressViewModel.notifySecond(function1, o);
                return;
            case 8:
                AddressRepository.emitSaved(function1, o);
                return;
            case 9:
                AddressRepository.emitUpdated(function1, o);
                return;
            case 10:
                AddressRepository.emitDeleted(function1, o);
                return;
            case 11:
                AddressRepository.emitCancelled(function1, o);
                return;
            case 12:
                AddressRepository.emitDefaultSet(function1, o);
                return;
            case 13:
                AddressRepository.emitFailed(function1, o);
                return;
            case 14:
                AddressRepository.emitLoaded(function1, o);
                return;
            case 15:
                AddressRepository.emitListed(function1, o);
                return;
            case 16:
                AddressDialogFragment.invokeFunction(function1, o);
                return;
            case 17:
                AddressDialogFragment.invokeSubscriber(function1, o);
                return;
            case 18:
                ReactiveHandlersC.relayFirst(function1, o);
                return;
            case 19:
                ReactiveHandlersC.relayThird(function1, o);
                return;
            case 20:
                ReactiveHandlersC.relayFourth(function1, o);
                return;
            case 21:
                ReactiveHandlersC.relaySixth(function1, o);
                return;
            case 22:
                ReactiveHandlersC.relayFifth(function1, o);
                return;
            case 23:
                ReactiveHandlersC.relaySecond(function1, o);
                return;
            case 24:
                DistrictStepFragment.forwardObserved(function1, o);
                return;
            case 25:
                DistrictStepFragment.forwardValue(function1, o);
                return;
            case 26:
                AddressSelectionFragment.invokeValueHandler(function1, o);
                return;
            case 27:
                AddressSelectionFragment.invokeErrorHandler(function1, o);
                return;
            case 28:
                AddAddressFragment.invokeObserverD(function1, o);
                return;
            // Catches 29 and every other index not listed above.
            default:
                AddAddressFragment.invokeObserverC(function1, o);
                return;
        }
    }

    /**
     * Neither argument is checked here. For indexes 0 and 1, a null action is caught only when
     * accept runs.
     */
    public IndexedConsumer(int i, Function1 function1) {
        this.index = i;
        this.action = function1;
    }
}
