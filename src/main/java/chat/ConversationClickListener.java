/*
 * Routes clicks on a ConversationActivity by a case number fixed at construction. Case 0 goes
 * back. Cases 1 and 2 tell the activity's chat fragment to set a voice-call or video-call action
 * type. Any other value opens either a contact dialog or the doctor search screen. The listener
 * keeps only the activity and the case, so each click reads the activity's fields as they are at
 * that moment, not as they were when the listener was built.
 */
package chat;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.b1_2;

import app.dialog3.DoctorContactDialog;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own branches and every other value
     * falls into the default branch.
     */
    public final int caseId;
    public final ConversationActivity activity;

    public ConversationClickListener(ConversationActivity conversationActivity, int i) {
        this.caseId = i;
        this.activity = conversationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ConversationActivity conversationActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ConversationActivity.defaultZero;
                Intrinsics.checkNotNullParameter(conversationActivity, "this$0");
                conversationActivity.onBackPressed();
                return;
            case 1:
                int i3 = ConversationActivity.defaultZero;
                Intrinsics.checkNotNullParameter(conversationActivity, "this$0");
                ChatFragment chatFragment = conversationActivity.chatFragment;
                // With no chat fragment on the activity, the call button click does nothing.
                if (chatFragment != null) {
                    chatFragment.setActionType("CALL");
                    return;
                }
                return;
            case 2:
                int i4 = ConversationActivity.defaultZero;
                Intrinsics.checkNotNullParameter(conversationActivity, "this$0");
                ChatFragment chatFragment2 = conversationActivity.chatFragment;
                if (chatFragment2 != null) {
                    chatFragment2.setActionType("CALL_VIDEO");
                    return;
                }
                return;
            default:
                int i5 = ConversationActivity.defaultZero;
                Intrinsics.checkNotNullParameter(conversationActivity, "this$0");
                // The default branch acts only while the activity's isChat flag is set; otherwise
                // the click is ignored.
                if (conversationActivity.isChat) {
                    ChatFragment chatFragment3 = conversationActivity.chatFragment;
                    // z becomes true only when both the fragment and its availability response
                    // exist and the response reports the supplier as disabled. A missing fragment
                    // or response counts as not disabled, so the search screen opens instead.
                    boolean z = false;
                    if (chatFragment3 != null) {
                        ServiceAvailabilityResponse serviceAvailabilityResponse = chatFragment3.serviceAvailability;
                        if (serviceAvailabilityResponse != null && serviceAvailabilityResponse.isSupplierDisabled()) {
                            z = true;
                        }
                    }
                    if (z) {
                        DoctorContactDialog.Factory factory = DoctorContactDialog.FACTORY;
                        ChatFragment chatFragment4 = conversationActivity.chatFragment;
                        ServiceAvailabilityResponse serviceAvailabilityResponse2;
                        String collaboratorAcronymName;
                        // Any null link in the chain (fragment, response or name) leaves the
                        // dialog with an empty name instead of null.
                        if (chatFragment4 == null || (serviceAvailabilityResponse2 = chatFragment4.serviceAvailability) == null
                                || (collaboratorAcronymName = serviceAvailabilityResponse2.getCollaboratorAcronymName()) == null) {
                            collaboratorAcronymName = "";
                        }
                        DoctorContactDialog doctorContactDialog = factory.newInstance(collaboratorAcronymName);
                        doctorContactDialog.setListener(new b1_2(10, conversationActivity));
                        // The dialog is shown through the activity's support fragment manager with
                        // an empty tag.
                        doctorContactDialog.show(conversationActivity.getSupportFragmentManager(), "");
                        return;
                    }
                    // The search screen gets the activity's current province code, supplier id and
                    // selected location name as extras.
                    Intent intent = new Intent(conversationActivity.getBaseContext(), ResultDoctorSearchActivity.class);
                    intent.putExtra("province", conversationActivity.provinceCode);
                    intent.putExtra("id_suppliers", conversationActivity.supplierId);
                    intent.putExtra("selectedLocationName", conversationActivity.selectedLocationName);
                    conversationActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
