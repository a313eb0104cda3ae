/*
 * Contract for a per-view-type delegate: it creates a binding from an inflater and a parent, binds
 * an item at a position, and receives attach and recycle callbacks.
 */
package app.ui.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import items.ViewHolderItem;

import viewbinding.ViewBinding;

public interface ItemViewDelegate {

    ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent);

    void bindItem(ViewBinding binding, ViewHolderItem item, int position);

    void onViewAttached(int position, ViewHolderItem holder);

    void onViewRecycled(int position, ViewHolderItem holder);
}
