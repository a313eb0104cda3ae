// Stands in for the PayMe wallet SDK's payment-method sheet (not served by any registry): an empty bottom sheet.
package payment2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymentSheetFragment extends BottomSheetDialogFragment {
}
