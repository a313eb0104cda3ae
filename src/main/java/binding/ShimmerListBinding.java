/*
 * Holds an already built screen whose root is a LinearLayout. It includes a swipe-to-refresh
 * container, a scroll view, a RecyclerView, a card, text views and a VeilLayout from the
 * androidveil library. There is no inflate or bind step: the caller finds every view and passes
 * all fifteen to the constructor, which stores them in final fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.skydoves.androidveil.VeilLayout;

public final class ShimmerListBinding
    implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout fourth;

  @NonNull
  public final LinearLayout include;

  @NonNull
  public final LinearLayout second;

  /**
   * include2 is a nested binding object rather than a view. Its views are reached through that
   * object, not through this class.
   */
  @NonNull
  public final ChatHeaderBinding include2;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final RecyclerView svPersonalList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final VeilLayout veilLayout;

  public ShimmerListBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout first, @NonNull LinearLayout fourth, @NonNull LinearLayout include,
      @NonNull LinearLayout second, @NonNull ChatHeaderBinding include2,
      @NonNull NestedScrollView svContent, @NonNull RecyclerView svPersonalList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull VeilLayout veilLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.first = first;
    this.fourth = fourth;
    this.include = include;
    this.second = second;
    this.include2 = include2;
    this.svContent = svContent;
    this.svPersonalList = svPersonalList;
    this.swipeRefresh = swipeRefresh;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.veilLayout = veilLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout passed as rootView. The other containers are reached only through
    // their own fields.
    return rootView;
  }
}
