/*
 * One listener class serves every row of the sheet. Each row gets an instance with its own index,
 * and onClick forwards the sheet and the clicked view to the matching static method on
 * MoreSettingBottomSheet.
 */
package app.home;

import android.view.View;

/**
 * Click listener of the "more" settings sheet; the index picks the action: 0 close, 1 language,
 * 2 policy, 3 user guide, 4 delete account.
 */
public final class MoreSettingClickListener implements View.OnClickListener {
    private final MoreSettingBottomSheet fragment;
    private final int index;

    public MoreSettingClickListener(MoreSettingBottomSheet fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                MoreSettingBottomSheet.closeSheet(fragment, view);
                break;
            case 1:
                MoreSettingBottomSheet.showLanguageDialog(fragment, view);
                break;
            case 2:
                MoreSettingBottomSheet.openPolicy(fragment, view);
                break;
            case 3:
                MoreSettingBottomSheet.openUserGuide(fragment, view);
                break;
            // Catches 4 and any other index, so an index of 7 would also open account deletion.
            default:
                MoreSettingBottomSheet.openDeleteAccount(fragment, view);
                break;
        }
    }
}
