/*
 * Shows the detail of one blood donation. onCreate builds the header and observes three streams of
 * the view model: loading, error and the detail itself. It asks for the detail only on a fresh
 * start, and each detail that arrives replaces the fragment in the container. onHostedClick is the
 * back action: it finishes the screen, first opening MainActivity when the screen came from a
 * creation notification and is the first activity of its task.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.attrs.ToastUtils;
import app.blood.donation.BloodDonationViewModel;
import app.ui.click.BaseActivity;
import binding.ChatHeaderBinding;
import unnamed.ClickDispatcher;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailBloodDonation;
import vn.fenmelio.velsaren.view.activity.MainActivity;

/**
 * One blood donation: the id comes under "detail.blood" (history list, notifications); the detail
 * is loaded through BloodDonationViewModel and shown in BloodDonationInfoFragment. Opened from a
 * "created" notification ("CREATE.NOTIFICATION") as the only screen, back leads to the main screen.
 */
public final class DetailBloodDonationActivity extends BaseActivity {
    private BloodDonationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_blood_donation);
        ChatHeaderBinding header = ChatHeaderBinding.bind(findViewById(R.id.header));
        header.tvTitle.setText(getString(R.string.blood_donation_book));
        // Type 27 of the shared click dispatcher is this screen's back action.
        header.btnBack.setOnClickListener(new ClickDispatcher(27, this));

        viewModel = new ViewModelProvider(this).get(BloodDonationViewModel.class);
        // Boolean.TRUE.equals treats a null value as not loading.
        viewModel.getLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showLoading(null);
            } else {
                hideLoading();
            }
        });
        // An error also ends the loading indicator, whatever the loading stream last said.
        viewModel.getError().observe(this, error -> {
            hideLoading();
            ToastUtils.showToast(this, error.getMessage());
        });
        // Each new detail replaces the previous fragment. commitAllowingStateLoss lets a detail
        // that arrives after the state was saved still swap the fragment instead of throwing.
        viewModel.getDonationLiveData().observe(this, detail -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BloodDonationInfoFragment.companion.newInstance((DetailBloodDonation) detail))
                .commitAllowingStateLoss());
        // Only on a first start: after recreation the view model survives and its LiveData replays
        // the last detail to the new observer.
        if (savedInstanceState == null) {
            // A missing extra becomes id 0, which is still passed to loadDonationDetail.
            viewModel.loadDonationDetail(getIntent().getIntExtra("detail.blood", 0));
        }
    }

    public static void onHostedClick(DetailBloodDonationActivity activity, View view) {
        // isTaskRoot is true when no other activity lies beneath this one in its task. Without the
        // main screen, finishing would leave the task empty; in every other case the screen only
        // finishes.
        if (activity.getIntent().getBooleanExtra("CREATE.NOTIFICATION", false) && activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
