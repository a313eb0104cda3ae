/*
 * Handles taps on the chat fragment's attachment dialog list, choosing the action by list
 * position. Position 0 starts a storage permission check through the host activity. Position 1
 * either asks for missing permissions or opens the gallery folder picker. Position 2 shows a short
 * toast from a string resource. Positions 0 to 2 then dismiss the fragment's dialog. Position 7
 * hands the dialog view and dialog to the fragment's reveal animation instead of dismissing it.
 * Any other position does nothing.
 */
package chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.PermissionChecker;
import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ChooseGalleryFolderActivity;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.ActivityCompat;

public final class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    public final View dialogView;
    public final ChatFragment fragment;

    public ConversationItemClickListener(ChatFragment fragment, View dialogView) {
        this.fragment = fragment;
        this.dialogView = dialogView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        int defaultValue = ChatFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ConversationActivity conversationActivity = (ConversationActivity) this.fragment.getActivity();
        switch (pos) {
            case 0: {
                ConversationActivity activity = (ConversationActivity) this.fragment.getActivity();
                // A detached fragment returns null here, so the permission check is skipped, but
                // the dialog below is still dismissed.
                if (activity != null) {
                    FragmentActivity fragmentActivity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    activity.checkStoragePermission(fragmentActivity);
                }
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                BaseActivity baseActivity = (ConversationActivity) this.fragment.getActivity();
                if (baseActivity != null) {
                    FragmentActivity fragmentActivity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    try {
                        // Request the missing permissions first on Android 6.0+, otherwise open the gallery picker
                        if (Build.VERSION.SDK_INT >= 23 && PermissionChecker.hasMissingPermissions(fragmentActivity)) {
                            // Request code 0 identifies this permission request when the result
                            // returns to the activity; the picker is not opened in this path.
                            ActivityCompat.requestPermissions(fragmentActivity, PermissionChecker.permissions, 0);
                        } else {
                            // Request code 6 is the code the activity's result handling will
                            // receive when the picker finishes.
                            fragmentActivity.startActivityForResult(new Intent(baseActivity, ChooseGalleryFolderActivity.class), 6);
                        }
                    } catch (Exception e) {
                        baseActivity.telegramLog("processGalleryAction", "ConversationActivity", e);
                    }
                }
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 2: {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.getActivity(),
                        this.fragment.getString(R.string.tv_tinh_nang_tam_thoi_chua_duoc_ho_tro_tren_thiet_bi_cua_ban), 0)
                        .show();
                Dialog dialog = this.fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 7: {
                View view2 = this.dialogView;
                Intrinsics.checkNotNullExpressionValue(view2, "dialogView");
                // Unlike positions 0 to 2, this path does not dismiss the dialog directly; it
                // passes false and the dialog to animateDialogReveal.
                this.fragment.animateDialogReveal(view2, false, this.fragment.dialog);
                return;
            }
        }
    }
}
