/*
 * Holds the views of one exam session history row: texts for the doctor name, date and content, a
 * new-item animation, two tappable sections that open an examination or a prescription, and two
 * gap views.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout item_exam_session_history: the views its callers use.
 */
public final class ExamSessionHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * These are typed LinearLayout, not a button type, so they act as buttons only through click
   * listeners set on them.
   */
  @NonNull
  public final LinearLayout btnOpenExamination;

  @NonNull
  public final LinearLayout btnOpenPrescription;

  /**
   * These are plain View spacers whose names differ in case, gapViewVertical and
   * gapviewHorizontal, so use them exactly as spelled.
   */
  @NonNull
  public final View gapViewVertical;

  @NonNull
  public final View gapviewHorizontal;

  @NonNull
  public final LottieAnimationView icNewMC;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDoctorName;

  public ExamSessionHistoryItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout btnOpenExamination,
      @NonNull LinearLayout btnOpenPrescription,
      @NonNull View gapViewVertical,
      @NonNull View gapviewHorizontal,
      @NonNull LottieAnimationView icNewMC,
      @NonNull TextView txtContent,
      @NonNull TextView txtDate,
      @NonNull TextView txtDoctorName) {
    this.root = root;
    this.btnOpenExamination = btnOpenExamination;
    this.btnOpenPrescription = btnOpenPrescription;
    this.gapViewVertical = gapViewVertical;
    this.gapviewHorizontal = gapviewHorizontal;
    this.icNewMC = icNewMC;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtDoctorName = txtDoctorName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
