// Stands in for the PayMe wallet SDK's video-KYC sheet (not served by any registry): an empty bottom sheet; the SDK's KYC does not run here.
package payment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymentBottomSheet extends BottomSheetDialogFragment {
}
