/*
 * Shows the device's images in a three-column grid and lets the user select up to limit of them.
 * loadPhotos reads every image path from the media store once. The inner adapter draws each path
 * and toggles it on tap, and updateDone keeps the Done label and its enabled state in step with
 * the selection. photos and selected are shared by the activity and the adapter, and a selection
 * is tracked by path in the order tapped.
 */
package vn.fenmelio.velsaren.view.camera.customgallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.glide.GalleryClickListener;
import vn.fenmelio.velsaren.ai.R;

/**
 * Picks up to "limit" photos of the device (newest first); Done returns their file paths as the
 * "filepath" extra, Back returns nothing.
 */
public final class MultiCustomGalleryUI extends AppCompatActivity {
    /**
     * Every path found, newest first; filled once in onCreate before the adapter is set.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Paths in tap order, never more than limit entries.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int limit;
    private TextView tvDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_custom_gallery);
        // A missing "limit" allows one photo.
        limit = getIntent().getIntExtra("limit", 1);
        tvDone = findViewById(R.id.tvDone);
        tvDone.setOnClickListener(new GalleryClickListener(this, 0));
        findViewById(R.id.ivBack).setOnClickListener(new GalleryClickListener(this, 1));
        loadPhotos();
        RecyclerView list = findViewById(R.id.rvGallery);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new PhotoGridAdapter());
        updateDone();
    }

    /** Done: the chosen paths go back to the caller. */
    public static void onPrimaryClick(MultiCustomGalleryUI gallery, View view) {
        // A new list is sent, so later changes to selected do not reach the result.
        gallery.setResult(RESULT_OK, new Intent().putExtra("filepath", new ArrayList<>(gallery.selected)));
        gallery.finish();
    }

    /** Back: nothing is chosen. */
    public static void onSecondaryClick(MultiCustomGalleryUI gallery, View view) {
        gallery.setResult(RESULT_CANCELED);
        gallery.finish();
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Only the path column is read, sorted by DATE_ADDED descending. try-with-resources closes
        // the cursor even when reading throws.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor from query ends the loop at once.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped.
                if (path != null) {
                    photos.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No readable media store (e.g. the permission was refused): the grid stays empty.
        }
    }

    private void updateDone() {
        // Done stays disabled until at least one photo is chosen. The label shows the count
        // against the limit, for example "2/5".
        tvDone.setEnabled(!selected.isEmpty());
        tvDone.setText(selected.size() + "/" + limit);
    }

    /** A selected photo is dimmed; a tap past the limit is ignored. */
    private void toggle(String path) {
        // remove returns true when the path was already selected, so a second tap deselects it.
        if (selected.remove(path)) {
            updateDone();
        } else if (selected.size() < limit) {
            selected.add(path);
            updateDone();
        }
    }

    private final class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is a square a third of the screen width wide, matching the three-column
            // grid.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String path = photos.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(new File(path)).into(image);
            // Selected photos get a translucent black filter (alpha 120 of 255); the rest have the
            // filter cleared.
            image.setColorFilter(selected.contains(path) ? Color.argb(120, 0, 0, 0) : Color.TRANSPARENT);
            image.setOnClickListener(v -> {
                toggle(path);
                // Only this cell is redrawn. Its position is read at tap time in case the list has
                // moved since binding.
                notifyItemChanged(holder.getBindingAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
