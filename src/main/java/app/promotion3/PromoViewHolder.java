/*
 * Renders one PromoMixVoucherByCustomerOwner into a reused list row held in a PromoItemBinding.
 * bind is the entry point: it loads the thumbnail, then branches on the ordinal of the item's
 * ActionEnum to set the action label's text, colour and enablement, the container background, the
 * expiry labels and a greyscale image filter, and finally shows or hides the name and object-name
 * labels. updateSelectionState supplies the selected or unselected styling for the usable states,
 * and getExpiryText formats the effective dates. Because the same views are rebound to different
 * items, the branches set visibility and filters explicitly rather than relying on earlier state.
 */
package app.promotion3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import binding.PromoItemBinding;

import app.event.AppUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import kotlin.text.StringsKt;

import util.ViewExtensions;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ActionEnum;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;

public final class PromoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Generated view binding for the row; its rootView is both the ViewHolder's item view and the
     * source of the Context for strings, colours and drawables.
     */
    private final PromoItemBinding binding;

    /**
     * Passes the binding's root view to RecyclerView.ViewHolder, so the adapter recycles the
     * inflated layout together with this binding.
     */
    public PromoViewHolder(PromoItemBinding promoItemBinding) {
        super(promoItemBinding.rootView);
        this.binding = promoItemBinding;
    }

    /**
     * Resolves expiry date to a human-readable format for UI.
     */
    private final String getExpiryText(PromoMixVoucherByCustomerOwner item) {
        try {
            // Stays empty when either effective date is null, so the method then returns an empty
            // string.
            String expiredTxt = "";
            // nowDate is later set to the start date and date to the end date; if a parse returns
            // null, that calendar keeps the current time.
            Calendar nowDate = Calendar.getInstance();
            Calendar date = Calendar.getInstance();
            Context context = binding.rootView.getContext();

            if (item.getFromEffectiveDate() != null && item.getToEffectiveDate() != null) {
                // Both strings are parsed with the shared AppUtils.dateTimeFormat; text it cannot
                // parse raises ParseException, which is rethrown unchecked below.
                java.text.DateFormat dateTimeFormat = AppUtils.dateTimeFormat;

                Date fromTimeDate = dateTimeFormat.parse(item.getFromEffectiveDate());
                Date toTimeDate = dateTimeFormat.parse(item.getToEffectiveDate());


                if (fromTimeDate != null) {
                    nowDate.setTime(fromTimeDate);
                }

                if (toTimeDate != null) {
                    date.setTime(toTimeDate);
                }

                // E.g. an end date in 2030 yields txt_unlimited_day, while one in 2021 yields
                // txt_expired_day formatted with the end Date.
                if (date.get(Calendar.YEAR) > 2022) {
                    expiredTxt = context.getString(R.string.txt_unlimited_day);
                } else {
                    expiredTxt = context.getString(R.string.txt_expired_day, toTimeDate);
                }
            }
            return expiredTxt;
        } catch (ParseException e) {
            // sneakyThrow lets the checked ParseException escape without wrapping it or declaring
            // it on the method.
            throw sneakyThrow(e);
        }
    }

    /**
     * Selected items get the selected background and a red cancel label; others get the unselected
     * background and an accent-coloured use label.
     */
    private final void updateSelectionState(PromoMixVoucherByCustomerOwner item) {
        Context context = binding.rootView.getContext();

        if (item.isSelected()) {
            binding.container.setBackgroundResource(R.drawable.background_selected_promo);
            binding.txtAction.setTextColor(ContextCompat.getColor(context, R.color.red));
            binding.txtAction.setText(context.getString(R.string.txt_cancel_promo));
        } else {
            binding.container.setBackgroundResource(R.drawable.background_un_selected_promo);
            binding.txtAction.setText(context.getString(R.string.txt_use_promo));
            binding.txtAction.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }
    }

    /**
     * Overwrites the row's views from the item each time it is called, with the ActionEnum ordinal
     * choosing one of four layouts.
     */
    public final void bind(PromoMixVoucherByCustomerOwner item) {
        Context context = binding.rootView.getContext();

        // Loaded before the switch, so the thumbnail is set for every ordinal, including the
        // hidden default case.
        ViewExtensions.loadImageOrPlaceholder(binding.imgPromo, item.getThumbnailMediaURL(), R.drawable.ic_placeholder);

        ActionEnum action = item.getActionEnumCode();
        // Reset to visible on every bind because the default branch hides it and the view may have
        // been hidden for a previous item.
        binding.container.setVisibility(View.VISIBLE);

        // Branches on the position of the action in ActionEnum
        switch (action.ordinal()) {
            // Ordinals 0 and 4 are the usable states: the action is enabled, styled by selection,
            // and the image keeps its colours.
            case 0:
            case 4:
                binding.txtAction.setVisibility(View.VISIBLE);

                String expiredAfterDays = item.getShowExpiredAfterDays();
                // A non-blank days-left text wins over the expiry time; e.g. with both set, only
                // txtExpiredAfterDays is shown.
                if (expiredAfterDays != null && !StringsKt.isBlank(expiredAfterDays)) {
                    binding.txtExpiredAfterDays.setText(item.getShowExpiredAfterDays());

                    binding.txtExpiredAfterDays.setVisibility(View.VISIBLE);
                    binding.txtTimeExpired.setVisibility(View.GONE);
                } else {
                    binding.txtExpiredAfterDays.setVisibility(View.GONE);

                    String timeExpired = item.getTimeExpiredDisplay();
                    if (timeExpired == null || StringsKt.isBlank(timeExpired)) {
                        binding.txtTimeExpired.setVisibility(View.GONE);
                    } else {
                        binding.txtTimeExpired.setVisibility(View.VISIBLE);
                        binding.txtTimeExpired.setText(item.getTimeExpiredDisplay());
                    }
                }

                updateSelectionState(item);
                binding.txtAction.setEnabled(true);

                // Clears a greyscale filter that ordinal 2 or 3 may have left on this reused image
                // view.
                binding.imgPromo.setColorFilter(null);
                break;
            // Ordinal 2 disables the action, labels it expired in grey and desaturates the image.
            case 2:
                binding.txtAction.setVisibility(View.VISIBLE);
                binding.txtExpiredAfterDays.setVisibility(View.GONE);

                binding.txtAction.setText(context.getString(R.string.txt_expired_promo));
                binding.txtAction.setTextColor(ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.grey_90));

                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 maps every pixel to its grey value.
                colorMatrix.setSaturation(0);
                binding.imgPromo.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

                binding.txtAction.setEnabled(false);

                binding.container.setBackgroundResource(R.drawable.background_un_selected_promo);
                binding.txtExpiredAfterDays.setVisibility(View.GONE);

                // The expiry time is shown only when it is non-null and non-blank.
                if (item.getTimeExpiredDisplay() == null || StringsKt.isBlank(item.getTimeExpiredDisplay())) {
                    binding.txtTimeExpired.setVisibility(View.GONE);
                } else {
                    binding.txtTimeExpired.setVisibility(View.VISIBLE);

                    String expiredDisplay = item.getTimeExpiredDisplay();
                    String expiredTxt = StringsKt.isBlank(expiredDisplay) ? getExpiryText(item) : expiredDisplay;
                    binding.txtTimeExpired.setText(expiredTxt);
                }
                break;
            // Ordinal 3 keeps the action enabled but shows the not-required label in bold grey
            // over a desaturated image.
            case 3:
                binding.txtAction.setVisibility(View.VISIBLE);
                binding.txtExpiredAfterDays.setVisibility(View.GONE);
                binding.txtAction.setText(context.getString(R.string.txt_not_required_to_used_promo));
                binding.txtAction.setTextColor(Color.parseColor("#676767"));
                binding.txtAction.setTypeface(null, Typeface.BOLD);

                ColorMatrix colorMatrix2 = new ColorMatrix();
                colorMatrix2.setSaturation(0);
                binding.imgPromo.setColorFilter(new ColorMatrixColorFilter(colorMatrix2));

                binding.txtAction.setEnabled(true);

                binding.container.setBackgroundResource(R.drawable.background_un_selected_promo);
                binding.txtExpiredAfterDays.setVisibility(View.GONE);

                if (item.getTimeExpiredDisplay() == null || StringsKt.isBlank(item.getTimeExpiredDisplay())) {
                    binding.txtTimeExpired.setVisibility(View.GONE);
                } else {
                    binding.txtTimeExpired.setVisibility(View.VISIBLE);

                    String expiredDisplay = item.getTimeExpiredDisplay();
                    String expiredTxt = StringsKt.isBlank(expiredDisplay) ? getExpiryText(item) : expiredDisplay;
                    binding.txtTimeExpired.setText(expiredTxt);
                }
                break;
            // Any other ordinal, such as 1, hides the whole container while the labels below are
            // still bound.
            default:
                binding.container.setVisibility(View.GONE);
                break;
        }

        // Name and object-name labels are set after the switch for every ordinal and hidden when
        // null or blank.
        String promoMixName = item.getPromoMixName();
        if (promoMixName != null && !StringsKt.isBlank(promoMixName)) {
            binding.txtPromoName.setVisibility(View.VISIBLE);
            binding.txtPromoName.setText(item.getPromoMixName());
        } else {
            binding.txtPromoName.setVisibility(View.GONE);
        }

        String objectName = item.getObjectName();
        if (objectName != null && !StringsKt.isBlank(objectName)) {
            binding.txtObjectName.setVisibility(View.VISIBLE);
            binding.txtObjectName.setText(item.getObjectName());
        } else {
            binding.txtObjectName.setVisibility(View.GONE);
        }

    }

    public final PromoItemBinding getBinding() {
        return binding;
    }

    /**
     * Casting to the type parameter T makes the compiler treat any Throwable as unchecked; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
