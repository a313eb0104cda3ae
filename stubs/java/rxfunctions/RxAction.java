// Alias of io.reactivex.functions.Action (renamed).
package rxfunctions;

public interface RxAction extends io.reactivex.functions.Action {
}
