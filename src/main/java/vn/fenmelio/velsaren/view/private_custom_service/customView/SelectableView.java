/*
 * A horizontal row built in code: a state icon, a two-line text column and an info icon.
 * setViewSelection copies a SelectViewData into these views and into the view's selected state,
 * and taps on the info icon go through onSelectableClick to whatever callback was set last.
 */
package vn.fenmelio.velsaren.view.private_custom_service.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import selection.SelectViewData;
import vn.fenmelio.velsaren.ai.R;

/**
 * A selectable row: a radio mark on the left, a title and a second line (price), and an info icon
 * that reports its taps through setOnIconInfoClick.
 */
public final class SelectableView extends LinearLayout {
    private final ImageView iconLeft;
    private final TextView firstTitle;
    private final TextView secondTitle;
    private final ImageView iconInfo;
    /**
     * Null until it is set, and taps do nothing while it is null.
     */
    private Function0 onIconInfoClick;

    public SelectableView(Context context) {
        // Construction from code goes through the attribute constructor with no attributes.
        this(context, null);
    }

    public SelectableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconLeft = new ImageView(context);
        addView(iconLeft);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        firstTitle = new TextView(context);
        secondTitle = new TextView(context);
        texts.addView(firstTitle);
        texts.addView(secondTitle);
        // A width of zero with weight 1 lets the text column take the leftover width, which pushes
        // the info icon to the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        iconInfo = new ImageView(context);
        iconInfo.setImageResource(android.R.drawable.ic_dialog_info);
        // The callback field is read at tap time, so a later setOnIconInfoClick takes effect
        // without rebinding.
        iconInfo.setOnClickListener(v -> onSelectableClick(this, v));
        addView(iconInfo);
    }

    public final void setOnIconInfoClick(Function0 onIconInfoClick) {
        this.onIconInfoClick = onIconInfoClick;
    }

    public final void setViewSelection(SelectViewData data) {
        firstTitle.setText(data.getFirstTitle());
        secondTitle.setText(data.getSecondTile());
        iconInfo.setVisibility(data.getDisplayIconInfo() ? VISIBLE : GONE);
        iconLeft.setImageResource(data.isSelected() ? R.drawable.ic_radio_checked : R.drawable.ic_uncheck);
        // The selected state is set along with the icon, so state-based backgrounds follow the
        // same value.
        setSelected(data.isSelected());
    }

    public static void onSelectableClick(SelectableView view, View v) {
        if (view.onIconInfoClick != null) {
            view.onIconInfoClick.invoke();
        }
    }
}
