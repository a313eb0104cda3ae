/*
 * Displays photo file paths in a RecyclerView. An add-photo tile can come first, stored in the
 * same list as the sentinel string "AddNewPhoto". getItemViewType returns a layout resource ID as
 * the view type, and onCreateViewHolder inflates that layout and wires the clicks.
 * onBindViewHolder either loads the path with Glide or sets up the tile. Clicks reach the
 * OnPhotoActionListener set by setListener through the static dispatch methods, carrying the
 * holder's adapter position.
 */
package app.pharmacy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.text.StringUtils;
import app.util.CommonUtils;
import app.melrevex.CategoryClickListener;
import unnamed.LayoutInflaterUtils;
import vn.fenmelio.velsaren.ai.R;

public final class PhotoAdapter2 extends RecyclerView.Adapter {

    /**
     * When false, even an "AddNewPhoto" entry is shown as an ordinary photo row.
     */
    private final boolean showAddPhoto;
    private final boolean prescriptionMode;
    /**
     * List indices equal adapter positions, including the placeholder at index 0 when it is
     * present.
     */
    private final ArrayList<String> photos;
    private OnPhotoActionListener listener;
    private final int addPhotoLayout;
    private final int itemLayout;

    public interface OnPhotoActionListener {
        void onPhotoClick(int position);
        void onDeleteClick(int position);
        void onAddPhotoClick(int position);
    }

    public PhotoAdapter2(boolean showAddPhoto, boolean prescriptionMode) {
        this.showAddPhoto = showAddPhoto;
        this.prescriptionMode = prescriptionMode;
        this.photos = new ArrayList<>();

        // Add "add photo" placeholder at the beginning
        if (showAddPhoto && !photos.contains("AddNewPhoto")) {
            // Putting the sentinel first keeps it ahead of every path that addPhotos appends
            // later.
            photos.add(0, "AddNewPhoto");
        }

        this.addPhotoLayout = R.layout.item_add_photo_prescription;
        this.itemLayout = prescriptionMode ? R.layout.item_photo_prescription_2 : R.layout.item_photo_prescription;
    }

    // Kotlin default parameter equivalent
    public PhotoAdapter2(boolean showAddPhoto, boolean prescriptionMode, int flags, DefaultConstructorMarker marker) {
        // If flags has bit value 1 set, showAddPhoto becomes true, and if bit value 2 is set,
        // prescriptionMode becomes false. For example, flags 3 yields (true, false) whatever
        // arguments were passed.
        this((flags & 1) != 0 ? true : showAddPhoto, (flags & 2) != 0 ? false : prescriptionMode);
    }

    /**
     * Returns the live list, placeholder included; changes made through it are not followed by a
     * refresh.
     */
    public ArrayList<String> getPhotos() {
        return photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed so that a list built without the tile never shows one.
        if (showAddPhoto && CommonUtils.safeEquals(photos.get(position), "AddNewPhoto")) {
            return addPhotoLayout;
        }
        return itemLayout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            ImageView photoView = ((PhotoViewHolder) holder).getPhoto();
            // Each entry is loaded as a local File, and Glide fills the image view asynchronously.
            Glide.with(holder.itemView.getContext())
                    .load(new File(photos.get(position)))
                    .into(photoView);
        } else {
            // Handle the "add photo" placeholder
            holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onAddPhotoClick(holder.getAbsoluteAdapterPosition()); });
            // Any other holder is the add tile, because onCreateViewHolder creates only these two
            // types. The click listener set just above is replaced on every bind and reads the
            // position at click time.
            AddPhotoViewHolder addPhotoViewHolder = (AddPhotoViewHolder) holder;
            // Prescription mode swaps in the orange plus icon and hides the extra text, though it
            // still sets that text to prescription_image. Otherwise the text is shown with the
            // layout's own content.
            if (prescriptionMode) {
                addPhotoViewHolder.getImage().setImageResource(R.drawable.ic_plus_circle_orange);
                addPhotoViewHolder.getExtraText().setVisibility(View.GONE);
                addPhotoViewHolder.getExtraText().setText(holder.itemView.getContext().getString(R.string.prescription_image));
            } else {
                addPhotoViewHolder.getExtraText().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == addPhotoLayout) {
            View view = LayoutInflaterUtils.inflate(parent, R.layout.item_add_photo_prescription, parent, false);
            return new AddPhotoViewHolder(view);
        } else {
            View view = LayoutInflaterUtils.inflate(parent, prescriptionMode ? R.layout.item_photo_prescription_2 : R.layout.item_photo_prescription, parent, false);
            PhotoViewHolder holder = new PhotoViewHolder(view);
            // Delete and row clicks are wired once per created holder, using listener objects
            // given this adapter and the holder, so positions are resolved when clicked rather
            // than when bound.
            view.findViewById(R.id.btnDelete).setOnClickListener(new CategoryClickListener(26,this,holder));
            holder.itemView.setOnClickListener(new SwitchClickListener(this,holder,0));
            return holder;
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final View deleteButton;
        private final ImageView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            this.deleteButton = itemView.findViewById(R.id.btnDelete);
            this.photo = (ImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public final ImageView getPhoto() {
            return photo;
        }
    }

    public final class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView extraText;

        public AddPhotoViewHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.imgAddPhoto);
            this.extraText = (TextView) itemView.findViewById(R.id.extraText);
        }

        public final TextView getExtraText() {
            return extraText;
        }

        public final ImageView getImage() {
            return image;
        }
    }

    /**
     * Each handler reads the listener at click time and does nothing while none is set.
     */
    private static final void handleDeleteClick(PhotoAdapter2 adapter, RecyclerView.ViewHolder holder, View view) {
        OnPhotoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onDeleteClick(holder.getAbsoluteAdapterPosition());
        }
    }

    private static final void handlePhotoClick(PhotoAdapter2 adapter, PhotoViewHolder holder, View view) {
        OnPhotoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onPhotoClick(holder.getAbsoluteAdapterPosition());
        }
    }

    private static final void handleAddPhotoClick(PhotoAdapter2 adapter, PhotoViewHolder holder, View view) {
        OnPhotoActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onAddPhotoClick(holder.getAbsoluteAdapterPosition());
        }
    }

    // Entry points used by the click listener classes
    public static void dispatchPhotoClick(PhotoAdapter2 adapter, PhotoViewHolder holder, View view) {
        handlePhotoClick(adapter, holder, view);
    }

    public static void dispatchAddPhotoClick(PhotoAdapter2 adapter, PhotoViewHolder holder, View view) {
        handleAddPhotoClick(adapter, holder, view);
    }

    public static void dispatchDeleteClick(PhotoAdapter2 adapter, RecyclerView.ViewHolder holder, View view) {
        handleDeleteClick(adapter, holder, view);
    }

    /**
     * Appends non-blank paths in order, duplicates included, after the existing entries, so the
     * placeholder stays first. The full refresh runs even when nothing was added.
     */
    public final void addPhotos(ArrayList<String> paths) {
        if (!paths.isEmpty()) {
            for (String path : paths) {
                if (!StringUtils.isBlank(path)) {
                    photos.add(path);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * position is a list index that counts the placeholder, so with showAddPhoto true the first
     * photo is at 1 and index 0 is the tile itself.
     */
    public final void removePhoto(int position) {
        photos.remove(position);
        notifyDataSetChanged();
    }

    public final void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }


}
