/*
 * Inflates the photo_view_fragment layout and binds its PhotoView child under a ConstraintLayout
 * root. The factory looks up imgPhoto and either returns a binding holding both views or, when
 * that child is absent, throws a NullPointerException naming the missing resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class PhotoViewFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final PhotoView photo;

    public PhotoViewFragmentBinding(ConstraintLayout rootView,
                                    PhotoView photo) {
        this.rootView = rootView;
        this.photo = photo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PhotoViewFragmentBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        // attachToRoot is false, so parent only lends layout parameters; the later cast to
        // ConstraintLayout requires the layout's top element to be one.
        View rootView = inflater.inflate(R.layout.photo_view_fragment, parent, false);
        int id;
        missingId:
        {
            id = R.id.imgPhoto;
            PhotoView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            return new PhotoViewFragmentBinding((ConstraintLayout) rootView, photo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
