/*
 * Shows an alert dialog that cannot be cancelled and asks the user to contact a fixed hotline,
 * with the number highlighted inside the message. The message is built from two string resources
 * placed around the coloured, emphasised number. The OK button and the close icon go through
 * DialogClickListener3 by action code. OK dismisses the dialog and then opens the dialer with the
 * hotline prefilled.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.core.SpanStyles;
import app.event.ActionLogger;
import text.span.RichTextBuilder;

import vn.fenmelio.velsaren.ai.R;

public final class NotReachableDialog extends DialogFragment {

    public final static  Factory Companion = new Factory();

    private final ActionLogger helper = new ActionLogger();

    public static final class Factory {
        private Factory() {
        }

        /**
         * The argument bundle stays empty, and nothing in this class reads arguments.
         */
        public final NotReachableDialog newInstance() {
            Bundle bundle = new Bundle();
            NotReachableDialog dialog = new NotReachableDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    static void onCloseClick(NotReachableDialog dialog, View it) {
        dialog.dismiss();
    }

    static void onCallHotlineClick(NotReachableDialog dialog, View it) {
        dialog.dismiss();

        // This literal is written separately from the number shown in buildHotlineMessage, so the
        // two must be changed together.
        String hotline = "19000000";
        Context context = dialog.requireContext();
        // 👉 build intent gọi điện
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + hotline));
        context.startActivity(callIntent);
    }

    /**
     * Appends the first resource string, then the hotline with colour and emphasis spans, then the
     * second string; the builder itself is returned as the Spannable.
     */
    private final Spannable buildHotlineMessage() {
        int color = ContextCompat.getColor(this.requireContext(), R.color.service_price);
        RichTextBuilder builder = new RichTextBuilder();
        builder.appendText(this.getString(R.string.tv_vui_long_lien_he_hotline));
        builder.appendWithSpans("19000000",SpanStyles.foregroundColor(color),SpanStyles.emphasis());
        builder.appendText(this.getString(R.string.tv_neu_ban_can_ho_Tro_gap));
        return builder;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the alert theme overlay changes the
        // look.
        this.setStyle(0, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_call_not_reachout, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and touches outside cannot close the dialog; only the OK button and the
        // close icon dismiss it.
        this.setCancelable(false);
        TextView tvMessage2 = (TextView)view.findViewById(R.id.tvMessage2);
        tvMessage2.setText(this.buildHotlineMessage());
        View btnOK = view.findViewById(R.id.btnOK);
        // Action 0 calls the hotline and action 1 closes, matching the switch in
        // DialogClickListener3.
        btnOK.setOnClickListener(new DialogClickListener3(this, 0));

        View imvClose = view.findViewById(R.id.imvClose);
        imvClose.setOnClickListener(new DialogClickListener3(this, 1));
    }
}
