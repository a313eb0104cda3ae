// Alias of org.imaginativeworld.whynotimagecarousel.model.CarouselItem (WhyNotImageCarousel stand-in, stubs/java).
package zh

typealias b_2 = org.imaginativeworld.whynotimagecarousel.model.CarouselItem
