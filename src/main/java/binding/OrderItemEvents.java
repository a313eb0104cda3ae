/*
 * Holds the views of an app search screen: a back image, a keyword text, a search panel, a
 * progress bar, a service list, and containers for results and for the no-content case. The
 * constructor stores each argument as given, with no lookup or type check beyond the declared
 * parameter types.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_app_search (the app search screen), under the name
 * AppSearchActivity gives it; the activity looks the views up itself and passes them in.
 */
public final class OrderItemEvents implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Declared as TextView, so an EditText can be passed here, as EditText extends TextView.
   */
  @NonNull
  public final TextView edtKeyword;

  @NonNull
  public final LinearLayout noContentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rclServiceList;

  @NonNull
  public final RelativeLayout searchPanel;

  public OrderItemEvents(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout contentContainer, @NonNull TextView edtKeyword,
      @NonNull LinearLayout noContentContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rclServiceList, @NonNull RelativeLayout searchPanel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    // contentContainer and noContentContainer are both LinearLayouts, so passing them in swapped
    // order compiles and inverts the two panels.
    this.contentContainer = contentContainer;
    this.edtKeyword = edtKeyword;
    this.noContentContainer = noContentContainer;
    this.progressBar = progressBar;
    this.rclServiceList = rclServiceList;
    this.searchPanel = searchPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
