/*
 * Inflates the activity_detail_promotion_payment screen and gathers its views, including two
 * nested layout bindings, into one binding rooted at a LinearLayout. The inflate factory finds
 * each required child of the root in a fixed order and stops at the first one missing. The header
 * child is handed to ChatHeaderBinding.bind, while the noValidPromo child is checked inline
 * against its own three children to build a ToggleRootBinding. Any miss ends in a
 * NullPointerException naming the resource that was not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.extension.BannerImageView;

public final class PromotionDetailBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialButton btnApplyPromo;

    public final LinearLayout containerBtn;

    public final TextView dateUsePromo;

    /**
     * Built by ChatHeaderBinding.bind from the headerTv child view.
     */
    public final ChatHeaderBinding headerBinding;

    public final BannerImageView imgBannerPromo;

    /**
     * Built inline by inflate from the noValidPromo child, once its call button, content text and
     * title text are all found.
     */
    public final ToggleRootBinding noValidPromoBinding;

    public final WebView promoDescription;

    public final TextView titlePromoName;

    public final NestedScrollView tvMain;

    public final LinearLayout tvNoData;

    public final TextView txtOutOfDate;

    public final VeilLayout veilLayout;

    public PromotionDetailBinding(LinearLayout rootView, MaterialButton btnApplyPromo,
                                  LinearLayout containerBtn, TextView dateUsePromo,
                                  ChatHeaderBinding headerBinding,
                                  BannerImageView imgBannerPromo,
                                  ToggleRootBinding noValidPromoBinding,
                                  WebView promoDescription, TextView titlePromoName,
                                  NestedScrollView tvMain, LinearLayout tvNoData,
                                  TextView txtOutOfDate, VeilLayout veilLayout) {
        this.rootView = rootView;
        this.btnApplyPromo = btnApplyPromo;
        this.containerBtn = containerBtn;
        this.dateUsePromo = dateUsePromo;
        this.headerBinding = headerBinding;
        this.imgBannerPromo = imgBannerPromo;
        this.noValidPromoBinding = noValidPromoBinding;
        this.promoDescription = promoDescription;
        this.titlePromoName = titlePromoName;
        this.tvMain = tvMain;
        this.tvNoData = tvNoData;
        this.txtOutOfDate = txtOutOfDate;
        this.veilLayout = veilLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With null as parent, the root gets no parent layout parameters and is attached nowhere.
     */
    public static PromotionDetailBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_detail_promotion_payment, null, false);
        int id;
        missingId:
        {
            // id is updated before each lookup so that, when a break leaves the block, it names
            // the view that was not found.
            id = R.id.btnApplyPromo;
            MaterialButton btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyPromo == null) {
                break missingId;
            }

            id = R.id.containerBtn;
            LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
            if (containerBtn == null) {
                break missingId;
            }

            id = R.id.dateUsePromo;
            TextView dateUsePromo = ViewBindings.findChildViewById(rootView, id);
            if (dateUsePromo == null) {
                break missingId;
            }

            // Here the header child only has to exist as a View; its inner structure is left to
            // ChatHeaderBinding.bind.
            id = R.id.headerTv;
            View headerTv = ViewBindings.findChildViewById(rootView, id);
            if (headerTv == null) {
                break missingId;
            }
            ChatHeaderBinding headerBinding = ChatHeaderBinding.bind(headerTv);

            id = R.id.imgBannerPromo;
            BannerImageView imgBannerPromo = ViewBindings.findChildViewById(rootView, id);
            if (imgBannerPromo == null) {
                break missingId;
            }

            // noValidPromo is found as a plain View and then validated in place rather than
            // through a separate bind call.
            id = R.id.noValidPromo;
            View noValidPromo = ViewBindings.findChildViewById(rootView, id);
            if (noValidPromo == null) {
                break missingId;
            }

            // The nested layout's views are looked up inside noValidPromo and reported against it
            ToggleRootBinding noValidPromoBinding = null;
            // innerId keeps the last nested id tried, so the error names the first of
            // btnCallHotline, txtContent and txtTitle that is missing.
            int innerId;
            missingInnerId:
            {
                innerId = R.id.btnCallHotline;
                MaterialButton btnCallHotline = ViewBindings.findChildViewById(noValidPromo, innerId);
                if (btnCallHotline == null) {
                    break missingInnerId;
                }

                innerId = R.id.txtContent;
                TextView txtContent = ViewBindings.findChildViewById(noValidPromo, innerId);
                if (txtContent == null) {
                    break missingInnerId;
                }

                innerId = R.id.txtTitle;
                TextView txtTitle = ViewBindings.findChildViewById(noValidPromo, innerId);
                if (txtTitle == null) {
                    break missingInnerId;
                }

                // noValidPromo is cast to LinearLayout, so the nested layout's top element must be
                // one or a ClassCastException follows.
                noValidPromoBinding = new ToggleRootBinding((LinearLayout) noValidPromo, btnCallHotline,
                        txtContent, txtTitle);
            }
            // The binding stays null only after a break from the inner block, since it is assigned
            // as that block's last step; the throw here stops the outer lookups from running at
            // all.
            if (noValidPromoBinding == null) {
                String missingInnerId = noValidPromo.getResources().getResourceName(innerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingInnerId));
            }

            // Lookups resume on rootView; the WebView is found and stored but nothing is loaded
            // into it here.
            id = R.id.promoDescription;
            WebView promoDescription = ViewBindings.findChildViewById(rootView, id);
            if (promoDescription == null) {
                break missingId;
            }

            id = R.id.titlePromoName;
            TextView titlePromoName = ViewBindings.findChildViewById(rootView, id);
            if (titlePromoName == null) {
                break missingId;
            }

            id = R.id.tvMain;
            NestedScrollView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            LinearLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.txtOutOfDate;
            TextView txtOutOfDate = ViewBindings.findChildViewById(rootView, id);
            if (txtOutOfDate == null) {
                break missingId;
            }

            id = R.id.veilLayout;
            VeilLayout veilLayout = ViewBindings.findChildViewById(rootView, id);
            if (veilLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups under rootView and the three under noValidPromo
            // succeed; the root is cast to LinearLayout.
            return new PromotionDetailBinding((LinearLayout) rootView, btnApplyPromo, containerBtn,
                    dateUsePromo, headerBinding, imgBannerPromo, noValidPromoBinding, promoDescription,
                    titlePromoName, tvMain, tvNoData, txtOutOfDate, veilLayout);
        }
        // Any outer break lands here with id holding the failed lookup, for example R.id.tvMain if
        // the scroll view is absent, and getResourceName turns it into a full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
