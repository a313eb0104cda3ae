/*
 * One Function1 class serves four fragment callbacks, chosen by the int given at construction. It
 * stores a service mapping, routes a finished marketplace order or a finished instant call to its
 * next screen, or finishes a service update by replaying the user's pending action. Every branch
 * reads or writes ChatFragment fields, mainly serviceAvailability, so its outcome depends on what
 * the fragment has loaded. Exceptions in the order and update branches are logged through
 * fragment.logError rather than propagated. Each branch returns Unit.
 */
package chat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

import java.util.List;

import marketplace.buyproduct.BuyProductDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.attrs.ToastUtils;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.MilatroMappingObj;
import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.model.ReOrderBriveVelObj;
import vn.fenmelio.velsaren.model.brivevel.DoctorSpecialty;
import vn.fenmelio.velsaren.model.brivevel.BriveVelOrderDetail;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;
import vn.fenmelio.milatro.MyMilatro;

public final class ChatOrderStatusHandler extends Lambda implements Function1 {
	/**
	 * 0 = store MilatroMappingObj, 1 = MkOrderDetail, 2 = BriveVelOrderDetail; any other value
	 * expects a Boolean.
	 */
	public final int caseId;
	public final ChatFragment fragment;

	public ChatOrderStatusHandler(ChatFragment chatFragment, int i) {
	super(1);
	this.caseId = i;
	this.fragment = chatFragment;
}

