/*
 * Lists selectable languages with a flag icon and a check icon for the chosen one. The base
 * selection adapter gets its holders from createViewHolder and its row layout from getItemLayout.
 * Each holder's onResult draws one SelectionItem and attaches a ClickDispatcher that carries the
 * outer adapter and that item. A tap reaches dispatchClick and then selectItem. selectItem clears
 * the selected flag on the first selected entry in the filtered items, sets it on the tapped item
 * and passes the item's name and the item to the listener.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SelectionItem;

import androidx.core.content.ContextCompat;
import listener.OnItemSelectedListener;
import app.click2.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class LanguagePickerAdapter extends BaseSelectionAdapter {
    private final Context context;
    private final OnItemSelectedListener listener;
    /**
     * The three flag drawables are loaded once in the constructor and shared by every row.
     */
    private final Drawable vietnamFlag;
    private final Drawable germanyFlag;
    private final Drawable englandFlag;

    public LanguagePickerAdapter(Context context, List<SelectionItem> listItems, OnItemSelectedListener onItemSelectedListener) {
        super(listItems);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        Intrinsics.checkNotNullParameter(onItemSelectedListener, "onItemSelectedListener");
        this.context = context;
        this.listener = onItemSelectedListener;
        this.vietnamFlag = ContextCompat.getDrawable(context, R.drawable.ic_vietnam);
        this.englandFlag = ContextCompat.getDrawable(context, R.drawable.ic_england);
        this.germanyFlag = ContextCompat.getDrawable(context, R.drawable.ic_germany);
    }

    @Override
    public LanguagePickerViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new LanguagePickerViewHolder(view);
    }

    @Override
    public int getItemLayout(int position, SelectionItem obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Every row uses the same layout whatever its position or item.
        return R.layout.item_picker;
    }

    public final OnItemSelectedListener getListener() {
        return this.listener;
    }

    /**
     * A non-static inner class, so onResult can read the outer adapter's preloaded flag drawables.
     */
    public final class LanguagePickerViewHolder extends RecyclerView.ViewHolder implements Callback<SelectionItem> {
        private final ImageView iconView;
        private final TextView labelView;

        public LanguagePickerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageView)");
            this.iconView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.textView)");
            this.labelView = (TextView) findViewById2;
        }

        private static final void selectItem(LanguagePickerAdapter adapter, SelectionItem data, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(data, "$data");
            // Clear the currently selected entry, if any, then select the clicked one.
            Iterator<SelectionItem> it = adapter.getFilteredItems().iterator();
            // Only the first selected entry is cleared (the loop breaks), which holds as long as
            // at most one entry is selected at a time. Only the filtered items are searched, so a
            // selected entry hidden by the filter keeps its flag.
            SelectionItem item = null;
            while (it.hasNext()) {
                SelectionItem obj = it.next();
                if (obj.getSelected()) {
                    item = obj;
                    break;
                }
            }
            if (item != null) {
                item.setSelected(false);
            }
            // Tapping the already-selected item finds that same item, clears it, then sets it
            // again here, so it ends up selected and the listener still fires.
            data.setSelected(true);
            OnItemSelectedListener listener = adapter.getListener();
            String name = data.getName();
            listener.onItemSelected(name, data);
        }

        @Override
        public void onResult(SelectionItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // 0 is View.VISIBLE and 8 is View.GONE, so the check icon takes no space on unselected
            // rows.
            this.iconView.setVisibility(data.getSelected() ? 0 : 8);
            String code = data.getCode();
            // The Vietnam flag is the default for any code other than "de", "en" or "vi".
            Drawable drawable = LanguagePickerAdapter.this.vietnamFlag;
            // The case labels are the String hash codes of the three codes, for example "de" gives
            // 100*31+101 = 3201; the equals check guards against other strings with the same hash.
            switch (code.hashCode()) {
                case 3201:
                    if (code.equals("de")) {
                        drawable = LanguagePickerAdapter.this.germanyFlag;
                        break;
                    }
                    break;
                case 3241:
                    if (code.equals("en")) {
                        drawable = LanguagePickerAdapter.this.englandFlag;
                        break;
                    }
                    break;
                case 3763:
                    if (code.equals("vi")) {
                        drawable = LanguagePickerAdapter.this.vietnamFlag;
                        break;
                    }
                    break;
            }
            this.labelView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
            // Compound drawable padding is in pixels, so the gap between flag and text varies in
            // physical size with screen density.
            this.labelView.setCompoundDrawablePadding(50);
            this.labelView.setText(data.getName());
            // The click target is rebuilt on each bind so a recycled row reports its current item.
            this.itemView.setOnClickListener(new ClickDispatcher(13, LanguagePickerAdapter.this, data));
        }

        // Public entry point for the item click listener.
        public static void dispatchClick(LanguagePickerAdapter adapter, SelectionItem item, View view) {
            selectItem(adapter, item, view);
        }
    }
}
