/*
 * Shows the photos uploaded for one order request as a horizontal strip. onViewCreated reads the
 * request from the arguments, then setupViewModel gets a fragment-scoped view model, observes its
 * file-upload list on the view lifecycle and asks it to load uploads for the request id. Each
 * emitted list replaces the stored photos, rebuilds the recycler and shows the alert view when the
 * list is empty. Tapping a photo opens a viewer dialog over all of them.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pharmacy2.HistoryOrderRequestViewModel;
import app.ui.click.BaseFragment;
import app.ui.dialog.PhotoViewDialog;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.FileUpload;
import vn.fenmelio.velsaren.model.Media;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;

import app.pharmacy.adapter.PhotoAdapter;
import kotlin.Unit;

public final class PhotoOrderFragment extends BaseFragment {
    /**
     * Shared companion instance; factory.create builds a fragment that carries its request.
     */
    public static final Companion factory = new Companion(null);
    private HistoryOrderRequestViewModel viewModel = null;
    private PhotoAdapter photoAdapter = null;
    private OrderRequest orderRequest = null;
    /**
     * Holds the latest list the view model emitted; each emission replaces the photos already
     * shown.
     */
    private ArrayList<FileUpload> photos = new ArrayList<>();

    public PhotoOrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_order, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // The key matches the one Companion.create writes; with no arguments the request stays
            // null and no load is started.
            this.orderRequest = args.getParcelable("order_request");
        } else {
            this.orderRequest = null;
        }

        this.setupViewModel(view);
    }

    private final void setupViewModel(View view) {
        this.viewModel = (HistoryOrderRequestViewModel) (new ViewModelProvider(this)).get(HistoryOrderRequestViewModel.class);
        final View alertView = view.findViewById(R.id.alertView);
        HistoryOrderRequestViewModel model = this.viewModel;
        if (model != null) {
            LiveData fileUploads = model.getFileUploadsLive();
            if (fileUploads != null) {
                // Observing with the view lifecycle owner means emissions are not delivered after
                // the view is destroyed.
                LifecycleOwner owner = this.getViewLifecycleOwner();
                Function1 onPhotos = new Function1() {
                    public final void bindPhotos(ArrayList it) {
                        // Clearing first keeps only the newest emission: a list of 3 followed by a
                        // list of 2 leaves 2 photos, not 5.
                        PhotoOrderFragment.this.photos.clear();
                        PhotoOrderFragment.this.photos.addAll(it);
                        PhotoOrderFragment.this.setupPhotoRecycler();
                        // Alert view is shown only when the latest list has no photos, i.e. size
                        // 0.
                        PhotoOrderFragment.this.setVisibleOrGone(alertView, PhotoOrderFragment.this.photos.size() == 0);
                    }

                    @Override
                    public Object invoke(Object o) {
                        this.bindPhotos((ArrayList) o);
                        return Unit.INSTANCE;
                    }
                };
                fileUploads.observe(owner, new PhotoObserver(onPhotos));
            }
        }
        // The load is requested after the observer is registered; with no request nothing is
        // loaded, so the alert view keeps its layout visibility.
        OrderRequest request = this.orderRequest;
        if (request != null) {
            HistoryOrderRequestViewModel currentModel = this.viewModel;
            if (currentModel != null) {
                currentModel.loadFileUploads(request.getId());
            }
        }

    }

    /**
     * Rebuilds the photo strip from the current photos list with a fresh adapter on each call,
     * returning early when the fragment has no view.
     */
    private final void setupPhotoRecycler() {
        View view = getView();
        if (view == null) {
            return;
        } else {
            /* Đường dẫn của ảnh */
            ArrayList<String> urls = new ArrayList<>();
            /* Cấu trúc Url+Title của ảnh */
            ArrayList<Media> medias = new ArrayList<>();
            // urls feed the adapter and medias feed the viewer dialog; both are filled in the same
            // order, so an adapter position points at the same photo in medias.
            for (FileUpload f : photos) {
                urls.add(f.getUrl());
                // Only the URL is filled in; the other Media fields are 0 or null.
                medias.add(new Media(0, null, null, f.getUrl(), null));
            }
            RecyclerView rvPhoto = view.findViewById(R.id.rvPhoto);
            rvPhoto.setHasFixedSize(true);
            rvPhoto.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            this.photoAdapter = new PhotoAdapter(urls, true);
            photoAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(int position) {
                    // The dialog is given position + 1, so tapping the first photo (position 0)
                    // passes 1.
                    PhotoViewDialog photoViewer = PhotoViewDialog.factory.newInstance(medias, position + 1);
                    photoViewer.show(getChildFragmentManager(), null);
                }
            });
            rvPhoto.setAdapter(photoAdapter);

        }
    }

    /**
     * Maps the flag to View.VISIBLE (0) or View.GONE (8); GONE also frees the view's layout space.
     */
    private final void setVisibleOrGone(View view, boolean visible) {
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        view.setVisibility(visibility);
    }

    public static final class Companion {
        /**
         * Stores the request under the same "order_request" key that onViewCreated reads; a null
         * request is stored as null and skips loading.
         */
        public final PhotoOrderFragment create(OrderRequest orderRequest) {
            PhotoOrderFragment f = new PhotoOrderFragment();
            Bundle args = new Bundle();
            args.putParcelable("order_request", orderRequest);
            f.setArguments(args);
            return f;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
