// Stands in for kotlin.jvm.internal.Ref.BooleanRef (renamed internal.AppConfig, as lambdas.AppConfig;
// that class is final): a boolean a lambda sets for its caller.
package internal;

public final class AppConfig {
    public boolean element;
}
