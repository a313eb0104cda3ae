// Alias of io.reactivex.functions.Action.
package hf;

public interface a_2 extends io.reactivex.functions.Action {
}
