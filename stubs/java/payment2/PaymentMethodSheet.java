// Stands in for the PayMe wallet SDK's bottom sheet for the chosen payment method; PayMe is an
// outside service, so the sheet opens without a method form.
package payment2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class PaymentMethodSheet extends BottomSheetDialogFragment {
}
