package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import c8.c_2;
import vn.fenmelio.velsaren.ai.R;
import w1.a_2;

/**
 * View binding for layout info_medical_record: the views its callers use.
 */
public final class InfoMedicalRecordBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final View llPreScription;

  @NonNull
  public final View llResult;

  @NonNull
  public final RecyclerView rvResult;

  public InfoMedicalRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View header,
      @NonNull View llPreScription,
      @NonNull View llResult,
      @NonNull RecyclerView rvResult) {
    this.rootView = rootView;
    this.header = header;
    this.llPreScription = llPreScription;
    this.llResult = llResult;
    this.rvResult = rvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMedicalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMedicalRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = c_2.h(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.llPreScription;
      View llPreScription = c_2.h(rootView, id);
      if (llPreScription == null) {
        break missingId;
      }
      id = R.id.llResult;
      View llResult = c_2.h(rootView, id);
      if (llResult == null) {
        break missingId;
      }
      id = R.id.rvResult;
      RecyclerView rvResult = (RecyclerView) c_2.h(rootView, id);
      if (rvResult == null) {
        break missingId;
      }
      return new InfoMedicalRecordBinding((ConstraintLayout) rootView, header, llPreScription, llResult, rvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
