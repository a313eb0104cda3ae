/*
 * Full-screen, horizontally paging photo viewer with a "current/total" counter. readArguments
 * loads the start position and either a media list or a list of local paths from the arguments.
 * initView then chooses a remote adapter when media is present and a local-path adapter otherwise,
 * with snapping, an initial scroll and a counter updated whenever scrolling settles. The position
 * is kept in currentPosition, which is shared by the scroll listener and the counter text.
 * onViewCreated runs readArguments, then initView, then setEvent.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.adapter2.MediaAdapter;
import binding.PhotoViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Media;

public final class PhotoViewDialog extends BaseDialogFragment {
    public static final PhotoViewFactory factory = new PhotoViewFactory();

    private PhotoViewBinding binding;
    private ArrayList<Media> mediaList;

    private ArrayList<String> localPaths;
    private MediaAdapter adapter;
    /**
     * The initial value is always replaced by readArguments before it is used, with 0 when "pos"
     * is absent.
     */
    private int currentPosition = 1;
    /**
     * Requires readArguments to have run, because both branches read mediaList, localPaths and
     * currentPosition. A non-empty media list takes priority over local paths.
     */
    private final void initView() {
        final RecyclerView rvPhoto = this.getBinding().rvPhoto;
        final TextView tvCount = this.getBinding().tvCount;
        rvPhoto.setHasFixedSize(true);
        this.requireContext();
        // A horizontal, non-reversed layout places one photo after another from left to right.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false);
        rvPhoto.setLayoutManager(layoutManager);
        Collection<Media> currentMedia = this.mediaList;
        final boolean noMedia = currentMedia == null || currentMedia.isEmpty();
        if (!noMedia) {
            final ArrayList<Media> mediaItems = this.mediaList;
            Objects.requireNonNull(mediaItems);
            final Context context = this.requireContext();
            final ArrayList<String> pathList = this.localPaths;
            // The last argument is false in this branch and true in the local-path branch, so
            // MediaAdapter is told which source it is showing.
            this.adapter = new MediaAdapter(mediaItems, context, pathList, false);
            rvPhoto.setAdapter(this.adapter);
            // PagerSnapHelper settles each swipe on a single page, which lets the fully visible
            // position below identify the photo being shown.
            final PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvPhoto);
            // The saved position is applied directly. An index past the end is left to
            // RecyclerView's handling and still appears in the initial counter.
            rvPhoto.scrollToPosition(this.currentPosition);
            rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so the counter updates only once a
                    // swipe has settled, not during the drag.
                    if (newState == 0) {
                        // This returns -1 (NO_POSITION) when no item is fully visible, and the
                        // guard keeps that value out of the counter text.
                        PhotoViewDialog.this.currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (PhotoViewDialog.this.currentPosition >= 0) {
                            final TextView countView = tvCount;
                            final StringBuilder text = new StringBuilder();
                            final PhotoViewDialog owner = PhotoViewDialog.this;
                            final ArrayList<Media> items = owner.mediaList;
                            Objects.requireNonNull(items);
                            final int total = items.size();
                            // The counter is 1-based. For example, settling on index 2 of 5 media
                            // items shows "3/5".
                            text.append(Integer.valueOf(PhotoViewDialog.this.currentPosition + 1)).append('/').append(total);
                            countView.setText(text.toString());
                        }
                    }
                }
            });
            final TextView countView = tvCount;
            final StringBuilder countText = new StringBuilder();
            // The initial counter uses the requested position. With pos 0 and 4 media items it
            // reads "1/4" before any scroll.
            final int shownPosition = this.currentPosition + 1;
            final ArrayList<Media> items = this.mediaList;
            Objects.requireNonNull(items);
            final int total = items.size();
            countText.append(shownPosition).append('/').append(total);
            countView.setText(countText.toString());
        } else {
            ArrayList<String> paths = this.localPaths;
            if (paths != null) {
                // Drops the first local path (the add tile) from a copy before the adapter sees the
                // list, so the arguments keep it for a recreated view. With 4 paths passed, only 3
                // pages exist and the counter reads "n/3".
                this.localPaths = new ArrayList<>(paths.subList(1, paths.size()));
            }

            // Here mediaList is null or empty and is passed as it is; the local paths supply the
            // pages.
            final ArrayList<Media> mediaItems = this.mediaList;
            final Context context = this.requireContext();
            final ArrayList<String> pathList = this.localPaths;
            this.adapter = new MediaAdapter(mediaItems, context, pathList, true);
            rvPhoto.setAdapter(this.adapter);
            final PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rvPhoto);
            // The start position indexes the trimmed path list, so pos 0 opens on what was the
            // second path passed in.
            rvPhoto.scrollToPosition(this.currentPosition);
            rvPhoto.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == 0) {
                        PhotoViewDialog.this.currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (PhotoViewDialog.this.currentPosition >= 0) {
                            final TextView countView = tvCount;
                            final StringBuilder text = new StringBuilder();
                            final PhotoViewDialog owner = PhotoViewDialog.this;
                            final ArrayList<String> ownerPaths = owner.localPaths;
                            Objects.requireNonNull(ownerPaths);
                            // Counts the trimmed local list, so the total matches the pages the
                            // adapter shows.
                            final int sizeLocal = ownerPaths.size();
                            text.append(Integer.valueOf(PhotoViewDialog.this.currentPosition + 1)).append('/').append(sizeLocal);
                            countView.setText(text.toString());
                        }
                    }
                }
            });
            final TextView countView = tvCount;
            final StringBuilder countText = new StringBuilder();
            final int shownPosition = this.currentPosition + 1;
            final ArrayList<String> currentPaths = this.localPaths;
            // If the arguments hold neither media nor local paths, this throws
            // NullPointerException.
            Objects.requireNonNull(currentPaths);
            final int size = currentPaths.size();
            countText.append(shownPosition).append('/').append(size);
            countView.setText(countText.toString());
        }

    }

    /**
     * Reads fresh from the arguments on every view creation, so a recreated view starts again from
     * the original, untrimmed path list.
     */
    private final void readArguments() {
        Integer position;
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            // The key is "pos", with 0 when it is absent. When arguments are missing, position
            // stays null, and the check below throws.
            position = arguments.getInt("pos", 0);
        } else {
            position = null;
        }

        Objects.requireNonNull(position);
        this.currentPosition = position;
        final Bundle localArguments = this.getArguments();
        // Either list may be null; initView decides which one to show.
        this.localPaths = localArguments != null ? localArguments.getStringArrayList("key_local"): null;
        final Bundle mediaArguments = this.getArguments();
        this.mediaList = mediaArguments != null ? mediaArguments.getParcelableArrayList("key"): null;
    }

    /**
     * Needs the binding, so it must run after onCreateView.
     */
    private final void setEvent() {
        this.getBinding().btnBack.setOnClickListener(v -> onBackClick(this, v));
    }

    public static final void onBackClick(PhotoViewDialog fragment, View it) {
        fragment.dismiss();
    }

    /**
     * Throws NullPointerException outside the window between onCreateView and onDestroyView.
     */
    private final PhotoViewBinding getBinding() {
        PhotoViewBinding current = this.binding;
        Objects.requireNonNull(current);
        return current;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_view, container, false);
        int id = R.id.btnBack;
        // id tracks the view under check, so the exception names the first missing view among
        // btnBack, rvPhoto and tvCount.
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.rvPhoto;
            RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPhoto);
            if (rvPhoto != null) {
                id = R.id.tvCount;
                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvCount);
                if (tvCount != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new PhotoViewBinding(root, btnBack, rvPhoto, tvCount);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree. The adapter and lists remain and are rebuilt on the next
        // onViewCreated.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        final Dialog shownDialog = this.getDialog();
        if (shownDialog != null) {
            final Window window = shownDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initView reads the fields set by readArguments, and both initView and
        // setEvent use the binding created in onCreateView.
        this.readArguments();
        this.initView();
        this.setEvent();
    }

    public static final class PhotoViewFactory {
        private PhotoViewFactory() {}

        /**
         * Copies the media into a new ArrayList for the Bundle. A null list throws
         * NullPointerException from the ArrayList constructor.
         */
        public final PhotoViewDialog newInstance(final List<Media> media, int position) {
            final PhotoViewDialog fragment = new PhotoViewDialog();
            final Bundle arguments = new Bundle();
            arguments.putParcelableArrayList("key", new ArrayList<>(media));
            arguments.putInt("pos", position);
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * Stores the given list as it is under "key_local". Its first entry is skipped when the
         * dialog is shown, and position refers to the remaining entries.
         */
        public final PhotoViewDialog newLocalInstance(final ArrayList<String> media, int position) {
            final PhotoViewDialog fragment = new PhotoViewDialog();
            final Bundle arguments = new Bundle();
            arguments.putStringArrayList("key_local", media);
            arguments.putInt("pos", position);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
