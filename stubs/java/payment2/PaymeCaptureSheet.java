// Stands in for the PayMe wallet SDK's KYC capture sheet (not served by any registry): an empty bottom sheet; the SDK's KYC does not run here.
package payment2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymeCaptureSheet extends BottomSheetDialogFragment {
}