	@Override
	public final Object invoke(Object obj) {
	switch (this.caseId) {
		case 0: {
			// Only assigns the field; no UI is touched in this case.
			fragment.serviceInfo = (MilatroMappingObj) obj;
			return Unit.INSTANCE;
		}
		case 1: {
			MkOrderDetail orderDetail = (MkOrderDetail) obj;
			Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
			try {
				ServiceAvailabilityResponse serviceAvailabilityResponse = fragment.serviceAvailability;
				// Only acts when the chat's next step is DorviNorFinished; a null
				// serviceAvailability compares as null and does nothing.
				if ((serviceAvailabilityResponse != null ? serviceAvailabilityResponse.getNextStepInChatEnum() : null) == NextStepInChatEnum.DorviNorFinished) {
					// The order's next step picks one action; a step not listed below leaves the
					// screen unchanged.
					if (orderDetail.getNextStepEnum() == NextStepMkService.PrepareCreateMKService) {
						// Sends the order's payment input through the fragment's galleryLauncher
						// result launcher.
						fragment.galleryLauncher.launch(InputPaymentData.Companion.mkOrder(orderDetail));
					} else if (orderDetail.getNextStepEnum() == NextStepMkService.AutoSelectedMKProduct) {
						// The toast naming the withdrawn product is skipped when there is no
						// product name, but the purchase dialog still opens.
						if (orderDetail.getMkProductName() != null) {
							Context requireContext = fragment.requireContext();
							Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
							ToastUtils.showToast(requireContext, fragment.getString(R.string.tv_hinh_thuc) + orderDetail.getMkProductName() + fragment.getString(R.string.productname_cua_dich_vu_nay_khong_con), 1, true);
						}
						BuyProductDialog dialog = BuyProductDialog.dialogFactory.newInstance(orderDetail.getMkProductId(), false, "Hồ Chí Minh", "79", "", false);
						dialog.show(fragment.getChildFragmentManager(), null);
					} else if (orderDetail.getNextStepEnum() == NextStepMkService.AutoSelectedSupplier) {
						Context requireContext2 = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
						ToastUtils.showToast(requireContext2, fragment.getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con), 0, true);
						Intent intent = new Intent(fragment.requireContext(), ResultDoctorSearchActivity.class);
						intent.putExtra("id_suppliers", orderDetail.getSupplierUserMappingId());
						fragment.startActivity(intent);
					} else if (orderDetail.getNextStepEnum() == NextStepMkService.SearchSupplier) {
						Context requireContext3 = fragment.requireContext();
						Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
						ToastUtils.showToast(requireContext3, fragment.getString(R.string.tv_khong_tim_thay_bac_si), 0, true);
						fragment.startActivity(new Intent(fragment.requireContext(), AppSearchSuggestionActivity.class));
					}
				}
			} catch (Exception e) {
				fragment.logError("handleFinishedOrCancelled(orderDetail: MkOrderDetail)", e);
			}
			return Unit.INSTANCE;
		}
		case 2: {
			BriveVelOrderDetail orderDetail = (BriveVelOrderDetail) obj;
			Intrinsics.checkNotNullParameter(orderDetail, "orderDetail");
			try {
				ServiceAvailabilityResponse serviceAvailabilityResponse2 = fragment.serviceAvailability;
				// Only a chat whose next step is CallInstantFinished is handled; a null
				// serviceAvailability does nothing.
				if ((serviceAvailabilityResponse2 != null ? serviceAvailabilityResponse2.getNextStepInChatEnum() : null) == NextStepInChatEnum.CallInstantFinished) {
					ServiceAvailabilityResponse serviceAvailabilityResponse3 = fragment.serviceAvailability;
					// A disabled supplier sends the user to search by the order's first specialty;
					// an order with no specialties searches with an empty string.
					if (serviceAvailabilityResponse3 != null && serviceAvailabilityResponse3.isSupplierDisabled()) {
						List<DoctorSpecialty> medicalDomainTypes = orderDetail.getMedicalDomainTypes();
						String medicalDomainName = !medicalDomainTypes.isEmpty() ? medicalDomainTypes.get(0).getMedicalDomainName() : "";
						Context requireContext4 = fragment.requireContext();
						Intent intent2 = new Intent(requireContext4, DorviNorActivity.class);
						intent2.putExtra("case", "open_search_result");
						intent2.putExtra("data_search", medicalDomainName);
						fragment.startActivity(intent2);
					} else {
						ServiceAvailabilityResponse serviceAvailabilityResponse4 = fragment.serviceAvailability;
						// Re-ordering happens only when a current service invoice id exists;
						// otherwise this branch ends silently.
						if ((serviceAvailabilityResponse4 != null ? serviceAvailabilityResponse4.getCurrentMKServiceInvId() : null) != null) {
							ServiceAvailabilityResponse serviceAvailabilityResponse5 = fragment.serviceAvailability;
							String currentMKServiceInvId;
							if (serviceAvailabilityResponse5 == null || (currentMKServiceInvId = serviceAvailabilityResponse5.getCurrentMKServiceInvId()) == null) {
								currentMKServiceInvId = "";
							}
							// Builds a re-order from the order's price and product id plus the
							// invoice id and hands it to cameraLauncher.
							fragment.cameraLauncher.launch(new ReOrderBriveVelObj(orderDetail.getMkProductPriceByMKPropertyCode(), currentMKServiceInvId, 0L, orderDetail.getMkProductId(), "MKOrderCallInstant", "KOL_Instant"));
						}
					}
				}
			} catch (Exception e2) {
				fragment.logError("handleFinishedOrCancelled(orderDetail: BriveVelOrderDetail)", e2);
			}
			return Unit.INSTANCE;
		}
		default: {
			final boolean z = ((Boolean) obj).booleanValue();
			// Set before the null check below, so it holds even when there is no availability
			// snapshot.
			fragment.skipPurchaseCheck = true;
			// Captured before loadServiceAvailability runs, so a call started below uses this
			// earlier snapshot.
			final ServiceAvailabilityResponse serviceAvailabilityResponse5 = fragment.serviceAvailability;
			if (serviceAvailabilityResponse5 != null) {
				try {
					fragment.loadServiceAvailability();
					// A false result only reloads availability; the pending action is dropped.
					if (z) {
						// actionType chooses the pending action: voice call, video call,
						// attachment menu or the extend-service order history.
						if (Intrinsics.areEqual(fragment.actionType, "CALL")) {
							fragment.startCall(true, serviceAvailabilityResponse5);
						} else if (Intrinsics.areEqual(fragment.actionType, "CALL_VIDEO")) {
							fragment.startCall(false, serviceAvailabilityResponse5);
						} else if (Intrinsics.areEqual(fragment.actionType, "attach")) {
							fragment.showAttachmentMenu();
						} else if (Intrinsics.areEqual(fragment.actionType, "extendService")) {
							OrderHistoryActivity.Companion companion = OrderHistoryActivity.Companion;
							Context requireContext5 = fragment.requireContext();
							Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
							fragment.startActivity(companion.clearTopIntent(requireContext5, fragment.selectedPosition, "detail"));
						} else {
							String str = fragment.conversationKey;
							// "hello" resends the stored messageText, "button_send" sends the
							// input box text, and any other key gives an empty string, so nothing
							// is sent.
							String valueOf = Intrinsics.areEqual(str, "hello") ? fragment.messageText : Intrinsics.areEqual(str, "button_send") ? String.valueOf(fragment.messageInput != null ? fragment.messageInput.getText() : null) : "";
							if (valueOf.length() > 0) {
								Message message = new Message(valueOf);
								Conversation conversation = fragment.conversation;
								if (conversation != null) {
									// Sending is skipped without a conversation, but the input is
									// still cleared below.
									conversation.sendMessage(MyMilatro.INSTANCE.getClient(), message, new ChatStatusListener(fragment, 1));
								}
								// After a send, the first-time layout is hidden and the input is
								// emptied and refocused for the next message.
								View view = fragment.firstTimeLayout;
								if (view != null) {
									view.setVisibility(View.GONE);
								}
								TextView textView = fragment.messageInput;
								if (textView != null) {
									textView.setText("");
								}
								View view2 = fragment.messageInput;
								if (view2 != null) {
									view2.requestFocus();
								}
							}
						}
					}
				} catch (Exception e3) {
					fragment.logError("handleUpdateServiceSuccess", e3);
				}
			}
			return Unit.INSTANCE;
		}
	}
}
}
