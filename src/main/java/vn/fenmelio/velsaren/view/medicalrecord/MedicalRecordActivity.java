/*
 * Hosts the medical-record screens. It reads a record id and an avatar from its launch intent,
 * inflates a single-root layout and starts the nav_medical_record graph with that id as the string
 * argument customer_id. Callers launch it through Companion.start or the static start. On back it
 * returns RESULT_OK with a reloadTagNew flag, which other code can set through setReloadTag.
 */
package vn.fenmelio.velsaren.view.medicalrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import binding.SimpleRootBinding;

import app.enums.AppScreen;

import vn.fenmelio.velsaren.ai.R;

public final class MedicalRecordActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private String avatar;
    private SimpleRootBinding binding;
    private int recordId;
    private boolean reloadTag;

    public static final class Companion {
        /**
         * Puts id and avatar as extras that onCreate reads back. With animate=false, the
         * transition is replaced by 0/0 animations right after startActivity.
         */
        public final void start(Activity activity, Integer id, String avatar, boolean animate) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent(activity, MedicalRecordActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("avatar", avatar);
            activity.startActivity(intent);
            if (!animate) {
                activity.overridePendingTransition(0, 0);
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument bridge: bit 8 of the mask means "animate" was omitted and defaults to true.
        public static void start$default(Companion companion, Activity activity, Integer id, String avatar, boolean animate, int mask, Object marker) {
            companion.start(activity, id, avatar, (mask & 8) != 0 ? true : animate);
        }
    }

    /** Static form for Kotlin callers (animate left to its default, true). */
    public static void start(Activity activity, Integer id, String avatar) {
        Companion.start(activity, id, avatar, true);
    }

    /**
     * Throws if called before onCreate has created the binding.
     */
    private final SimpleRootBinding getBinding() {
        SimpleRootBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public AppScreen trackingAction() {
        return AppScreen.LIST_MEDICAL_RECORD;
    }

    @Override
    public void onBackPressed() {
        // setResult has to run before super.onBackPressed finishes the activity, or the caller
        // would not receive reloadTagNew.
        Intent what = new Intent();
        what.putExtra("reloadTagNew", this.reloadTag);
        setResult(RESULT_OK, what);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the id extra is missing, this falls back to 0, which becomes the customer_id "0"
        // below.
        this.recordId = getIntent().getIntExtra("id", 0);
        this.avatar = getIntent().getStringExtra("avatar");
        // The layout is inflated without a parent. The null check turns a failed inflation into a
        // NullPointerException that names rootView.
        View view = getLayoutInflater().inflate(R.layout.activity_medical_record, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new SimpleRootBinding(view);
        setContentView(getBinding().root);
        // The graph's start, the records home (HomeMcFragment), hands its "customer_id" on to the records by type.
        Bundle args = new Bundle();
        // The int id is passed as text, so id 42 reaches the graph as "42".
        args.putString("customer_id", String.valueOf(this.recordId));
        // setGraph needs the nav_host fragment to exist, which is why this call comes after
        // setContentView.
        NavHostFragment.findNavController(getSupportFragmentManager().findFragmentById(R.id.nav_host)).setGraph(R.xml.nav_medical_record, args);
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final int getRecordId() {
        return this.recordId;
    }

    public final boolean getReloadTag() {
        return this.reloadTag;
    }

    public final void setReloadTag(boolean z) {
        this.reloadTag = z;
    }
}
