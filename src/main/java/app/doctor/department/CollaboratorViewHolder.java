/*
 * Fills one collaborator search row and reports taps through a callback. bind sets the avatar,
 * names, medical domains, company, rating, ordered count and online state. It also attaches three
 * CollaboratorClickListener instances whose labels select onParentClick, onCallClick or
 * onChatClick, which invoke the callback with "parent", "call" or "chat" plus the collaborator.
 * One SpannableStringBuilder and a few spans live per holder and are reused on every bind, so the
 * clear-and-append order inside bind matters.
 */
package app.doctor.department;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import binding.CollaboratorItemBinding;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator;
import vn.fenmelio.velsaren.view.market_place.model.ShortMedicalDomainType;
import vn.fenmelio.velsaren.view.market_place.model.stateOnline;

import app.core.AppContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import util.ViewExtensions;

public final class CollaboratorViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion;
    private final CollaboratorItemBinding binding;
    /**
     * Reused for both the rating line and the ordered-count line; bind clears it before building
     * each one.
     */
    private SpannableStringBuilder ratingBuilder;
    /**
     * Built once in the constructor with a gray span over its whole length, then appended after
     * each ordered count.
     */
    private SpannableString buyCountText;
    /**
     * Gray span put on the "(total)" part of each rating text.
     */
    private ForegroundColorSpan ratingColorSpan;
    /**
     * Scratch field for the last styled number: bind assigns it the average rating first, then the
     * ordered count.
     */
    private SpannableString avgRatingText;

    /**
     * The view argument goes unused here and in the two notifiers below; the first callback
     * argument tells the receiver which control was tapped.
     */
    private static final void notifyParent(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        onSelect.invoke("parent", supplier);
    }

    private static final void notifyCall(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        onSelect.invoke("call", supplier);
    }

    private static final void notifyChat(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        onSelect.invoke("chat", supplier);
    }

    /**
     * Reads the count string and gray color from the application once per holder instead of on
     * every bind.
     */
    public CollaboratorViewHolder(CollaboratorItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        this.ratingBuilder = new SpannableStringBuilder();
        VelsaRenApplication.Companion companion = VelsaRenApplication.Companion;
        String string = AppContext.getApplication().getString(R.string.tv_count_buy);
        this.buyCountText = new SpannableString(string);
        int color = ContextCompat.getColor(AppContext.getApplication(), R.color.color_7c7c7c);
        this.ratingColorSpan = new ForegroundColorSpan(color);
        int color2 = ContextCompat.getColor(AppContext.getApplication(), R.color.color_7c7c7c);
        this.buyCountText.setSpan(new ForegroundColorSpan(color2), 0, this.buyCountText.length(), 0);
    }

    /**
     * supplier, its domain type list and its state must be non-null, since bind reads them without
     * checks.
     */
    public final void bind(Function2 onSelect, final ItemSearchCollaborator supplier) {
        CollaboratorItemBinding itemBinding = this.binding;
        RelativeLayout relativeLayout = itemBinding.rlParent;
        CollaboratorClickListener collaboratorClickListener = new CollaboratorClickListener(onSelect, supplier, 0);
        relativeLayout.setOnClickListener(collaboratorClickListener);
        List<String> nameParts = null;
        Drawable drawable = null;
        String names = supplier.getName();
        if (names != null) {
            // Example: "Dr. A B" splits into "Dr" and " A B", and the trimmed last part "A B" is
            // used; a name with no dot yields a single part, the whole name.
            nameParts = StringsKt.split(names, new String[]{"."}, false, 0);
        }
        if (nameParts != null) {
            RoundedImageView imgAvatar = itemBinding.imgAvatar;
            String url = supplier.getAvatar();
            // the avatar fallback text is the last dot-separated part of the name
            ViewExtensions.loadAvatarWithText(imgAvatar, url, StringsKt.trim((String) nameParts.get(nameParts.size() - 1)).toString(), 60, R.color.bg_878b94, 8);
        }
        itemBinding.tvNameDoctor.setText(supplier.getAcronymName());
        Iterable domainTypes = supplier.getShortMedicalDomainTypes();
        String name2;
        // Collects each domain type's name; collectionSizeOrDefault sizes the list to the source
        // size, or 10 when the source is not a Collection.
        Collection domainNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(domainTypes, 10));
        Iterator iterator2 = domainTypes.iterator();
        while (iterator2.hasNext()) {
            ShortMedicalDomainType it = (ShortMedicalDomainType) iterator2.next();
            name2 = it.getMedicalDomainName();
            domainNames.add(name2);
        }
        List supplierShortList = (List) domainNames;
        // A limit of -1 means no limit, so every name is joined with ", ". For example, Cardiology
        // and Pediatrics give "Cardiology, Pediatrics", and an empty list gives an empty label.
        String supplierShortText = CollectionsKt.joinToString(supplierShortList, ", ", "", "", -1, "...", null);
        itemBinding.tvSubNameDoctor.setText(supplierShortText);
        String companyName = supplier.getCompanyName();
        // 1 when the company name is null or empty, which hides the description; 0 shows it with
        // the company name.
        int visibility = (companyName == null || companyName.length() == 0) ? 1 : 0;

        TextView companyTextView = itemBinding.tvDescriptionDoctor;
        if (visibility != 0) {
            companyTextView.setVisibility(View.GONE);
        } else {
            companyTextView.setVisibility(View.VISIBLE);
            String companyName2 = supplier.getCompanyName();
            companyTextView.setText(companyName2);
        }
        // A long company name is cut off with an ellipsis at its end.
        companyTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Labels 1 and 2 send taps on these icons to onCallClick and onChatClick through
        // CollaboratorClickListener.
        CollaboratorClickListener call = new CollaboratorClickListener(onSelect, supplier, 1);
        itemBinding.imvCall.setOnClickListener(call);
        CollaboratorClickListener chat = new CollaboratorClickListener(onSelect, supplier, 2);
        itemBinding.imvChat.setOnClickListener(chat);
        stateOnline state = supplier.getState();
        VelsaRenApplication.Companion companion = VelsaRenApplication.Companion;
        VelsaRenApplication context = AppContext.getApplication();
        String htmlColorCode = state.getBackgroundColor();
        // Uses a fixed green when the state has no background color; a malformed string makes
        // parseColor throw IllegalArgumentException. This color tints the online circle or the
        // time label below.
        int color = Color.parseColor(htmlColorCode != null ? htmlColorCode : "#12cc24");
        double ratingValue = supplier.getAvgRating();
        // Only an average of exactly 0.0 counts as unrated; any other value, however small, shows
        // the rating.
        boolean hasNoRating = ratingValue == 0.0;
        TextView ratingTextView = itemBinding.tvRating;
        if (hasNoRating) {
            LinearLayout ratingLayout = itemBinding.llRating;
            ratingLayout.setVisibility(View.GONE);
            String tvNoRating = AppContext.getApplication().getString(R.string.txt_no_rating_yet);
            ratingTextView.setText(tvNoRating);
            int color3 = ContextCompat.getColor(AppContext.getApplication(), R.color.color_7c7c7c);
            ratingTextView.setTextColor(color3);
        } else {
            itemBinding.llRating.setVisibility(View.VISIBLE);
            this.ratingBuilder.clear();
            // Example: average 4.5 and total 12 give "4.5 (12)", with 4.5 in black and "(12)" in
            // gray.
            SpannableString ratingCountSpannable = new SpannableString("(" + supplier.getTotalRating() + ")");
            ratingCountSpannable.setSpan(this.ratingColorSpan, 0, ratingCountSpannable.length(), 0);
            String avgRating = String.valueOf(supplier.getAvgRating());
            this.avgRatingText = new SpannableString(avgRating);
            // -0x1000000 is 0xFF000000, opaque black in ARGB.
            int color2 = -0x1000000;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color2);
            SpannableString spannableString = this.avgRatingText;
            int length;
            if (spannableString != null) {
                length = spannableString.length();
            } else {
                length = 0;
            }
            spannableString.setSpan(colorSpan, 0, length, 0);
            this.ratingBuilder.append(this.avgRatingText);
            this.ratingBuilder.append(" ");
            this.ratingBuilder.append(ratingCountSpannable);
            ratingTextView.setText(this.ratingBuilder);
        }
        // Cleared again so the rating text built above does not end up in front of the ordered
        // count.
        this.ratingBuilder.clear();
        // Example: 30 orders give "30 " followed by the gray tv_count_buy text, with 30 in black.
        String totalOrdered = String.valueOf(supplier.getTotalOrdered());
        this.avgRatingText = new SpannableString(totalOrdered);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(-0x1000000);
        int length2;
        if (this.avgRatingText != null) {
            length2 = this.avgRatingText.length();
        } else {
            length2 = 0;
        }
        this.avgRatingText.setSpan(colorSpan2, 0, length2, 0);
        this.ratingBuilder.append(this.avgRatingText);
        this.ratingBuilder.append(" ");
        this.ratingBuilder.append(this.buyCountText);
        TextView totalOrderedText = itemBinding.tvTotalbought;
        totalOrderedText.setText(this.ratingBuilder);
        // A null code leaves both online indicators as they were.
        String code = state.getCode();
        if (code != null) {
            LinearLayout layoutOnline = itemBinding.llTextOnline;
            ImageView imgCircle = itemBinding.imvCircleOnline;
            // This is a string switch: the hash selects a case and equals confirms it. A code with
            // no matching case returns with the online views unchanged.
            switch (code.hashCode()) {
                case -1928355213: {
                    if (!code.equals("Online")) {
                        return;
                    }
                    // 0 is VISIBLE and 8 is GONE, so the circle shows and the time label hides.
                    imgCircle.setVisibility(0);
                    layoutOnline.setVisibility(8);
                    // mutate gives this drawable its own state, so the color filter does not tint
                    // other views using the same resource. SRC_IN keeps the circle's shape and
                    // paints it in the state color; a null drawable clears the background.
                    Drawable circle = ContextCompat.getDrawable(context, R.drawable.bg_circle_green);
                    if (circle != null) {
                        drawable = circle.mutate();
                    }
                    if (drawable != null) {
                        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                    }
                    imgCircle.setBackgroundDrawable(drawable);
                    return;
                }
                case 67081517:
                    if (!code.equals("Empty")) {
                        return;
                    }
                    // Empty hides both the circle and the time label.
                    imgCircle.setVisibility(View.GONE);
                    layoutOnline.setVisibility(View.GONE);
                    return;
                case 74290002:
                    if (!code.equals("NHour")) {
                        return;
                    }
                    break;
                case 1229807793:
                    if (!code.equals("NMinutes")) {
                        return;
                    }
                    break;
                default:
                    return;
            }
            // "NHour" and "NMinutes" show the state text in a tinted bordered label
            imgCircle.setVisibility(8);
            layoutOnline.setVisibility(0);
            // Same mutate-and-tint as the circle, applied to the bordered background instead.
            Drawable border = ContextCompat.getDrawable(context, R.drawable.bg_blue_border_layout);
            if (border != null) {
                drawable = border.mutate();
            }
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            layoutOnline.setBackgroundDrawable(drawable);
            // There is no fallback here, so getTextColor must hold a parsable color for these two
            // codes.
            int parsed = Color.parseColor(state.getTextColor());
            TextView timeOnlineText = itemBinding.tvTimeOnline;
            timeOnlineText.setTextColor(parsed);
            // The label shows the state's display text unchanged.
            String display = state.getStateDisplay();
            timeOnlineText.setText(display);
        }
    }

    /**
     * Entry points called by CollaboratorClickListener; each only forwards to its private
     * notifier.
     */
    public static void onParentClick(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        notifyParent(onSelect, supplier, view);
    }

    public static void onChatClick(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        notifyChat(onSelect, supplier, view);
    }

    public static void onCallClick(Function2 onSelect, ItemSearchCollaborator supplier, View view) {
        notifyCall(onSelect, supplier, view);
    }

    /**
     * Holds no state; the static block creates its only instance.
     */
    public static final class Companion  {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
    }
}
