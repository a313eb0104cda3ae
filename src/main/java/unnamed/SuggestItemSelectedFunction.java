/*
 * Kotlin function-reference object that binds a DepartmentListFragment's onItemSuggestSelected as
 * a two-argument function. Invoking it passes the ItemDepartment to the fragment's
 * selectionListener, if one is set, and then always dismisses the fragment. Both arguments are
 * checked for null first and throw before any listener call. The String argument is otherwise
 * unused.
 */
package unnamed;

import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SuggestItemSelectedFunction extends FunctionReferenceImpl implements Function2 {
    public SuggestItemSelectedFunction(Object receiver) {
        super(2, receiver, DepartmentListFragment.class, "onItemSuggestSelected",
                "onItemSuggestSelected(Ljava/lang/String;Lvn/fenmelio/velsaren/view/private_doctor/model/ItemDepartment;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ItemDepartment itemDepartment = (ItemDepartment) obj2;
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(itemDepartment, "p1");
        DepartmentListFragment fragment = (DepartmentListFragment) this.receiver;
        DepartmentListener selectionListener = fragment.selectionListener;
        if (selectionListener != null) {
            selectionListener.onDepartmentSelected(itemDepartment);
        }
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
