/*
 * Builds and runs a settings sheet with cards for language, policy, user guide and account
 * deletion. onCreateView inflates the layout and checks each required child before wrapping the
 * found views in a binding. onViewCreated then fills in the card icons and titles and sets up the
 * header. It also enables or dims the user-guide card, depending on a link taken from the global
 * tag list, and attaches one indexed click listener per card. The binding exists only between
 * onCreateView and onDestroyView, and getBinding must not be called outside that window. The
 * public static methods at the end forward to the private handlers so code outside the class can
 * reach them.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.event.AppGlobals;
import app.event.AppUtils;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.LanguageDialogFragment;

import binding.ChatHeaderBinding;
import binding.MoreSettingBinding;

import config.AppConfigHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import java.util.Iterator;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.activity.MenuPolicyActivity;
import vn.fenmelio.velsaren.view.endgame.DeleteAccountActivity;

public final class MoreSettingBottomSheet extends BaseDialogFragment {
    /**
     * Null until onCreateView succeeds, and null again after onDestroyView.
     */
    private MoreSettingBinding binding;

    /**
     * Throws a NullPointerException when the binding is null, for example after onDestroyView has
     * run.
     */
    private final MoreSettingBinding getBinding() {
        MoreSettingBinding moreSettingBinding = this.binding;
        Intrinsics.checkNotNull(moreSettingBinding);
        return moreSettingBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the sheet's own inflater rather than the one passed in, and does not
        // attach the result to the container.
        View view = getLayoutInflater().inflate(R.layout.more_setting_bottom_sheet, viewGroup, false);
        // id of the view that is reported when a required child is missing
        int missingId = R.id.cardDelete;
        // Each lookup first stores its ID in missingId, so the failure message names the first
        // absent view: if cardPolicy is absent, the message reports cardPolicy's resource name.
        CardView cardDelete = (CardView) ViewBindings.findChildViewById(view, R.id.cardDelete);
        if (cardDelete != null) {
            missingId = R.id.cardLanguage;
            CardView cardLanguage = (CardView) ViewBindings.findChildViewById(view, R.id.cardLanguage);
            if (cardLanguage != null) {
                missingId = R.id.cardPolicy;
                CardView cardPolicy = (CardView) ViewBindings.findChildViewById(view, R.id.cardPolicy);
                if (cardPolicy != null) {
                    missingId = R.id.cardUserGuide;
                    CardView cardUserGuide = (CardView) ViewBindings.findChildViewById(view, R.id.cardUserGuide);
                    if (cardUserGuide != null) {
                        missingId = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            ChatHeaderBinding header = ChatHeaderBinding.bind(headerView);
                            missingId = R.id.imgArrow1;
                            // imgArrow1, imgArrow33 and imvSecurity are only checked for presence
                            // and are not kept in the binding.
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgArrow1) != null) {
                                missingId = R.id.imgArrow33;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgArrow33) != null) {
                                    missingId = R.id.imvSecurity;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imvSecurity) != null) {
                                        missingId = R.id.imvUserGuide;
                                        AppCompatImageView imvUserGuide = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.imvUserGuide);
                                        if (imvUserGuide != null) {
                                            missingId = R.id.tvUserGuide;
                                            TextView tvUserGuide = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserGuide);
                                            if (tvUserGuide != null) {
                                                // The layout root must be a LinearLayout, otherwise
                                                // this cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                this.binding = new MoreSettingBinding(root, cardDelete, cardLanguage,
                                                        cardPolicy, cardUserGuide, header, imvUserGuide, tvUserGuide);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a checked child is missing; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be released while the fragment instance lives
        // on; any later getBinding call throws.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatImageView) getBinding().cardLanguage.findViewById(R.id.img_setting_icon))
                .setImageResource(R.drawable.ic_language);
        ((TextView) getBinding().cardLanguage.findViewById(R.id.tv_setting_title)).setText(getString(R.string.language));
        ((AppCompatImageView) getBinding().cardDelete.findViewById(R.id.img_setting_icon))
                .setImageResource(R.drawable.ic_del_acc);
        ((TextView) getBinding().cardDelete.findViewById(R.id.tv_setting_title)).setText("Xóa tài khoản");
        // Unlike the language card, the delete card's title and this header title are literal
        // strings rather than string resources.
        getBinding().header.tvTitle.setText("Khác");
        // Passing null keeps the current font family and only switches the style to bold.
        getBinding().header.tvTitle.setTypeface(null, Typeface.BOLD);
        // In restricted configurations the guide card is removed from the layout (GONE), so the
        // enable and dim logic below has no visible effect.
        if (AppConfigHolder.getInstance().isRestricted()) {
            getBinding().cardUserGuide.setVisibility(View.GONE);
        }
        String linkUserGuide = null;
        // The guide link is the value of the first tag whose object code is "VelsaRenUserGuide".
        // It stays null when there is no tag list or no match.
        List tagList = AppGlobals.tagList;
        if (tagList != null) {
            ParamsInfo userGuide = null;
            Iterator iterator = tagList.iterator();
            while (iterator.hasNext()) {
                ParamsInfo info = (ParamsInfo) iterator.next();
                if (Intrinsics.areEqual(info.getObjectCode(), "VelsaRenUserGuide")) {
                    userGuide = info;
                    break;
                }
            }
            if (userGuide != null) {
                linkUserGuide = userGuide.getObjectValue();
            }
        }

        // A link of length zero counts as missing, the same as null.
        boolean isLinkEmpty = linkUserGuide == null || linkUserGuide.length() == 0;
        if (!isLinkEmpty) {
            getBinding().cardUserGuide.setEnabled(true);
            getBinding().imvUserGuide.setAlpha(1.0F);
            getBinding().tvUserGuide.setAlpha(1.0F);
        } else {
            // A disabled card does not fire its click listener, and the 0.3 alpha on the icon and
            // text shows that state; the enabled branch resets both to full opacity.
            getBinding().cardUserGuide.setEnabled(false);
            getBinding().imvUserGuide.setAlpha(0.3F);
            getBinding().tvUserGuide.setAlpha(0.3F);
        }

        // The second argument picks which action the shared listener class performs for each view.
        getBinding().header.btnBack.setOnClickListener(new MoreSettingClickListener(this, 0));
        getBinding().cardLanguage.setOnClickListener(new MoreSettingClickListener(this, 1));
        getBinding().cardPolicy.setOnClickListener(new MoreSettingClickListener(this, 2));
        getBinding().cardUserGuide.setOnClickListener(new MoreSettingClickListener(this, 3));
        getBinding().cardDelete.setOnClickListener(new MoreSettingClickListener(this, 4));
        // INVISIBLE rather than GONE keeps the card's space in the layout when no token is
        // present.
        getBinding().cardDelete.setVisibility(AppUtils.hasToken() == true ? View.VISIBLE : View.INVISIBLE);
    }

    private static final void onCloseClick(MoreSettingBottomSheet fragment, View view) {
        fragment.dismiss();
    }

    private static final void onLanguageClick(MoreSettingBottomSheet fragment, View view) {
        DialogFragment languageDialog = new LanguageDialogFragment();
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        // The dialog is shown through the child fragment manager under a fixed tag, so it belongs
        // to this sheet rather than to the activity.
        languageDialog.show(childFragmentManager.beginTransaction(), "LanguageDialogFragment");
    }

    private static final void onPolicyClick(MoreSettingBottomSheet fragment, View view) {
        MenuPolicyActivity.Companion companion = MenuPolicyActivity.Companion;
        Context context = fragment.requireContext();
        // requireContext throws IllegalStateException if the fragment is not attached.
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        companion.start(context);
    }

    private static final void onUserGuideClick(MoreSettingBottomSheet fragment, View view) {
        CheckUserResponse checkUserResponse = AppGlobals.userInfo;
        // Finds the link the same way onViewCreated does; only a null result is replaced by the
        // built-in fallback address, so an empty value is passed on unchanged.
        String linkUserGuide = null;
        List tagList = AppGlobals.tagList;
        if (tagList != null) {
            ParamsInfo userGuide = null;
            Iterator iterator = tagList.iterator();
            while (iterator.hasNext()) {
                ParamsInfo info = (ParamsInfo) iterator.next();
                if (Intrinsics.areEqual(info.getObjectCode(), "VelsaRenUserGuide")) {
                    userGuide = info;
                    break;
                }
            }
            if (userGuide != null) {
                linkUserGuide = userGuide.getObjectValue();
            }
        }
        if (linkUserGuide == null) {
            linkUserGuide = "https://userguide.example";
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(linkUserGuide));
        // Starts the intent only when some installed activity can handle it, so on a device
        // without a matching app nothing happens instead of an ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }

    private static final void onDeleteClick(MoreSettingBottomSheet fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), DeleteAccountActivity.class));
    }

    /**
     * These public wrappers let outside code reach the private handlers; each passes its arguments
     * on unchanged.
     */
    public static void openPolicy(MoreSettingBottomSheet fragment, View view) {
        onPolicyClick(fragment, view);
    }

    public static void openUserGuide(MoreSettingBottomSheet fragment, View view) {
        onUserGuideClick(fragment, view);
    }

    public static void openDeleteAccount(MoreSettingBottomSheet fragment, View view) {
        onDeleteClick(fragment, view);
    }

    public static void showLanguageDialog(MoreSettingBottomSheet fragment, View view) {
        onLanguageClick(fragment, view);
    }

    public static void closeSheet(MoreSettingBottomSheet fragment, View view) {
        onCloseClick(fragment, view);
    }
}
