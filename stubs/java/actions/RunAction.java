// Alias of io.reactivex.functions.Action (renamed actions.RunAction).
package actions;

public interface RunAction extends io.reactivex.functions.Action {
    @Override
    void run();
}
