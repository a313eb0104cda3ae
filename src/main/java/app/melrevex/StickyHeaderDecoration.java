/*
 * Item decoration that paints a floating month header over a list of VaccinationMonthAdapter rows.
 * On every onDrawOver the header's label gets the month title of the first attached child, the
 * header is measured and laid out to that child's width, and it is drawn at an offset so the next
 * row can push it upward. The header view is built once from the layout, and the root view passed
 * in only supplies the context for inflating it.
 */
package app.melrevex;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LabeledPanelBinding;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;

public final class StickyHeaderDecoration
        extends RecyclerView.ItemDecoration {
    private final VaccinationMonthAdapter adapter;
    /**
     * Holds the header binding as a Lazy; every access goes through getValue in getHeaderBinding.
     */
    private final Lazy header$delegate;

    public StickyHeaderDecoration(
            final VaccinationMonthAdapter adapter, final View view) {
        super();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "root");
        this.adapter = adapter;
        this.header$delegate = dk.f_2.i(() -> {


            // Inflated with no parent, so the header is never attached to the list and is only
            // measured, laid out and drawn by hand.
            View inflated = LayoutInflater.from(view.getContext()).inflate(R.layout.view_sticky_header, null, false);
            TextView label = (TextView) ViewBindings.findChildViewById(inflated, R.id.txt_sticky_header);

            // A layout without the label child fails here with NullPointerException naming the
            // missing id.
            if (label == null) {
                String missingId = inflated.getResources().getResourceName(R.id.txt_sticky_header);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            return new LabeledPanelBinding((LinearLayout) inflated, label);

        });

    }

    private final LabeledPanelBinding getHeaderBinding() {
        return (LabeledPanelBinding) this.header$delegate.getValue();
    }

    private final View getHeaderView() {
        final LinearLayout root = this.getHeaderBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(root, "headerBinding.root");
        return (View) root;
    }

    @Override
    public void onDrawOver(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(canvas, recyclerView, state);
        // Only the first two attached children matter: the first supplies the title and width, the
        // second may push the header up.
        final View child = recyclerView.getChildAt(0);
        final View child2 = recyclerView.getChildAt(1);
        final int childPosition = recyclerView.getChildAdapterPosition(child);
        final String monthTitle = this.adapter.monthTitle(childPosition, recyclerView);
        this.getHeaderBinding().labelView.setText(monthTitle);
        this.layoutHeader(child);
        this.drawHeader(canvas, child, child2);
    }

    private final void layoutHeader(final View view) {
        if (view != null) {
            // Width is EXACTLY the first child's width and height UNSPECIFIED, so the header takes
            // its natural height; it is then placed at the top between the child's left and right
            // edges. A null first child skips this and keeps the previous layout.
            this.getHeaderView().measure(View.MeasureSpec.makeMeasureSpec(
                    view.getWidth(),
                    1_073_741_824), View.MeasureSpec.makeMeasureSpec(
                    0,
                    0));
            this.getHeaderView().layout(view.getLeft(), 0, view.getRight(), this.getHeaderView().getMeasuredHeight());
        }
    }

    private final void drawHeader(final Canvas canvas, final View view, final View view2) {
        // Save and restore keep the translation from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();
        final float computeHeaderOffset = this.computeHeaderOffset(view, view2);
        canvas.translate(0.0f, computeHeaderOffset);
        this.getHeaderView().draw(canvas);
        canvas.restore();
    }

    // The next item pushes the header up once it reaches the header's bottom plus a margin
    private final float computeHeaderOffset(final View view, final View view2) {
        int offset;
        if (view2 != null) {
            final Context context = this.getHeaderBinding().rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "headerBinding.root.context");
            // Mask 2 means the dp argument was omitted, so the margin is 8 dp.
            final int margin = dpToPxWithDefault(this, context, 0, 2, null);
            final int headerBottom = this.getHeaderView().getBottom() + margin;
            final View nextHeader = view2.findViewById(this.getHeaderView().getId());
            // If the next row contains a GONE view with the header's id, that row does not push
            // the header.
            final boolean nextHeaderGone = nextHeader != null && nextHeader.getVisibility() == View.GONE;
            // Example: header bottom 120 px and margin 16 px (8 dp at density 2) make headerBottom
            // 136; a next row at top 100 gives offset -36, so the header is drawn 36 px higher.
            // Otherwise the header follows the first row's top, clamped to 0 so it never rises
            // above the list.
            offset = !nextHeaderGone && (float) view2.getTop() <= headerBottom
                    ? view2.getTop() - headerBottom
                    : Math.max((view != null) ? view.getTop() : 0, 0);
        } else {
            offset = Math.max((view != null) ? view.getTop() : 0, 0);
        }
        return (float) offset;
    }

    private final int dpToPx(final Context context, final int n) {
        final Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; the result is truncated, so 8 dp at density 2.625
        // gives 21 px.
        return (int) TypedValue.applyDimension(
                1,
                (float) n,
                resources.getDisplayMetrics());
    }

    public static int dpToPxWithDefault(StickyHeaderDecoration stickyHeaderDecoration, Context context, int n, int n2, Object o) {

        return stickyHeaderDecoration.dpToPx(context, (((n2 & 2) != 0x0) ? 8 : n));
    }
}
