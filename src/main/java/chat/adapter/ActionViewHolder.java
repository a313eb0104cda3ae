/*
 * Holds one list item whose taps on the whole item view go to a ClickDispatcher built with kind 7
 * and the given MediaSheetController.
 */
package chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClickDispatcher;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to 0 in the static block below and never reassigned, since it is final.
     */
    public static final int defaultKind;

    static {
      defaultKind = 0;
    }

    public ActionViewHolder(MediaSheetController mediaSheetController, View view) {
      super(view);
      view.setOnClickListener(new ClickDispatcher(7, mediaSheetController));
    }
  }
