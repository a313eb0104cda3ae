/*
 * A bottom sheet that shows one marketplace order detail, which reaches it through the fragment
 * arguments under the key "detail". The Factory builds the sheet with those arguments.
 * onCreateView finds every view of the layout and fills the binding field, and onViewCreated then
 * uses that binding to attach click listeners, show the loading state, bind the detail's text and
 * reveal the content. onDestroyView clears the binding, and each method that reads it checks it
 * for null first. Clicks come in through SheetClickListener, whose index leads back to the static
 * handlers at the end of the class, which either dismiss the sheet or open the use guide.
 */
package app.marketplace;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import app.ui.dialog.TrackedBottomSheetFragment;

import app.payment5.ClickDispatcher;

import binding.BottomSheetMarketplaceServiceDetailBinding;

import app.attrs.o_2;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;

public final class MarketplaceServiceDetailSheet extends TrackedBottomSheetFragment {
    /**
     * The single factory instance; the marker argument it is built with is ignored.
     */
    public static final Factory Companion = new Factory(null);

    /** The factory's newInstance, in the form Kotlin callers use. */
    public static MarketplaceServiceDetailSheet newInstance(MkOrderDetail detail) {
        return Companion.newInstance(detail);
    }
    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is null before the view exists
     * and after it is destroyed. For that reason every reader checks it on each use instead of
     * caching it.
     */
    private BottomSheetMarketplaceServiceDetailBinding binding;

