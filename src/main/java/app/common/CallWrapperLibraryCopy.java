// Library code that R8 merged into CallWrapper: a second copy of appcompat (ToolbarActionBar menu-presenter
// callback; CallWrapper implemented app.menu.MenuCallback) and material (BottomSheetBehavior insets listener;
// app.widget.InsetsListener) internals; the served library holds the working copy.
// Kept out of the build (excluded-sources.txt).
package app.common;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.callbacks.PaddingSnapshot;
import app.graphics.InsetValues;
import app.insets.WindowInsetsState;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.view.ViewHelper;
import app.widget.InsetsListener;

/**
 * Two callback roles share one owner field: the menu methods cast it to ToolbarMenuHost and
 * applyInsets casts it to BottomSheetBehavior. Each method works only when owner has the matching
 * type.
 */
final class CallWrapperLibraryCopy {
    /**
     * Forwards the opening to the window callback and always reports the menu as handled.
     */
    @Override
    public final boolean onOpenMenu(MenuModel menu) {
        ((ToolbarMenuHost) this.owner).windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onMenuDismissed(MenuModel menu, boolean allMenusAreClosing) {
        // Guards against reentry, since dismissing the popup can trigger this callback again.
        if (this.busy) {
            return;
        }
        // busy is set before the popup work and cleared after onPanelClosed, so a call that
        // arrives in between returns at once.
        this.busy = true;
        ToolbarMenuHost action = (ToolbarMenuHost) this.owner;
        // A missing menu view or presenter, or a popup that is not showing, only skips the
        // dismissal. The panel is still reported closed.
        ActionMenuView mActionMenuView = action.decor.a.a;
        if (mActionMenuView != null) {
            ActionMenuPresenter actionMenuPresenter = mActionMenuView.t;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.g();
                MenuPopup popupMenu = actionMenuPresenter.u;
                if (popupMenu != null && popupMenu.isShowing()) {
                    popupMenu.popup.dismiss();
                }
            }
        }
        android.view.Window.Callback cb = action.windowCallback;
        // 108 is Window.FEATURE_ACTION_BAR, the same panel id passed to onMenuOpened.
        cb.onPanelClosed(108, menu);
        this.busy = false;
    }


    public CallWrapper(ToolbarMenuHost owner) {
        this.owner = owner;
    }

    /**
     * Pads the view from the saved paddings plus the insets and updates margins, each side gated
     * by one of the behavior's flags.
     */
    @Override
    public final WindowInsetsState applyInsets(View v, WindowInsetsState insets, PaddingSnapshot paddings) {
        InsetValues systemBarsInsets = insets.getInsets(7);
        InsetValues bottomPlusIme =
                insets.getInsets(32);

        BottomSheetBehavior behavior = ((BottomSheetBehavior) owner);
        // The top inset is stored before the padding is worked out.
        behavior.w = systemBarsInsets.top;

        final boolean isRtl = ViewHelper.isRtl(v);
        // A side whose flag is off keeps the view's current padding. The top padding is never
        // changed here.
        int bottomPadding = v.getPaddingBottom();
        int leftPadding = v.getPaddingLeft();
        int rightPadding = v.getPaddingRight();
        if (behavior.o) {
            behavior.v = insets.getBottomInset();
            // The bottom padding is the original padding plus the bottom inset, so applying the
            // insets again does not add them twice.
            bottomPadding = paddings.bottom + behavior.v;
        }
        if (behavior.p) {
            // In RTL layouts the saved end padding goes on the left side, and the saved start
            // padding on the right.
            leftPadding = (isRtl ? paddings.end : paddings.start) + systemBarsInsets.left;
        }
        if (behavior.q) {
            // Example: with start 16, end 8, left inset 0 and right inset 24, LTR gives left 16
            // and right 32, while RTL gives left 8 and right 40.
            rightPadding = (isRtl ? paddings.start : paddings.end) + systemBarsInsets.right;
        }
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        boolean paddingUpdatedByMargin = false;
        // Assumes the view's layout params are MarginLayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) layoutParams;
        // Each margin is set to the matching system bar inset only when its flag is on and the
        // value differs.
        if (behavior.s && marginLayoutParams.leftMargin != systemBarsInsets.left) {
            marginLayoutParams.leftMargin = systemBarsInsets.left;
            paddingUpdatedByMargin = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != systemBarsInsets.right) {
            marginLayoutParams.rightMargin = systemBarsInsets.right;
            paddingUpdatedByMargin = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != systemBarsInsets.top) {
            marginLayoutParams.topMargin = systemBarsInsets.top;
            paddingUpdatedByMargin = true;
        }
        // Layout params are set again only when a margin changed, to avoid an extra layout pass.
        if (paddingUpdatedByMargin) {
            v.setLayoutParams(marginLayoutParams);
        }
        // Padding is set on every call, after the margins. Insets with unchanged values therefore
        // give the same padding each time.
        v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);

        // The second inset value read above is stored only while busy is set.
        if(CallWrapper.this.busy) {
            behavior.m = bottomPlusIme.bottom;
        }

        if (behavior.o || CallWrapper.this.busy) {
            behavior.X();
        }

        // The insets are returned as received; this listener does not consume them.
        return insets;
    }
}
