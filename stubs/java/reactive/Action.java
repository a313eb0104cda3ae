// Alias of io.reactivex.functions.Action.
package reactive;

public interface Action extends io.reactivex.functions.Action {
}
