/*
 * Lists the summary fields of one medical record detail: treatment time, address, doctor and, when
 * present, the exam content. The record arrives through the factory's arguments and is read in
 * onViewCreated. buildInfoItems then turns it into three or four rows for a vertical list with a
 * custom divider drawable. The view binding exists only between onCreateView and onDestroyView.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MedicalRecordAdapter2;
import app.medicalrecord.InfoRecordValue;
import app.ui.click.BaseFragment;

import binding.DualRecyclerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;

public final class MedicalRecordInfoFragment extends BaseFragment {

  public static final Factory factory = new Factory(null);

  /**
   * Set only from the arguments; it stays null if none were supplied.
   */
  private MedicalRecordDetail record;

  private DualRecyclerBinding binding;

  public static final class Factory {
    private Factory() {}

    public final MedicalRecordInfoFragment newInstance(MedicalRecordDetail record) {
      // A null record is rejected here, before any fragment is created.
      Intrinsics.checkNotNullParameter(record, "record");
      MedicalRecordInfoFragment fragment = new MedicalRecordInfoFragment();
      Bundle args = new Bundle();
      args.putParcelable("medical_record_detail", record);
      fragment.setArguments(args);
      return fragment;
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_info_record_value, container, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView recyclerView = (RecyclerView) root;
    // The inflated root is itself the RecyclerView, so the same view is passed for both binding
    // arguments.
    this.binding = new DualRecyclerBinding(recyclerView, recyclerView);
    RecyclerView root2 = getBinding().root;
    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
    return root2;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The record must be read before the rows are built from it.
    readArguments();
    buildInfoItems();
  }

  private final DualRecyclerBinding getBinding() {
    DualRecyclerBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  private final void readArguments() {
    Bundle arguments = getArguments();
    this.record = arguments != null ? (MedicalRecordDetail) arguments.getParcelable("medical_record_detail") : null;
  }

  private final void buildInfoItems() {
    String treatId;
    String caDoctor;
    String doctor;
    String caLocation;
    String location;
    // Rows are added in display order: time, address, doctor, then the optional detail row.
    ArrayList data = new ArrayList();
    MedicalRecordDetail medicalRecordDetail = this.record;
    if (medicalRecordDetail == null || (treatId = medicalRecordDetail.getTreatmentDate()) == null) {
      treatId = null;
    }
    // Fails here when there is no record or it has no treatment date, so this screen needs both.
    Intrinsics.checkNotNull(treatId);
    String date = "";
    // An empty date skips parsing and produces a time row with empty text.
    if (treatId.length() != 0) {
      try {
        // The input is read as year-month-day and shown as day/month/year. Parsing starts at the
        // beginning of the text, so characters after the day, such as a time part, are ignored.
        // Text that cannot be parsed leaves date empty.
        Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(treatId);
        date = DateFormat.format("dd/MM/yyyy", parse).toString();
      } catch (Exception e) {
        // an unparsable date is shown as empty text
      }
    }
    String string2 = getString(R.string.time);
    data.add(new InfoRecordValue(R.drawable.ic_time_gray, date, false, (String) null, (String) null, string2, 28, (DefaultConstructorMarker) null));
    MedicalRecordDetail medicalRecordDetail2 = this.record;
    // A missing record or location gives the address row a null value rather than dropping the
    // row; the doctor row below follows the same rule.
    if (medicalRecordDetail2 == null || (caLocation = medicalRecordDetail2.getLocation()) == null) {
      location = null;
    } else {
      location = caLocation;
    }
    String string3 = getString(R.string.address);
    data.add(new InfoRecordValue(R.drawable.ic_home_appointment, location, false, (String) null, (String) null, string3, 28, (DefaultConstructorMarker) null));
    MedicalRecordDetail medicalRecordDetail3 = this.record;
    if (medicalRecordDetail3 == null || (caDoctor = medicalRecordDetail3.getDoctor()) == null) {
      doctor = null;
    } else {
      doctor = caDoctor;
    }
    String string4 = getString(R.string.doctor);
    data.add(new InfoRecordValue(R.drawable.ic_doctor_medicalrecord, doctor, false, (String) null, (String) null, string4, 28, (DefaultConstructorMarker) null));
    String content = null;
    MedicalRecordDetail medicalRecordDetail4 = this.record;
    if (medicalRecordDetail4 != null) {
      content = medicalRecordDetail4.getContent();
    }
    // The detail row is added only for non-empty content, so the list has three rows without it
    // and four with it.
    if (!(content == null || content.length() == 0)) {
      String string5 = getString(R.string.exam_symptom);
      Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.exam_symptom)");
      MedicalRecordDetail medicalRecordDetail5 = this.record;
      // The content is the single argument filled into the exam_symptom string template.
      String format = String.format(string5, Arrays.copyOf(new Object[]{medicalRecordDetail5 == null || (content = medicalRecordDetail5.getContent()) == null ? null : content}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      String string6 = getString(R.string.detail);
      data.add(new InfoRecordValue(R.drawable.ic_experiment_results, format, false, (String) null, (String) null, string6, 28, (DefaultConstructorMarker) null));
    }
    // The divider's vertical orientation matches the vertical layout manager set below.
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), 1);
    Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_info);
    // Fails if the divider drawable cannot be loaded.
    Intrinsics.checkNotNull(divider);
    dividerItemDecoration.setDrawable(divider);
    getBinding().secondRecyclerView.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
    getBinding().secondRecyclerView.setLayoutManager(linearLayoutManager);
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    MedicalRecordAdapter2 medicalRecordAdapter2 = new MedicalRecordAdapter2(data, requireContext);
    getBinding().secondRecyclerView.setAdapter(medicalRecordAdapter2);
    // Index -1 appends this divider after any decorations already on the view.
    getBinding().secondRecyclerView.addItemDecoration(dividerItemDecoration, -1);
  }
}
