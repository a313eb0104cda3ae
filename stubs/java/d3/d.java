// Alias of com.airbnb.lottie.value.SimpleLottieValueCallback (R8-renamed d3.d): a() gives the value
// for every frame.
package d3;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public interface d<T> extends SimpleLottieValueCallback<T> {
    T a();

    @Override
    default T getValue(LottieFrameInfo<T> frameInfo) {
        return a();
    }
}
