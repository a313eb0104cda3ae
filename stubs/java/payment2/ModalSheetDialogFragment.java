// Stands in for the PayMe wallet SDK's document-type bottom sheet (not served by any registry): an
// empty bottom sheet; the SDK's KYC capture does not run here.
package payment2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ModalSheetDialogFragment extends BottomSheetDialogFragment {
}
