// Stand-in for WhyNotImageCarousel's ImageView.setImage(CarouselItem, placeholder) (utils; R8 moved it to
// app.core.c0_2): loads the item's image address with Glide.
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public final class c0_2 {
    private c0_2() {
    }

    public static void u(ImageView view, CarouselItem item, Drawable placeholder) {
        Glide.with(view).load(item.getImageUrl()).placeholder(placeholder).into(view);
    }
}
