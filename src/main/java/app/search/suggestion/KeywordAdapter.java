/*
 * Shows search keywords in a RecyclerView list and diffs submitted lists by keyword text. Each row
 * is inflated with a single label and gets a click listener built from this adapter and the row's
 * holder. dispatchItemClick forwards to handleItemClick, which passes the row view to
 * disableBriefly and then reports the row's adapter position to the listener set with
 * setOnItemClickListener. If no listener is set, only the disableBriefly call happens.
 */
package app.search.suggestion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.search.IndexedClickListener;

import binding.LinearLabelBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;

public final class KeywordAdapter extends ListAdapter {
    private Function1 onItemClickListener;

    /**
     * The position is read at click time with getAbsoluteAdapterPosition, not taken from bind, so
     * it stays correct after list updates. It can be RecyclerView.NO_POSITION (-1) while the row
     * is being removed.
     */
    private static final void handleItemClick(KeywordAdapter keywordAdapter, KeywordViewHolder keywordViewHolder, View view) {
        Intrinsics.checkNotNullParameter(keywordAdapter, "this$0");
        Intrinsics.checkNotNullParameter(keywordViewHolder, "$vh");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        Function1 function1 = keywordAdapter.onItemClickListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(keywordViewHolder.getAbsoluteAdapterPosition()));
        }
    }

    public KeywordAdapter() {
        // Keywords are matched by their word for both identity and contents.
        super(SearchKeyword.Companion.getDiffCallback());
    }

    public static void dispatchItemClick(KeywordAdapter keywordAdapter, KeywordViewHolder keywordViewHolder, View view) {
        handleItemClick(keywordAdapter, keywordViewHolder, view);
    }

    public final void setOnItemClickListener(Function1 function1) {
        this.onItemClickListener = function1;
    }

    public void bindItem(KeywordViewHolder keywordViewHolder, int position) {
        Intrinsics.checkNotNullParameter(keywordViewHolder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        keywordViewHolder.bind((SearchKeyword) item);
    }

    @Override
    public KeywordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View inflate = ToastUtils.from(context).inflate(R.layout.item_search_keyword, viewGroup, false);
        int viewId = R.id.tvKeyword;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        // A layout without tvKeyword throws, naming the missing resource.
        if (textView == null) {
            String resourceName = inflate.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        KeywordViewHolder keywordViewHolder = new KeywordViewHolder(new LinearLabelBinding((LinearLayout) inflate, textView));
        // The listener is attached once when the holder is created, not on every bind. It keeps
        // the holder so the position can be read when the click happens.
        inflate.setOnClickListener(new IndexedClickListener(6, this, keywordViewHolder));
        return keywordViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast bridges the untyped base signature to the typed bindItem.
        bindItem((KeywordViewHolder) holder, position);
    }
}
