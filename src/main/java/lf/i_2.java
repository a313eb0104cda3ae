/*
 * A subclass that adds nothing; its constructor passes the case id and the two Rx consumers
 * straight to ConsumerPair.
 */
package lf;

import io.reactivex.functions.Consumer;
import observers.ConsumerPair;

/** Obfuscated name of observers.ConsumerPair (case 0: Single observer with onSuccess / onError consumers). */
@SuppressWarnings("rawtypes")
public class i_2 extends ConsumerPair {
    public i_2(int caseId, Consumer onSuccess, Consumer onError) {
        super(caseId, onSuccess, onError);
    }
}
