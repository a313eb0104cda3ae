/*
 * Sends a click to UpdateRatingFavoriteDialog by a fixed index: 0 runs onOkClick, and any other
 * index runs onCancelClick. Each call is given the owner dialog and the clicked view.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Click listener for {@link UpdateRatingFavoriteDialog}.
 */
public final class DialogClickListener5 implements View.OnClickListener {
   public final UpdateRatingFavoriteDialog owner;
   public final int index;
   public DialogClickListener5(UpdateRatingFavoriteDialog dialog, int i) {
            index = i;
            owner = dialog;
        }

        @Override
        public final void onClick(View v) {
            switch(index) {
                case 0:
                    UpdateRatingFavoriteDialog.onOkClick(owner, v);
                    break;
                default:
                    UpdateRatingFavoriteDialog.onCancelClick(owner, v);
                    break;
            }
        }
    }
