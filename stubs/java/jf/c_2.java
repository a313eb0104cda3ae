// Alias of io.reactivex.functions.Action (renamed).
package jf;

public interface c_2 extends io.reactivex.functions.Action {
}
