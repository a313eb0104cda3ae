/*
 * Builds org.json objects through a lambda. build pushes a fresh JSONObject onto the stack, runs
 * the lambda with this builder, then pops and returns it; each put writes into whichever object is
 * on top. Nesting follows the stack: an inner build pushes a new object above the current one and
 * pops it before the outer put peeks, so the outer object receives the result.
 */
package app.view;

import androidx.fragment.app.k_2;

import kotlin.jvm.functions.Function1;
import app.util.Intrinsics;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonBuilder {
    public final ArrayDeque stack = new ArrayDeque<>();

    public final JSONObject build(Function1 lambda) {
        stack.push(new JSONObject());
        lambda.invoke(this);
        Object object = stack.pop();
        Intrinsics.checkNotNullWithDescription(object, "deque.pop()");
        return (JSONObject) object;
    }

    /**
     * Value comes first and key second. When called outside build, the stack is empty, so peek
     * returns null and json.put throws NullPointerException.
     */
    public final void put(Object value, String key) {
        try {
            // Function values are built into nested JSON objects.
            if (TypeIntrinsics.isFunctionOfArity(value, 0)) {
                value = build(new k_2(11, value));
            } else if (value instanceof Object[]) {
                JSONArray array = new JSONArray();
                // Elements are copied as they are, so a nested array or list inside is not turned
                // into a JSONArray here.
                for (Object item : (Object[]) value) {
                    array.put(item);
                }
                value = array;
            } else if (value instanceof List) {
                JSONArray array = new JSONArray();
                for (Object item : (Iterable) value) {
                    array.put(item);
                }
                value = array;
            }
            JSONObject json = (JSONObject) stack.peek();
            json.put(key, value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
