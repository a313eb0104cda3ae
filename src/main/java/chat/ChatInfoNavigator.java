/*
 * Handles the product-activity response for the info action that the fragment stored in
 * lastActionLabel. A SearchSupplier next step wins over any label: it shows a toast and opens
 * DorviNorActivity. Otherwise the label picks doctor, package or buy handling, and each reads
 * supplier and product ids from the fragment's medicalServiceChat metadata. Missing metadata
 * yields fallback ids, 0 or -1 depending on the branch. A label matching none of the three does
 * nothing.
 */
package chat;

import android.content.Context;
import android.content.Intent;

import marketplace.buyproduct.BuyProductDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.MetaDataChat;
import vn.fenmelio.velsaren.chat.model.MkProductIsActiveResponse;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat;
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;

public final class ChatInfoNavigator extends Lambda implements Function1 {
	public final ChatFragment fragment;

	public ChatInfoNavigator(ChatFragment chatFragment) {
	super(1);
	this.fragment = chatFragment;
}

	@Override
	public final Object invoke(Object obj) {
		vn.fenmelio.velsaren.chat.model.MkProductIsActiveResponse mkProductIsActiveResponse = (vn.fenmelio.velsaren.chat.model.MkProductIsActiveResponse) obj;
		// Checked before the label, so no label-specific screen opens when this step is returned.
		if (mkProductIsActiveResponse.getNextStepEnum() == NextStepMkService.SearchSupplier) {
			Context requireContext = fragment.requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
			ToastUtils.showToast(requireContext, fragment.getString(R.string.tv_khong_tim_thay_bac_si), 0, true);
			fragment.startActivity(new Intent(fragment.requireContext(), DorviNorActivity.class));
		} else {
			// Set by ChatDataBinder.bindChat; the equals calls after each hash test guard against
			// other strings with the same hash.
			String str = fragment.lastActionLabel;
			int hashCode = str.hashCode();
			// Compiled string switch over "info_buy", "info_package" and "info_doctor"
			if (hashCode != 178260853) {
				if (hashCode != 495301045) {
					if (hashCode == 2040670672 && str.equals("info_doctor")) {
						ResultDoctorSearchActivity.Companion companion = ResultDoctorSearchActivity.intentFactory;
						Context requireContext2 = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
						PackageMedicalServiceChat chat = fragment.medicalServiceChat;
						MetaDataChat metaData = chat != null ? chat.getMetaData() : null;
						// Supplier id falls back to 0 when there is no chat or metadata.
						Intent intent = companion.supplierIntent(requireContext2, metaData != null ? metaData.getSupplierUserMappingId() : 0);
						// The location name and code extras are fixed values, not taken from the
						// chat.
						intent.putExtra("selectedLocationName", "Hồ Chí Minh");
						intent.putExtra("provinceCode", "79");
						fragment.startActivity(intent);
					}
				} else if (str.equals("info_package")) {
					// AutoSelectedSupplier means the package is no longer offered: a toast
					// explains this, and the supplier's result list opens keyed by id_suppliers.
					if (mkProductIsActiveResponse.getNextStepEnum() == NextStepMkService.AutoSelectedSupplier) {
						Context requireContext3 = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
						ToastUtils.showToast(requireContext3, fragment.getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con), 0, true);
						Intent intent = new Intent(fragment.requireContext(), ResultDoctorSearchActivity.class);
						PackageMedicalServiceChat chat2 = fragment.medicalServiceChat;
						MetaDataChat metaData2 = chat2 != null ? chat2.getMetaData() : null;
						intent.putExtra("id_suppliers", metaData2 != null ? metaData2.getSupplierUserMappingId() : 0);
						fragment.startActivity(intent);
					} else {
						ResultDoctorSearchActivity.Companion companion2 = ResultDoctorSearchActivity.intentFactory;
						Context requireContext4 = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
						PackageMedicalServiceChat chat3 = fragment.medicalServiceChat;
						MetaDataChat metaData4 = chat3 != null ? chat3.getMetaData() : null;
						// Supplier and product ids fall back to -1 here, unlike the 0 used for
						// supplier ids in the other branches; the product name may be null.
						fragment.startActivity(companion2.createProductIntent(requireContext4, metaData4 != null ? metaData4.getSupplierUserMappingId() : -1, metaData4 != null ? metaData4.getMkProductId() : -1, metaData4 != null ? metaData4.getMkProductName() : null, false));
					}
				}
			} else if (str.equals("info_buy")) {
				// Same fallback as the package branch: the supplier list replaces the purchase
				// when the next step is AutoSelectedSupplier.
				if (mkProductIsActiveResponse.getNextStepEnum() == NextStepMkService.AutoSelectedSupplier) {
					Context requireContext5 = fragment.requireContext();
					Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
					ToastUtils.showToast(requireContext5, fragment.getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con), 0, true);
					Intent intent2 = new Intent(fragment.requireContext(), ResultDoctorSearchActivity.class);
					PackageMedicalServiceChat chat4 = fragment.medicalServiceChat;
					MetaDataChat metaData3 = chat4 != null ? chat4.getMetaData() : null;
					intent2.putExtra("id_suppliers", metaData3 != null ? metaData3.getSupplierUserMappingId() : 0);
					fragment.startActivity(intent2);
				} else {
					PackageMedicalServiceChat chat5 = fragment.medicalServiceChat;
					MetaDataChat metaData5 = chat5 != null ? chat5.getMetaData() : null;
					// Opens the purchase dialog as a child of the fragment; the product id is -1
					// when metadata is missing.
					BuyProductDialog dialog = BuyProductDialog.dialogFactory.newInstance(metaData5 != null ? metaData5.getMkProductId() : -1, false, "Hồ Chí Minh", "79", "", true);
					dialog.show(fragment.getChildFragmentManager(), null);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
