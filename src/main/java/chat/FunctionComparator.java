/*
 * Adapts a two-argument Kotlin function into a Comparator. It invokes the function on the two
 * objects and returns the int value of the Number the function returns. Every case makes the same
 * call, so the sort order depends entirely on the function passed in. caseId only changes which
 * static field is read before the call, and that value is not used.
 */
package chat;

import java.util.ArrayList;
import java.util.Comparator;

import sorting.CompareFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final int caseId;
    public final Function2 function;

    public FunctionComparator(CompareFunction compareFunction, int i) {
        this.caseId = i;
        this.function = compareFunction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.caseId;
        Function2 function = this.function;
        // Cases 0 to 4 and the default branch all return the same function result, so any caseId
        // gives the same ordering.
        switch (i) {
            case 0:
                int i2 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // If the function returns something other than a Number, the cast throws
                // ClassCastException. The sign of the result follows the Comparator contract:
                // negative, zero or positive.
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 1:
                int i3 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 2:
                ArrayList arrayList = ConversationListFragment.conversations;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 3:
                ArrayList arrayList2 = ConversationListFragment.conversations;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
            case 4:
                ArrayList arrayList3 = ConversationListFragment.conversations;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
            default:
                ArrayList arrayList4 = ConversationListFragment.conversations;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
        }
    }
}
