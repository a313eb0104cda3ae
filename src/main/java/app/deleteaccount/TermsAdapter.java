/*
 * Backs the delete-account terms list. load replaces the whole item list and refreshes,
 * onCreateViewHolder inflates a card row and builds its binding by hand, and binding hands each
 * position's item to a TermViewHolder. The adapter keeps its own list, so changes to the caller's
 * list don't show until load is called again.
 */
package app.deleteaccount;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.attrs.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

import binding.TermItemBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.ai.R;

public final class TermsAdapter extends RecyclerView.Adapter {

    private final ArrayList<DeleteTermItem> items = new ArrayList<>();

    public final void load(List<DeleteTermItem> list) {

        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing and then copying keeps the internal list separate from the caller's.
        // notifyDataSetChanged redraws every row because no finer change is known.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TermViewHolder) holder, position);
    }

    @Override
    public TermViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        View view = ToastUtils.from(context).inflate(R.layout.item_del_acc_term, viewGroup, false);
        // id reported if a required child view is missing
        int missingId = vn.fenmelio.milatro.R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.image);
        // missingId is moved forward before each lookup. If the image view is found but the text
        // view is not, the exception names the text id.
        if (imageView != null) {
            missingId = vn.fenmelio.milatro.R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.text);
            if (textView != null) {
                TermItemBinding binding = new TermItemBinding((MaterialCardView) view, imageView, textView);
                return new TermViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void bindItem(TermViewHolder termViewHolder, int position) {
        Intrinsics.checkNotNullParameter(termViewHolder, "holder");
        // position must lie within 0 to getItemCount() - 1. Outside that range the list get throws
        // IndexOutOfBoundsException.
        Object obj = items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        termViewHolder.bind((DeleteTermItem) obj);
    }
}
