/*
 * Binds one of three home-care dialog layouts chosen by kind: 0 shows the payment page, 1 the
 * nurse-received page and any other value the thank-you page. getLayoutId and bindView switch on
 * the same kind, so the inflated layout always matches the binder that fills it. Pages read their
 * text and avatar from the HomeCareDialogMessage given at construction, and setSubmitClickListener
 * lets the host replace the submit button's listener after binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;
import homecare.HomeCareDialogMessage;
import support.ViewSupport;
import app.ui.click.HostedView;
import vn.fenmelio.velsaren.ai.R;

public final class HomeCareDialogPage extends HostedView {
    public final HomeCareDialogMessage message;
    /**
     * Fixed at construction; values other than 0 and 1 all fall to the thank-you branch.
     */
    public final int kind;

    public HomeCareDialogPage(BaseDialogFragment baseDialog, HomeCareDialogMessage message, int kind) {
        super(baseDialog);
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void bindView(View view) {
        switch (kind) {
            case 0:
                homecarePayment(view);
                break;
            case 1:
                homecareReceived(view);
                break;
            default:
                homecareThank(view);
                break;
        }
    }

    private void homecareReceived(View view) {
        ViewSupport.checkNotNullParameter(view, "view");
        ImageView img = view.findViewById(R.id.imgAvatar);
        ViewSupport.checkNotNullExpressionValue(img, "view.findViewById<ImageView>(R.id.imgAvatar)");
        ViewSupport.loadImage(img, message.getAvatar(), R.drawable.ic_new_user);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName != null) {
            tvName.setText(message.getNurse());
        }
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        if (tvInfo != null) {
            // A null experience count is shown as 0 years.
            tvInfo.setText("Điều dưỡng - " + ((message.getExperience() == null) ? 0 : message.getExperience()) + " năm kinh nghiệm");
        }
        View btSubmit = view.findViewById(R.id.btn_submit);
        if (btSubmit != null) {
            // The received page's submit goes through the dispatcher with code 1; the thank page
            // uses code 2.
            btSubmit.setOnClickListener(new ClickDispatcher(1, this));
        }
    }

    private void homecarePayment(View view) {
        ViewSupport.checkNotNullParameter(view, "view");
        TextView tvService = view.findViewById(R.id.tvService);
        // The payment binder sets no submit listener; only setSubmitClickListener attaches one for
        // kind 0.
        if (tvService != null) {
            tvService.setText(message.getService());
        }
    }

    private void homecareThank(View view) {
        ViewSupport.checkNotNullParameter(view, "view");
        TextView tvService = view.findViewById(R.id.tvService);
        if (tvService != null) {
            tvService.setText(message.getService());
        }
        View btSubmit = view.findViewById(R.id.btn_submit);
        if (btSubmit != null) {
            btSubmit.setOnClickListener(new ClickDispatcher(2, this));
        }
    }

    /**
     * Both branches do the same thing: find btn_submit in the bound view and replace its listener,
     * so a call after binding overrides the ClickDispatcher set for kinds other than 0. When
     * getView() returns null, nothing happens.
     */
    public final void setSubmitClickListener(View.OnClickListener listener) {
        switch (kind) {
            case 0:
                View rootView = getView();
                View btSubmit = rootView != null ? rootView.findViewById(R.id.btn_submit) : null;
                if (btSubmit != null) {
                    btSubmit.setOnClickListener(listener);
                }
                break;
            default:
                View parentView = getView();
                View button = parentView != null ? parentView.findViewById(R.id.btn_submit) : null;
                if (button != null) {
                    button.setOnClickListener(listener);
                }
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 0:
                return R.layout.dialog_homecare_payment;
            case 1:
                return R.layout.dialog_homecare_received;
            default:
                return R.layout.dialog_homecare_thank;
        }
    }
}
