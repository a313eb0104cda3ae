/*
 * Routes a click on a PhotoAdapter2 row by a mode fixed at construction: mode 0 calls
 * PhotoAdapter2.dispatchPhotoClick, and every other mode calls dispatchAddPhotoClick, each with
 * the owner, the target holder and the clicked view.
 */
package app.pharmacy.adapter;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {


    public final int mode;

    public final PhotoAdapter2.PhotoViewHolder target;

    public final PhotoAdapter2 owner;


    public SwitchClickListener(PhotoAdapter2 owner, PhotoAdapter2.PhotoViewHolder target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        PhotoAdapter2.PhotoViewHolder photoViewHolder = target;
        PhotoAdapter2 photoAdapter2 = owner;
        switch (n) {

            default: {
                PhotoAdapter2.dispatchAddPhotoClick(photoAdapter2, photoViewHolder, view);
                return;
            }
            // Case 0 has no body and leaves the switch, reaching the dispatchPhotoClick call
            // below.
            case 0:

        }
        PhotoAdapter2.dispatchPhotoClick(photoAdapter2, photoViewHolder, view);
    }
}
