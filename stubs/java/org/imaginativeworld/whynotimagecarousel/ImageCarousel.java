// Stand-in for org.imaginativeworld.whynotimagecarousel.ImageCarousel (WhyNotImageCarousel, not served on Maven
// Central): a horizontal pager of images (Glide), or of the carousel listener's own slide views, with dot
// indicator, auto play and wrap-around; auto play runs only while its lifecycle owner is started.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends FrameLayout implements DefaultLifecycleObserver {
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CarouselItem> items = new ArrayList<>();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (count > 1) {
                int target = getCurrentPosition() + 1;
                if (target < count || infiniteCarousel) {
                    // Wrap-around here is a smooth scroll from the last slide back across all
                    // slides to slide 0. With 3 slides at position 2, the target is 3 % 3 = 0. The
                    // library's infinite mode keeps scrolling forward through repeated items
                    // instead.
                    pager.smoothScrollToPosition(target % count);
                }
            }
            scheduleNext();
        }
    };
    private boolean showIndicator = true;
    private boolean autoPlay;
    private boolean infiniteCarousel = true;
    private int autoPlayDelay = 3000;
    private boolean started;
    private CarouselListener carouselListener;

    public ImageCarousel(Context context) {
        this(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setAdapter(new SlideAdapter());
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateIndicator();
                }
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setData(List<CarouselItem> data) {
        items.clear();
        items.addAll(data);
        pager.getAdapter().notifyDataSetChanged();
        pager.scrollToPosition(0);
        buildIndicator();
        scheduleNext();
    }

    public int getCurrentPosition() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        return position != RecyclerView.NO_POSITION ? position : Math.max(0, layoutManager.findFirstVisibleItemPosition());
    }

    public boolean getShowIndicator() {
        return showIndicator;
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleNext();
    }

    public boolean getInfiniteCarousel() {
        return infiniteCarousel;
    }

    public void setInfiniteCarousel(boolean infinite) {
        infiniteCarousel = infinite;
    }

    public int getAutoPlayDelay() {
        return autoPlayDelay;
    }

    public void setAutoPlayDelay(int delayMillis) {
        autoPlayDelay = delayMillis;
        scheduleNext();
    }

    public CarouselListener getCarouselListener() {
        return carouselListener;
    }

    public void setCarouselListener(CarouselListener listener) {
        carouselListener = listener;
        // Slides made before are made again with the listener's views.
        pager.setAdapter(new SlideAdapter());
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        started = true;
        scheduleNext();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        started = false;
        handler.removeCallbacks(next);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        handler.removeCallbacks(next);
    }

    private void scheduleNext() {
        handler.removeCallbacks(next);
        if (autoPlay && started && items.size() > 1 && autoPlayDelay > 0) {
            handler.postDelayed(next, autoPlayDelay);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int current = getCurrentPosition();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground())
                    .setColor(i == current ? Color.WHITE : Color.argb(128, 255, 255, 255));
        }
    }

    /** A slide: the listener's own binding, or (none) the carousel's image. */
    private static final class Slide extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Slide(View view, ViewBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

    private final class SlideAdapter extends RecyclerView.Adapter<Slide> {
        @NonNull
        @Override
        public Slide onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewBinding binding = carouselListener == null ? null : carouselListener.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
            if (binding != null) {
                return new Slide(binding.getRoot(), binding);
            }
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new Slide(image, null);
        }

        @Override
        public void onBindViewHolder(@NonNull Slide holder, int position) {
            CarouselItem item = items.get(position);
            if (holder.binding != null) {
                carouselListener.onBindViewHolder(holder.binding, item, position);
            } else {
                // Only the image is loaded here and the item's caption is never shown, while the
                // library can show captions under its showCaption setting.
                Glide.with(holder.itemView).load(item.getImageUrl()).into((ImageView) holder.itemView);
            }
            // Only taps reach the listener here: onLongClick is never called, while the library
            // passes a long press to it.
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (carouselListener != null && at != RecyclerView.NO_POSITION) {
                    carouselListener.onClick(at, items.get(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
