// Alias of org.imaginativeworld.whynotimagecarousel.listener.CarouselListener (WhyNotImageCarousel, stand-in in
// stubs/java): a = onCreateViewHolder, c = onBindViewHolder, b = onClick, d = onLongClick.
package yh;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface a_2 extends CarouselListener {
    w1.a_2 a(LayoutInflater layoutInflater, ViewGroup parent);

    void c(w1.a_2 binding, CarouselItem item, int position);

    void b(int position, CarouselItem item);

    void d(int position, CarouselItem item);

    @Override
    default ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return a(layoutInflater, parent);
    }

    @Override
    default void onBindViewHolder(ViewBinding binding, CarouselItem item, int position) {
        c((w1.a_2) binding, item, position);
    }

    @Override
    default void onClick(int position, CarouselItem carouselItem) {
        b(position, carouselItem);
    }

    @Override
    default void onLongClick(int position, CarouselItem carouselItem) {
        d(position, carouselItem);
    }
}
