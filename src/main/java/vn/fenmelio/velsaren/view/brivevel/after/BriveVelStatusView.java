/*
 * Shows a status banner for an instant call, made of a colored background, an icon or spinner, an
 * extra image and a title line. The constructor inflates the layout, binds its five child views
 * and reads the styled attributes. After that, setState is the entry point: it stores the status
 * and calls one show method per status. Each show method rewrites the background color, the
 * visibility of iconImg, spinView and extraImg, and the title text and color, falling back to a
 * fixed string resource when the description is blank.
 */
package vn.fenmelio.velsaren.view.brivevel.after;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;

import attrs.Styleables;

import kotlin.jvm.internal.Intrinsics;

import databinding.InstantCallStatusBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.PopupCallInstantStatus;
import vn.fenmelio.velsaren.widget.SpinView;

import kotlin.text.StringsKt;

/// <summary>
/// Hiển thị thông tin trạng thái cuộc gọi
/// </summary>
public final class BriveVelStatusView extends LinearLayout {
    /**
     * Holds the five child views found in the constructor; it is assigned once there, and every
     * show method and setState read it.
     */
    private InstantCallStatusBinding binding;

    private String text;
    private Drawable icon;
    private Integer color;

    /**
     * Last status passed to setState, returned by getCurrentState; null until the first setState
     * call.
     */
    private PopupCallInstantStatus state;

