// Stands in for kotlin.jvm.internal.Ref.BooleanRef (renamed lambdas.AppConfig; that class is final):
// a boolean a callback sets for its caller.
package lambdas;

public final class AppConfig {
    public boolean element;
}
