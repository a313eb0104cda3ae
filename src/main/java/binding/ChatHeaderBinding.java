/*
 * Binds an already inflated chat header view tree. The public static bind takes the header's root
 * view, looks up its buttons, call icons, title and gap view by ID, and returns a binding with
 * typed references to them. Because bind accepts any existing view, the header can come from a
 * layout inflated elsewhere. A missing child produces a NullPointerException naming its resource.
 * The root itself is cast to ConstraintLayout and stored as rootView, rootLayout and layoutHeader.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class ChatHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    /**
     * btnCancelOrder is typed as a TextView, so only TextView methods are available on it without
     * a further cast.
     */
    @NonNull
    public final TextView btnCancelOrder;

    @NonNull
    public final AppCompatImageButton btnReadAll;

    @NonNull
    public final AppCompatImageButton btnRight;

    @NonNull
    public final ConstraintLayout containerHeader;

    @NonNull
    public final ImageView imvCallAudio;

    @NonNull
    public final ImageView imvCallVideoInChat;

    /**
     * rootLayout is not a separate child: bind passes the root view itself, so rootView,
     * rootLayout and layoutHeader are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /** Same view as rootLayout. */
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewGap;

    /**
     * No argument is checked. rootView and rootLayout are expected to be one object, as bind
     * supplies them.
     */
    public ChatHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton btnBack,
            @NonNull TextView btnCancelOrder, @NonNull AppCompatImageButton btnReadAll,
            @NonNull AppCompatImageButton btnRight, @NonNull ConstraintLayout containerHeader,
            @NonNull ImageView imvCallAudio, @NonNull ImageView imvCallVideoInChat,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTitle, @NonNull View viewGap) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancelOrder = btnCancelOrder;
        this.btnReadAll = btnReadAll;
        this.btnRight = btnRight;
        this.containerHeader = containerHeader;
        this.imvCallAudio = imvCallAudio;
        this.imvCallVideoInChat = imvCallVideoInChat;
        this.rootLayout = rootLayout;
        this.layoutHeader = rootLayout;
        this.tvTitle = tvTitle;
        this.viewGap = viewGap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID in id first. A null result breaks out, and the code after the
        // block resolves id to a resource name for the exception, so only the first absent view in
        // this order is reported.
        missingId: {
            id = R.id.btn_back;
            AppCompatImageButton btnBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnCancelOrder;
            TextView btnCancelOrder = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCancelOrder);
            if (btnCancelOrder == null) {
                break missingId;
            }
            id = R.id.btnReadAll;
            AppCompatImageButton btnReadAll = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btnReadAll);
            if (btnReadAll == null) {
                break missingId;
            }
            id = R.id.btn_right;
            AppCompatImageButton btnRight = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.btn_right);
            if (btnRight == null) {
                break missingId;
            }
            id = R.id.containerHeader;
            ConstraintLayout containerHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerHeader);
            if (containerHeader == null) {
                break missingId;
            }
            id = R.id.imvCallAudio;
            ImageView imvCallAudio = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvCallAudio);
            if (imvCallAudio == null) {
                break missingId;
            }
            id = R.id.imvCallVideoInChat;
            ImageView imvCallVideoInChat = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvCallVideoInChat);
            if (imvCallVideoInChat == null) {
                break missingId;
            }

            // Casting rootView needs no lookup or null check. A root that is not a
            // ConstraintLayout throws ClassCastException here, after the seven lookups above have
            // already succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewGap;
            // viewGap is kept as a plain View, so no cast happens and any view type with this ID
            // is accepted.
            View viewGap = ViewBindings.findChildViewById(rootView, R.id.viewGap);
            if (viewGap == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout again here; it is the same object as
            // rootLayout.
            return new ChatHeaderBinding((ConstraintLayout) rootView, btnBack, btnCancelOrder, btnReadAll, btnRight,
                    containerHeader, imvCallAudio, imvCallVideoInChat, rootLayout, tvTitle, viewGap);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
