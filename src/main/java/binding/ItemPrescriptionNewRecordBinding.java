/*
 * Groups the root RelativeLayout and nine TextViews of one prescription record row. A caller can
 * then fill the name, count, four time-of-day slots, date, use method and note directly. The
 * binding receives every view through its constructor and performs no lookup itself. getRoot hands
 * back the RelativeLayout as the item's single top view.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_prescription_new_record: the views its callers use.
 */
public final class ItemPrescriptionNewRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTimeUseAfterNoon;

  @NonNull
  public final TextView tvTimeUseEvening;

  @NonNull
  public final TextView tvTimeUseMorning;

  @NonNull
  public final TextView tvTimeUseNoon;

  @NonNull
  public final TextView tvUseMethod;

  /**
   * After root, the parameters follow the field order, so the time slots arrive as AfterNoon,
   * Evening, Morning, Noon. Swapping two of these same-typed TextViews still compiles but puts
   * text in the wrong slot.
   */
  public ItemPrescriptionNewRecordBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvCount,
      @NonNull TextView tvDateUse,
      @NonNull TextView tvName,
      @NonNull TextView tvNote,
      @NonNull TextView tvTimeUseAfterNoon,
      @NonNull TextView tvTimeUseEvening,
      @NonNull TextView tvTimeUseMorning,
      @NonNull TextView tvTimeUseNoon,
      @NonNull TextView tvUseMethod) {
    this.root = root;
    this.tvCount = tvCount;
    this.tvDateUse = tvDateUse;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTimeUseAfterNoon = tvTimeUseAfterNoon;
    this.tvTimeUseEvening = tvTimeUseEvening;
    this.tvTimeUseMorning = tvTimeUseMorning;
    this.tvTimeUseNoon = tvTimeUseNoon;
    this.tvUseMethod = tvUseMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
