/*
 * Fills the cancel-confirmation dialog layout: it paints the root white, sets the confirmation
 * text and routes the close button through a ClickDispatcher carrying code 0 and this view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.ui.dialog.BaseDialogFragment;
import support.ViewSupport;
import app.ui.click.HostedView;
import vn.fenmelio.milatro.R;

public final class ConfirmCancelView extends HostedView {
    public ConfirmCancelView(BaseDialogFragment fragment) {
        super(fragment);
    }

    @Override
    public final void bindView(View view) {
        ViewSupport.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        ViewSupport.checkNotNullExpressionValue(context, "view.context");
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        TextView tvContent = view.findViewById(vn.fenmelio.velsaren.ai.R.id.tvContent);
        // Each view is null-checked, so a layout lacking tvContent or btnClose is bound without
        // error.
        if (tvContent != null) {
            tvContent.setText(view.getContext().getString(vn.fenmelio.velsaren.ai.R.string.confirm_cancel_request));
        }
        View btnClose = view.findViewById(vn.fenmelio.velsaren.ai.R.id.btnClose);
        if (btnClose != null) {
            // HomeCareDialogPage uses the same dispatcher class with codes 1 and 2.
            btnClose.setOnClickListener(new ClickDispatcher(0, this));
        }
    }

    @Override
    public final int getLayoutId() {
        return vn.fenmelio.velsaren.ai.R.layout.dialog_confirm_cancel_appointment;
    }

}
