// Stand-in for org.imaginativeworld.whynotimagecarousel.listener.CarouselListener (WhyNotImageCarousel, not
// served on Maven Central): a slide's own view (a binding the listener makes and binds; none: the carousel's
// image) and a tap on a slide.
package org.imaginativeworld.whynotimagecarousel.listener;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface CarouselListener {
    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return null;
    }

    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
    }

    default void onClick(int position, CarouselItem carouselItem) {
    }

    default void onLongClick(int position, CarouselItem carouselItem) {
    }
}
