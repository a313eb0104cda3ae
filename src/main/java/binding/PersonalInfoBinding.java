/*
 * Inflates the personal info screen: a submit button, a ViewPager, and a header wrapped in its own
 * ChatHeaderBinding. inflate checks five ids in order and throws naming the first one that is
 * missing. The progress bar and the tab layout must exist but are not kept, so code that needs
 * them has to find them under getRoot itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class PersonalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ViewPager infoPager;

  @NonNull
  public final ChatHeaderBinding layoutHeader;

  public PersonalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull ViewPager infoPager, @NonNull ChatHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.infoPager = infoPager;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.info_pager;
      ViewPager infoPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (infoPager == null) {
        break missingId;
      }

      // The header's plain View is checked for null before ChatHeaderBinding.bind is called, so a
      // missing header is reported as layout_header.
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      ChatHeaderBinding binding_layoutHeader = ChatHeaderBinding.bind(layoutHeader);

      // progress_bar and tab_layout are checked only for presence and type; a view of the wrong
      // type makes its cast throw ClassCastException, and neither view reaches the constructor.
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new PersonalInfoBinding((ConstraintLayout) rootView, btnSubmit, infoPager,
          binding_layoutHeader);
    }
    // The resource name gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
