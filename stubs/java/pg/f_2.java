// Alias of kotlin.jvm.internal.FunctionAdapter.
package pg;

public interface f_2 extends kotlin.jvm.internal.FunctionAdapter {
}
