// Stand-in for org.imaginativeworld.whynotimagecarousel.model.CarouselItem (WhyNotImageCarousel, not served on
// Maven Central): one slide, its image address and caption.
package org.imaginativeworld.whynotimagecarousel.model;

public final class CarouselItem {
    /**
     * Only an image address here; the library's item can also hold a drawable resource.
     */
    private final String imageUrl;
    private final String caption;

    public CarouselItem(String imageUrl, String caption) {
        this.imageUrl = imageUrl;
        this.caption = caption;
    }

    public CarouselItem(String imageUrl) {
        this(imageUrl, null);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }
}
