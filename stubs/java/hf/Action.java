// Alias of io.reactivex.functions.Action.
package hf;

public interface Action extends io.reactivex.functions.Action {
}
