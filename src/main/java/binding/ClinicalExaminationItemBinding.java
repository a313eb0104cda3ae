/*
 * Holds the views of one examination item: a LinearLayout root, a group title, a nested list and a
 * no-results text. The caller passes them to the constructor, which stores them, and getRoot
 * returns root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_clinical_examination: the views its callers use.
 */
public final class ClinicalExaminationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView mcGroupDisplayName;

  @NonNull
  public final RecyclerView rcvSubMcType;

  @NonNull
  public final TextView txtNoResults;

  public ClinicalExaminationItemBinding(@NonNull LinearLayout root,
      @NonNull TextView mcGroupDisplayName,
      @NonNull RecyclerView rcvSubMcType,
      @NonNull TextView txtNoResults) {
    this.root = root;
    this.mcGroupDisplayName = mcGroupDisplayName;
    this.rcvSubMcType = rcvSubMcType;
    this.txtNoResults = txtNoResults;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
