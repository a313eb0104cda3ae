/*
 * Binds a list of home-care categories to RecyclerView rows, with one position at a time
 * highlighted by a background color and an indicator view. Each holder's click handler reads the
 * holder's current adapter position, stores it as the new selectedPosition, notifies the optional
 * OnItemClickListener and then redraws every row. setSelectedPosition changes the highlight from
 * code without notifying the listener. Each row shows the category name and the first photo with
 * priority 1, with a placeholder drawable as fallback.
 */
package homecare2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import util.CommonUtils;
import androidx.core.content.ContextCompat;
import app.adapter2.Helpers;
import listener.OnItemClickListener;

import vn.fenmelio.velsaren.model.homecare.HomeCareCategory;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.milatro.R;

public final class HomeCareCategoryAdapter extends RecyclerView.Adapter<HomeCareCategoryAdapter.CategoryViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, and getItemCount reads its size.
     */
    private final ArrayList<HomeCareCategory> data;

    /**
     * Starts at 0, so the first row appears selected before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener selectionListener;

    /**
     * Both colors are resolved once in the constructor and reused on every bind.
     */
    private int selectedColor;
    private int normalColor;

    public HomeCareCategoryAdapter(Context context, ArrayList<HomeCareCategory> data) {
        super();
        this.context = context;
        this.data = data;
        this.selectedColor = ContextCompat.getColor(context, R.color.white);
        this.normalColor = ContextCompat.getColor(context, vn.fenmelio.velsaren.ai.R.color.category_bg);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = Helpers.inflateLayout(viewGroup, "parent", vn.fenmelio.velsaren.ai.R.layout.item_homecare_catogory_production, viewGroup, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        // The listener is set once per holder and looks up the position when clicked, so a
        // recycled holder reports the row it shows at that moment.
        holder.itemView.setOnClickListener(clicked -> onItemClicked(holder, this, clicked));
        return holder;
    }

    /** CategoryClickListener case 8. */
    public static void dispatchItemClicked(CategoryViewHolder holder, HomeCareCategoryAdapter adapter, View view) {
        onItemClicked(holder, adapter, view);
    }

    private static final void onItemClicked(CategoryViewHolder holder, HomeCareCategoryAdapter HomeCareCategoryAdapter, View view) {
        View it = view;
        CommonUtils.handleClick(it);

        // Can be -1 (NO_POSITION) while a layout is pending; such a tap is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object obj = HomeCareCategoryAdapter.data.get(position);
        HomeCareCategory category = (HomeCareCategory) obj;
        // Tapping the row that is already selected neither notifies the listener nor redraws.
        if (HomeCareCategoryAdapter.selectedPosition != position) {
            HomeCareCategoryAdapter.selectedPosition = position;
            OnItemClickListener listener = HomeCareCategoryAdapter.selectionListener;
            if (listener != null) {
                listener.onItemClick(position, category);
            }
            // A full redraw is needed so the old selected row loses its highlight and the new one
            // gains it.
            HomeCareCategoryAdapter.notifyDataSetChanged();
        }
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        Object obj = data.get(position);
        HomeCareCategory category = (HomeCareCategory) obj;
        // Example: with selectedPosition 2, row 2 shows the indicator on the white background, and
        // every other row hides it and gets category_bg.
        if (position == selectedPosition) {
            holder.getIndicatorView().setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(selectedColor);
        } else {
            holder.itemView.setBackgroundColor(normalColor);
            holder.getIndicatorView().setVisibility(View.GONE);
        }

        // First photo with priority 1, if any
        List<Photo> urls = category.getUrls();
        Photo firstPhoto = null;
        if (urls != null) {
            for (Photo photo : urls) {
                if (photo.getPriority() == 1) {
                    firstPhoto = photo;
                    break;
                }
            }
        }

        ImageView imageView = holder.getCategoryImage();
        // When no photo has priority 1, or urls is null, a null url is passed and the placeholder
        // drawable is used.
        CommonUtils.loadImage(imageView, firstPhoto != null ? firstPhoto.getUrl() : null, vn.fenmelio.velsaren.ai.R.drawable.ic_placeholder);
        holder.getNameText().setText(category.getCategoryName());
    }

    public final void setSelectedPosition(int position) {
        // -1 and the current position are ignored, and unlike a tap, this change never calls
        // selectionListener.
        if (position == -1 || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public final void setSelectionListener(OnItemClickListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        bindCategory(holder, position);
    }

    /**
     * Looks up the indicator, image and name views once, when the holder is created.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final View indicatorView;
        private final ImageView categoryImage;
        private final TextView nameText;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(vn.fenmelio.velsaren.ai.R.id.indicator);
            categoryImage = (ImageView) itemView.findViewById(vn.fenmelio.velsaren.ai.R.id.imvCategory);
            nameText = (TextView) itemView.findViewById(vn.fenmelio.velsaren.ai.R.id.tvName);
        }

        public final ImageView getCategoryImage() {
            return categoryImage;
        }

        public final View getIndicatorView() {
            return indicatorView;
        }

        public final TextView getNameText() {
            return nameText;
        }
    }
}