    /**
     * A null context or attrs throws at once from the Kotlin intrinsics checks; the inflater is
     * given attachToRoot false, so the inflated layout is attached by the addView call that
     * follows.
     */
    public BriveVelStatusView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.instant_call_state_view, this, false);
        addView(inflate);
        // id always holds the resource id of the child currently being looked up, so when a lookup
        // returns null the exception below names exactly that child; for example, if extraImg is
        // found but iconImg is not, id is R.id.iconImg when the throw is reached.
        int id = R.id.extraImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.extraImg);
        if (imageView != null) {
            id = R.id.iconImg;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconImg);
            if (imageView5 != null) {
                id = R.id.spinView;
                final SpinView spinView = (SpinView) ViewBindings.findChildViewById(inflate, R.id.spinView);
                if (spinView != null) {
                    id = R.id.txtTitle;
                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtTitle);
                    if (textView != null) {
                        id = R.id.viewBackground;
                        final LinearLayoutCompat viewBackground = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.viewBackground);
                        if (viewBackground != null) {
                            // The inflated root is cast to LinearLayoutCompat, so the layout's
                            // root element must be that type or this line throws
                            // ClassCastException; attributes are read only after binding succeeds.
                            this.binding = new InstantCallStatusBinding((LinearLayoutCompat) inflate, imageView, imageView5, spinView, textView, viewBackground);
                            this.readAttributes(context, attrs);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null; the message appends the full
        // resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    private final void readAttributes(final Context context, final AttributeSet set) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, Styleables.BriveVelStatusView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026tantCallStatusView, 0, 0)");

        // Indices 0, 1 and 2 follow the attribute order of the BriveVelStatusView styleable;
        // the array must be recycled after these reads.
        text = obtainStyledAttributes.getString(2);
        icon = obtainStyledAttributes.getDrawable(1);
        // If the color attribute is absent, the white color from the milatro resources is used
        // instead; text and icon stay null when their attributes are unset.
        color = obtainStyledAttributes.getColor(0, ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.white));
        obtainStyledAttributes.recycle();
    }

    /// <summary>
    /// Đã hủy
    /// </summary>
    private final void showCanceled(String statusDescription) {
        binding.viewBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1c75bc));
        binding.iconImg.setVisibility(VISIBLE);
        binding.iconImg.setImageResource(R.drawable.ic_view_not_found_instant_call);
        binding.spinView.setVisibility(GONE);
        binding.extraImg.setVisibility(GONE);
        binding.txtTitle.setTextColor(ContextCompat.getColor(getContext(), vn.fenmelio.milatro.R.color.white));

        // isBlank is true for an empty or whitespace-only string, so a description such as "   "
        // is replaced by the canceled string before it reaches txtTitle; the other show methods
        // use the same fallback with their own strings.
        if (StringsKt.isBlank(statusDescription)) {
            statusDescription = getContext().getString(R.string.canceled);
            Intrinsics.checkNotNullExpressionValue(statusDescription, "context.getString(R.string.canceled)");
        }
        binding.txtTitle.setText(statusDescription);
    }

    /// <summary>
    /// Đã hoàn thành
    /// </summary>
    private final void showFinished(String statusDescription) {
        binding.viewBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1c75bc));
        binding.iconImg.setVisibility(VISIBLE);
        binding.iconImg.setImageResource(R.drawable.ic_check_circle_outline_white);
        binding.spinView.setVisibility(GONE);
        binding.extraImg.setVisibility(GONE);
        binding.txtTitle.setTextColor(ContextCompat.getColor(getContext(), vn.fenmelio.milatro.R.color.white));

        if (StringsKt.isBlank(statusDescription)) {
            statusDescription = getContext().getString(R.string.completed_instant_call);
            Intrinsics.checkNotNullExpressionValue(statusDescription, "context.getString(R.string.completed_instant_call)");
        }
        binding.txtTitle.setText(statusDescription);
    }

    /// <summary>
    /// Không tìm thấy bác sĩ
    /// </summary>
    private final void showCollaboratorNotFound(String statusDescription) {
        binding.viewBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1c75bc));

        binding.iconImg.setVisibility(VISIBLE);
        binding.iconImg.setImageResource(R.drawable.ic_alert);
        binding.spinView.setVisibility(GONE);
        binding.extraImg.setVisibility(GONE);
        // The white tint set here stays on extraImg after this call; showAssigning makes extraImg
        // visible without changing its color filter, so the tint carries over into that state.
        binding.extraImg.setColorFilter(ContextCompat.getColor(getContext(), vn.fenmelio.milatro.R.color.white));
        binding.txtTitle.setTextColor(ContextCompat.getColor(getContext(), vn.fenmelio.milatro.R.color.white));

        if (StringsKt.isBlank(statusDescription)) {
            statusDescription = getContext().getString(R.string.busy_doctor);
            Intrinsics.checkNotNullExpressionValue(statusDescription, "context.getString(R.string.busy_doctor)");
        }
        binding.txtTitle.setText(statusDescription);
    }

    /// <summary>
    /// Đang tìm kiếm
    /// </summary>
    private final void showAssigning(String statusDescription) {
        // Unlike the other three show methods, this one uses an orange background and draws the
        // title in the blue they use as background.
        binding.viewBackground.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange_100));

        if (StringsKt.isBlank(statusDescription)) {
            statusDescription = getContext().getString(R.string.looking_doctor);
            Intrinsics.checkNotNullExpressionValue(statusDescription, "context.getString(R.string.looking_doctor)");
        }
        binding.txtTitle.setText(statusDescription);
        binding.txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1c75bc));

        binding.extraImg.setVisibility(VISIBLE);
        // spinView is made visible here; the canceled, finished and not-found states hide it
        // again.
        binding.iconImg.setVisibility(GONE);
        binding.spinView.setVisibility(VISIBLE);
        binding.spinView.setImageResource(R.drawable.ic_spin);
        binding.spinView.setAnimationSpeed(0.5f);
    }

    /**
     * Both parameters must be non-null. The state is stored before the switch, so getCurrentState
     * reports CollaboratorAccepted even though that branch draws nothing.
     */
    public final void setState(final PopupCallInstantStatus popupCallInstantStatus, final String value) {
        Intrinsics.checkNotNullParameter(popupCallInstantStatus, "state");
        Intrinsics.checkNotNullParameter(value, "popupCallInstantStatusDisplay");
        state = popupCallInstantStatus;
        // Root is made visible on every call first, so a view hidden by CollaboratorAccepted
        // reappears on the next call with another handled status; the child views keep whatever
        // the previous show method set until a show method runs again.
        binding.root.setVisibility(VISIBLE);
        switch (popupCallInstantStatus) {
            case Canceled:
                // Đã hủy
                showCanceled(value);
                break;
            case Finished:
                // Đã hoàn thành
                showFinished(value);
                break;
            case AssigningCollaborator:
                // Đang tìm kiếm
                showAssigning(value);
                break;
            case CollaboratorAccepted:
                // Hides the whole view until the next state change makes root visible again.
                binding.root.setVisibility(GONE);
                break;
            case CollaboratorNotFound:
                // Không tìm thấy bác sĩ
                showCollaboratorNotFound(value);
                break;
        }
    }

    public final PopupCallInstantStatus getCurrentState() {
        return state;
    }
}
