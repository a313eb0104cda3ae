// Alias of kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity (arguments in the order callers pass them).
package app.types;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isFunctionOfArity(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, arity);
    }
}
