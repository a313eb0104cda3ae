/*
 * A zero-argument Kotlin function object that captures a holder, a fragment manager and a mode at
 * construction. When invoked, it casts the holder's target to LoadingDialogFragment, dismisses it,
 * and shows a new ModalSheetFragment through the captured manager. Both mode branches run the same
 * steps, so every mode gives the same result.
 */
package payment2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.MultiTypeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Dismisses the loading dialog held by the holder, then shows the modal bottom sheet.
public final class DismissAndShowSheet extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentManager $fragmentManager;
    public final int $mode;
    public final MultiTypeHolder this_dismissAndShowSheet;

    public DismissAndShowSheet(MultiTypeHolder multiTypeHolder, FragmentManager fragmentManager, int i) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.$mode = i;
        this.this_dismissAndShowSheet = multiTypeHolder;
        this.$fragmentManager = fragmentManager;
    }

    public final void invoke2() {
        switch (this.$mode) {
            case 0:
                DialogFragment dialogFragment = new ModalSheetFragment();
                ((LoadingDialogFragment) this.this_dismissAndShowSheet.target).dismiss();
                // The tag lets the fragment manager find the sheet again later.
                dialogFragment.show(this.$fragmentManager, "ModalBottomSheet");
                return;
            default:
                DialogFragment dialogFragment2 = new ModalSheetFragment();
                ((LoadingDialogFragment) this.this_dismissAndShowSheet.target).dismiss();
                dialogFragment2.show(this.$fragmentManager, "ModalBottomSheet");
                return;
        }
    }

    @Override
    public final Unit invoke() {
        // Kotlin callers reach this entry point, which runs invoke2 and returns the Unit
        // singleton.
        switch (this.$mode) {
            case 0:
                invoke2();
                return Unit.INSTANCE;
            default:
                invoke2();
                return Unit.INSTANCE;
        }
    }
}
