// Stand-in for org.imaginativeworld.whynotimagecarousel.listener.CarouselListener (WhyNotImageCarousel, not
// served on Maven Central): a tap on a slide.
package org.imaginativeworld.whynotimagecarousel.listener;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public interface CarouselListener {
    void onClick(int position, CarouselItem carouselItem);
}
