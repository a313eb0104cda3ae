// Alias of io.reactivex's MaybeJust (Maybe.just(value)): the signed-in user once the Milatro token is stored.
package of;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public final class AuthResult<T> extends Maybe<T> {
    public final T value;

    public AuthResult(T value) {
        // A null value is taken here and fails only on subscription, whereas Maybe.just refuses
        // null at once.
        this.value = value;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.just(value).subscribe(observer);
    }
}
