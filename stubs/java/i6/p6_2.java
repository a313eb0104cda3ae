// Alias of kotlin.ResultKt (R8-renamed): m throws the exception of a failed coroutine result.
package i6;

public final class p6_2 {
    private p6_2() {
    }

    public static void m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
