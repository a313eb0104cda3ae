/*
 * Builds its view by hand, looking up each required child and throwing with the resource name of
 * the first one missing. It then sets the warning text as HTML, using the location name stored by
 * setSelection. Call setSelection, and setListener if needed, before the view is created, because
 * onViewCreated reads locationName at that point. The binding exists only between onCreateView and
 * onDestroyView. Both buttons use NoSupportClickDispatcher, which calls back into the public
 * static handlers.
 */
package marketplace.buyproduct;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import binding.NoSupportLocationDialogBinding;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog notifying the user that the selected purchase option is not supported
 * at the chosen location. The message highlights the location name in blue so
 * the notice is visually distinct. The back button only dismisses the dialog;
 * the confirm button dismisses it and notifies the listener.
 */
public final class ProductPriceDialog extends DialogFragment {

    /**
     * Receives the confirmation after the user acknowledges the notice.
     */
    public interface NoSupportListener {
        void onConfirm();
    }

    // ── Fields ────────────────────────────────────────────────────────────────

    private String                   locationName = "";
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private NoSupportLocationDialogBinding binding;
    private NoSupportListener        listener;
    private PropertiesDisplayMarketPlace item;
    private MarketplaceDetail        detail;

    // ── Set the product context before showing ────────────────────────────────

    public void setSelection(
            PropertiesDisplayMarketPlace itemSelected,
            MarketplaceDetail detail,
            String locationName) {
        // There is no null check; a null locationName is joined into the warning as the text
        // "null" by string concatenation.
        this.item         = itemSelected;
        this.detail       = detail;
        this.locationName = locationName;
    }

    // ── Listener injection ────────────────────────────────────────────────────

    public void setListener(NoSupportListener listener) {
        // Null is allowed; the confirm handler then only dismisses.
        this.listener = listener;
    }

    // ── DialogFragment lifecycle ──────────────────────────────────────────────

    @Override
    public android.view.View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            android.os.Bundle savedInstanceState) {

        // Throws NullPointerException when the fragment has no dialog. The window background is
        // set before inflation.
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.drawable.round_corner);

        // Each lookup below runs only after the previous one succeeded, and missingId is advanced
        // before each lookup, so the thrown message names the first absent view. For example, if
        // btn_back is present and btn_confirm is absent, missingId is btn_confirm when the throw
        // is reached.
        View root = inflater.inflate(R.layout.no_support_location_dialog, container, false);
        // Tracks the view that is checked, for the error message when it is missing
        int missingId = R.id.btn_back;
        MaterialButton btnBack = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.btn_confirm;
            MaterialButton btnConfirm = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_confirm);
            if (btnConfirm != null) {
                missingId = R.id.constraintLayout9;
                // These two views are only checked for presence; they are not kept in the binding.
                if (ViewBindings.findChildViewById(root, R.id.constraintLayout9) != null) {
                    missingId = R.id.textView75;
                    if (ViewBindings.findChildViewById(root, R.id.textView75) != null) {
                        missingId = R.id.txt_warning;
                        TextView txtWarning = (TextView) ViewBindings.findChildViewById(root, R.id.txt_warning);
                        if (txtWarning != null) {
                            // The layout root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            binding = new NoSupportLocationDialogBinding(
                                    (ConstraintLayout) root, btnBack, btnConfirm, txtWarning);
                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its name for
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(android.view.View view,
                              android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The location name goes after the base string and a space, wrapped in a font tag. For
        // example, base text "X" and location "Name" give "X <font color='#58ACFA'>Name</font>".
        String colored    = "<font color='#58ACFA'>" + locationName + "</font>";
        String baseText   = getString(R.string.tv_hinh_thuc_cua_san_pham_ban_chon_mua_hien_tai_khong_ho_tro);
        String fullHtml   = baseText + " " + colored;

        // binding is non-null here because onCreateView either set it or threw.
        binding.txtWarning.setText(HtmlCompat.fromHtml(fullHtml, 63));

        // Back closes the dialog without triggering any action
        binding.btnBack
                .setOnClickListener(new NoSupportClickDispatcher(this, 0));

        // Confirm dismisses the notice and notifies the listener
        binding.btnConfirm
                .setOnClickListener(new NoSupportClickDispatcher(this, 1));
    }

    // ── Fix dialog width to 85 % of the screen ────────────────────────────────

    @Override
    public void onStart() {
        super.onStart();
        // The width is 85 percent of the display width. A 1080 px display gives 918 px, and the
        // int cast truncates any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        // requireNonNull throws if the fragment has no dialog at this point.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null)
            window.setLayout(width, -2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed views are no longer referenced; the click
        // handlers do not read it.
        binding = null;
    }

    private static void onBackClick(ProductPriceDialog fragment, View view) {
        // Dismisses through the Dialog object rather than the fragment's dismiss. Nothing happens
        // if there is no dialog.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) dialog.dismiss();
    }

    private static void onConfirmClick(ProductPriceDialog fragment, View view) {
        Dialog dialog = fragment.getDialog();
        // The dialog is dismissed before the listener call, so the callback runs while the dialog
        // is closing.
        if (dialog != null) dialog.dismiss();
        NoSupportListener callback = fragment.listener;
        if (callback != null) callback.onConfirm();
    }

    /**
     * Public forwarders that let NoSupportClickDispatcher reach the private handlers.
     */
    public static void handleBackClick(ProductPriceDialog fragment, View view) {
        onBackClick(fragment, view);
    }

    public static void handleConfirmClick(ProductPriceDialog fragment, View view) {
        onConfirmClick(fragment, view);
    }
}
