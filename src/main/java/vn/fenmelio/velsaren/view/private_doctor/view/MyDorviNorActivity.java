/*
 * Shows the user's private doctors in a RecyclerView and opens a tapped doctor's profile. onCreate
 * wires the back arrow, the find button and a MyDoctorAdapter whose callback receives the tapped
 * doctor. It then observes DorviNorViewModel's loading flag and merged doctor list before calling
 * loadMyDoctors. The loading bar is set from three places: it is shown just before the load,
 * toggled by the loading LiveData, and hidden whenever a list arrives, so whichever fires last
 * decides. onDorviNorClick takes the activity explicitly and starts DorviNorActivity with no
 * extras.
 */
package vn.fenmelio.velsaren.view.private_doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.department.MyDoctorAdapter;
import app.ui.click.BaseActivity;
import dorvinor.DorviNorViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import selection.SelectClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorProfileActivity;
import vn.fenmelio.velsaren.view.private_doctor.model.ItemMyDoctor;

/**
 * The user's private doctors (DorviNorViewModel.mergedDoctors); a doctor opens their profile,
 * the button below opens the DorviNor screen to find another.
 */
public final class MyDorviNorActivity extends BaseActivity {

    public static void onDorviNorClick(MyDorviNorActivity activity, View view) {
        activity.startActivity(new Intent(activity, DorviNorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dorvinor);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnFindDoctor).setOnClickListener(new SelectClickListener(1, this));
        // A doctor with a null collaborator code is ignored, since the profile screen is only
        // started with a code. The lambda returns Unit.INSTANCE because it implements Kotlin's
        // Function1 from Java.
        MyDoctorAdapter adapter = new MyDoctorAdapter((Function1<ItemMyDoctor, Unit>) doctor -> {
            if (doctor.getCollaboratorCode() != null) {
                DoctorProfileActivity.Companion.start(this, doctor.getCollaboratorCode());
            }
            return Unit.INSTANCE;
        });
        RecyclerView list = findViewById(R.id.rvDoctor);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View loading = findViewById(R.id.loadingBar);
        DorviNorViewModel viewModel = new ViewModelProvider(this).get(DorviNorViewModel.class);
        // Boolean.TRUE.equals treats both null and false as not busy, so a null emission hides the
        // bar instead of failing on unboxing.
        viewModel.getLoading().observe(this, busy -> loading.setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        // A list arriving hides the bar even if the loading flag has not yet turned false.
        viewModel.getMergedDoctors().observe(this, doctors -> {
            loading.setVisibility(View.GONE);
            adapter.submitList(doctors);
        });
        // Shown before the load so the bar is visible even if getLoading has not emitted yet.
        loading.setVisibility(View.VISIBLE);
        viewModel.loadMyDoctors();
    }
}
