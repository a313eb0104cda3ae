// Alias of kotlin.jvm.internal.FunctionAdapter.
package pg;

public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
