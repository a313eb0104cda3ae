/*
 * Acts as a RecyclerView adapter with one extra leading row: position 0 is the camera action and
 * position n shows items[n-1]. Both row types inflate the same item layout, resized to fixed
 * squares. The action row gets a camera icon and an ActionViewHolder. Media rows get a Glide
 * thumbnail and a ClickDispatcher that carries this adapter and the item.
 */
package chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.click2.ClickDispatcher;
import chat.ChatFragment;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.DataItem;
import vn.fenmelio.velsaren.chat.model.Video;

/**
 * The chat's media sheet: its first row opens the camera (after the storage permission check),
 * the others are recent photos and videos, sent to the open conversation when tapped. The sheet is
 * the dialog that ChatFragment (dialogWrapper) holds.
 */
public final class MediaSheetController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ACTION = 0;
    private static final int TYPE_MEDIA = 1;

    public final Context context;
    public final ChatFragment fragment;
    /**
     * Always the same object as fragment, set from the same argument.
     */
    public final ChatFragment dialogWrapper;
    private final List<DataItem> items;

    public MediaSheetController(Context context, ChatFragment fragment, List<DataItem> items) {
        this.context = context;
        this.fragment = fragment;
        this.dialogWrapper = fragment;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ACTION : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        // One row more than items, for the camera action, so an empty list still shows the action:
        // 0 items gives 1 row.
        return items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.milatro_multimedia_option_item, parent, false);
        // A strip of 80dp squares (the item layout fills its parent's width, as a grid cell does).
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ImageView thumbnail = view.findViewById(R.id.imageItem);
        thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (viewType == TYPE_ACTION) {
            ((ImageView) view.findViewById(R.id.imageItem)).setImageResource(android.R.drawable.ic_menu_camera);
            return new ActionViewHolder(this, view);
        }
        // ViewHolder is abstract, so an empty anonymous subclass is enough for media rows, which
        // need no extra fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return;
        }
        // Shifted by one for the action row: position 3 shows items.get(2).
        DataItem item = items.get(position - 1);
        ImageView image = holder.itemView.findViewById(R.id.imageItem);
        // The data path is a local file path, which the prefix turns into a file URI for Glide.
        Glide.with(image).load("file://" + item.getDataPath()).into(image);
        // Case 2 of the click dispatcher sends a video, case 1 a photo.
        holder.itemView.setOnClickListener(new ClickDispatcher(item instanceof Video ? 2 : 1, this, item));
    }
}