    /**
     * Builds sheets with the detail already placed in their arguments, so callers never set the
     * Bundle themselves.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker parameter is ignored; this only delegates to the private constructor so
         * Companion can be created from outside.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws for a null detail. The key "detail" must match the one that onViewCreated and
         * openUseGuide read back with getParcelable, or both will find nothing.
         */
        public final MarketplaceServiceDetailSheet newInstance(MkOrderDetail detail) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            Bundle args = o_2.d(new Pair("detail", detail));
            MarketplaceServiceDetailSheet instance = new MarketplaceServiceDetailSheet();
            instance.setArguments(args);
            return instance;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View it = inflater.inflate(R.layout.bottom_sheet_marketplace_service_detail, container, false);
        // Every view of the layout must exist; the first missing one is reported after the block.
        int missingId;
        missingViews:
        {
            // missingId is set before each lookup, so a break leaves it holding exactly the ID
            // that failed, which the throw below reports.
            missingId = R.id.btnRetry;
            MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(it, R.id.btnRetry);
            if (btnRetry == null) {
                break missingViews;
            }
            missingId = R.id.content_container;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(it, R.id.content_container);
            if (contentContainer == null) {
                break missingViews;
            }
            missingId = R.id.firstGuideline;
            if ((Guideline) ViewBindings.findChildViewById(it, R.id.firstGuideline) == null) {
                break missingViews;
            }
            missingId = R.id.icBack;
            ImageView icBack = (ImageView) ViewBindings.findChildViewById(it, R.id.icBack);
            if (icBack == null) {
                break missingViews;
            }
            missingId = R.id.icDetail;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icDetail) == null) {
                break missingViews;
            }
            missingId = R.id.icDollar;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icDollar) == null) {
                break missingViews;
            }
            missingId = R.id.icDuration;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icDuration) == null) {
                break missingViews;
            }
            missingId = R.id.icGuide;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icGuide) == null) {
                break missingViews;
            }
            missingId = R.id.icLoading;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icLoading) == null) {
                break missingViews;
            }
            missingId = R.id.icStetho;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icStetho) == null) {
                break missingViews;
            }
            missingId = R.id.icTime;
            if ((ImageView) ViewBindings.findChildViewById(it, R.id.icTime) == null) {
                break missingViews;
            }
            missingId = R.id.labelDetail;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelDetail) == null) {
                break missingViews;
            }
            missingId = R.id.labelDuration;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelDuration) == null) {
                break missingViews;
            }
            missingId = R.id.labelGuide;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelGuide) == null) {
                break missingViews;
            }
            missingId = R.id.labelPaymentMethod;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelPaymentMethod) == null) {
                break missingViews;
            }
            missingId = R.id.labelPaymentStatus;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelPaymentStatus) == null) {
                break missingViews;
            }
            missingId = R.id.labelPlace;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelPlace) == null) {
                break missingViews;
            }
            missingId = R.id.labelTime;
            if ((TextView) ViewBindings.findChildViewById(it, R.id.labelTime) == null) {
                break missingViews;
            }
            missingId = R.id.load_container;
            FrameLayout loadContainer = (FrameLayout) ViewBindings.findChildViewById(it, R.id.load_container);
            if (loadContainer == null) {
                break missingViews;
            }
            missingId = R.id.loadingBar;
            LinearLayout loadingBar = (LinearLayout) ViewBindings.findChildViewById(it, R.id.loadingBar);
            if (loadingBar == null) {
                break missingViews;
            }
            missingId = R.id.middleGuideline;
            if ((Guideline) ViewBindings.findChildViewById(it, R.id.middleGuideline) == null) {
                break missingViews;
            }
            missingId = R.id.retry_container;
            LinearLayout retryContainer = (LinearLayout) ViewBindings.findChildViewById(it, R.id.retry_container);
            if (retryContainer == null) {
                break missingViews;
            }
            missingId = R.id.tvDetail;
            TextView tvDetail = (TextView) ViewBindings.findChildViewById(it, R.id.tvDetail);
            if (tvDetail == null) {
                break missingViews;
            }
            missingId = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(it, R.id.tvDuration);
            if (tvDuration == null) {
                break missingViews;
            }
            missingId = R.id.tvGuide;
            TextView tvGuide = (TextView) ViewBindings.findChildViewById(it, R.id.tvGuide);
            if (tvGuide == null) {
                break missingViews;
            }
            missingId = R.id.tvOrderTime;
            TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(it, R.id.tvOrderTime);
            if (tvOrderTime == null) {
                break missingViews;
            }
            missingId = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(it, R.id.tvPaymentMethod);
            if (tvPaymentMethod == null) {
                break missingViews;
            }
            missingId = R.id.tvPaymentStatus;
            TextView tvPaymentStatus = (TextView) ViewBindings.findChildViewById(it, R.id.tvPaymentStatus);
            if (tvPaymentStatus == null) {
                break missingViews;
            }
            missingId = R.id.tvPlace;
            TextView tvPlace = (TextView) ViewBindings.findChildViewById(it, R.id.tvPlace);
            if (tvPlace == null) {
                break missingViews;
            }
            // The root is cast to LinearLayout, so the layout's top element has to be one. The
            // binding receives the root and the thirteen stored child views.
            LinearLayout root = (LinearLayout) it;
            this.binding = new BottomSheetMarketplaceServiceDetailBinding(root, btnRetry, contentContainer, icBack,
                    loadContainer, loadingBar, retryContainer, tvDetail, tvDuration, tvGuide, tvOrderTime,
                    tvPaymentMethod, tvPaymentStatus, tvPlace);
            return root;
        }
        // Reached only through a break. getResourceName turns the integer ID into its resource
        // name so the message names the view; for example, a missing tvPlace is reported by its
        // resource name and not by a bare number.
        String message = "Missing required view with ID: ".concat(it.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BottomSheetMarketplaceServiceDetailBinding binding = this.binding;
        if (binding != null) {
            View icBack = binding.icBack;
            if (icBack != null) {
                icBack.setOnClickListener(new SheetClickListener(this, 0));
            }
        }
        binding = this.binding;
        if (binding != null) {
            // This replaces the close listener set just above, because a view holds one click
            // listener, so icBack ends up with the back handler. Both handlers dismiss the sheet.
            binding.icBack.setOnClickListener(new SheetClickListener(this, 1));
            binding.btnRetry.setOnClickListener(new ClickDispatcher(10));
        }
        // Showing the loader before binding means a missing or null detail leaves the loading view
        // visible.
        showContentState();
        Bundle arguments = getArguments();
        if (arguments != null) {
            MkOrderDetail detail = (MkOrderDetail) arguments.getParcelable("detail");
            if (detail != null) {
                bindDetail(detail);
                // Runs only after the text is set, so the content never appears empty.
                setLoadingState(true);
            }
        }
        binding = this.binding;
        if (binding != null) {
            View tvGuide = binding.tvGuide;
            if (tvGuide != null) {
                tvGuide.setOnClickListener(new SheetClickListener(this, 2));
            }
        }
    }

    /**
     * The handler for SheetClickListener index 0. It throws if the sheet is null and otherwise
     * dismisses it; the view is not used.
     */
    private static final void dismissSheet(MarketplaceServiceDetailSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    /**
     * Puts the sheet into its loading look: content and retry hidden, load container and loading
     * bar visible. INVISIBLE keeps the hidden views' space in the layout, unlike GONE.
     */
    private final void showContentState() {
        BottomSheetMarketplaceServiceDetailBinding binding = this.binding;
        if (binding != null) {
            binding.contentContainer.setVisibility(View.INVISIBLE);
            binding.retryContainer.setVisibility(View.INVISIBLE);
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.loadContainer.setVisibility(View.VISIBLE);
        }
    }

    // true shows the content, false shows the retry state
    private final void setLoadingState(boolean show) {
        BottomSheetMarketplaceServiceDetailBinding binding = this.binding;
        if (binding != null) {
            FrameLayout loadContainer = binding.loadContainer;
            LinearLayout contentContainer = binding.contentContainer;
            // With true, only the content and the load container change. With false, the retry
            // view is shown and the loading bar hidden while the load container stays visible.
            if (show) {
                contentContainer.setVisibility(View.VISIBLE);
                loadContainer.setVisibility(View.INVISIBLE);
            } else {
                contentContainer.setVisibility(View.INVISIBLE);
                binding.retryContainer.setVisibility(View.VISIBLE);
                binding.loadingBar.setVisibility(View.INVISIBLE);
                loadContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The handler for SheetClickListener index 1. It checks the sheet for null and then dismisses
     * it, just as dismissSheet does.
     */
    private static final void dismissSheetFromBack(MarketplaceServiceDetailSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismiss();
    }

    /**
     * Does nothing when the arguments or "detail" are missing, when the guide path is null, or
     * when no app handles the VIEW intent.
     */
    private static final void openUseGuide(MarketplaceServiceDetailSheet sheet, View view) {
        // The detail is read back from the arguments on every click instead of being kept in a
        // field. Its path is parsed with Uri.parse and sent as an ACTION_VIEW intent, so the
        // system picks the app that opens it.
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Bundle arguments = sheet.getArguments();
        if (arguments != null) {
            MkOrderDetail detail = (MkOrderDetail) arguments.getParcelable("detail");
            if (detail != null) {
                String path = detail.getUseGuidePath();
                if (path != null) {
                    Uri uri = Uri.parse(path);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(it.useGuidePath)");
                    try {
                        sheet.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        }
    }

    /**
     * Copies the detail's display strings into six text views: order time, place, duration,
     * payment method, payment status and service detail. It does nothing once the binding has been
     * cleared.
     */
    private final void bindDetail(MkOrderDetail detail) {
        BottomSheetMarketplaceServiceDetailBinding binding = this.binding;
        if (binding != null) {
            if (Intrinsics.areEqual(detail.getMkPropertyCode(), "KOL")) {
                binding.tvOrderTime.setText(detail.getOrderDateDisplay());
            } else {
                binding.tvOrderTime.setText(detail.getOrderDateDisplay());
            }
            binding.tvPlace.setText(detail.getMkPropertyName());
            binding.tvDuration.setText(detail.getDurationDisplay());
            binding.tvPaymentMethod.setText(detail.getPaymentMethodDisplay());
            binding.tvPaymentStatus.setText(detail.getOrderStatusDisplay());
            binding.tvDetail.setText(detail.getServiceStatusDisplay());
        }
    }

    // Click handler that does nothing.
    private static final void noOpClick(View view) {
    }

    public static void onNoOpClicked(View view) {
        noOpClick(view);
    }

    /**
     * These public static bridges are the entry points SheetClickListener calls from the same
     * package to reach the private handlers above.
     */
    public static void onCloseClicked(MarketplaceServiceDetailSheet sheet, View view) {
        dismissSheet(sheet, view);
    }

    public static void onUseGuideClicked(MarketplaceServiceDetailSheet sheet, View view) {
        openUseGuide(sheet, view);
    }

    public static void onBackClicked(MarketplaceServiceDetailSheet sheet, View view) {
        dismissSheetFromBack(sheet, view);
    }
}
