package unnamed;

import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment;
import og.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import pg.i_2;

/**
 * Binds the fragment's onItemSuggestSelected to a two-argument function over the receiver given to
 * the constructor.
 */
public final class SuggestItemSelectedFunction extends i_2 implements p_2, callback.HistoryClickHandler {
    public SuggestItemSelectedFunction(Object receiver) {
        super(2, receiver, DepartmentListFragment.class, "onItemSuggestSelected",
                "onItemSuggestSelected(Ljava/lang/String;Lvn/fenmelio/velsaren/view/private_doctor/model/ItemDepartment;)V");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ItemDepartment itemDepartment = (ItemDepartment) obj2;
        // Both arguments must be non-null.
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(itemDepartment, "p1");
        DepartmentListFragment fragment = (DepartmentListFragment) this.receiver;
        DepartmentListener selectionListener = fragment.selectionListener;
        if (selectionListener != null) {
            selectionListener.onDepartmentSelected(itemDepartment);
        }
        // The fragment is dismissed even when no selection listener is set.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
