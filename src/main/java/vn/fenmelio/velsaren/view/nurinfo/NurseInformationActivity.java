/*
 * Hosts a single NurProfileFragment. onCreate reads the "data" assignee and the "code" extra from
 * the launching intent and fills the container with a fragment built from them. Companion.start
 * writes those same extras, so it is the launch path that supplies both values.
 */
package vn.fenmelio.velsaren.view.nurinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ui.click.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.AssigneeInfo;

public final class NurseInformationActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private String code;
    private AssigneeInfo assignee;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_information);
        code = getIntent().getStringExtra("code");
        assignee = (AssigneeInfo)getIntent().getParcelableExtra("data");
        NurProfileFragment.Companion companion = NurProfileFragment.Companion;
        NurProfileFragment profileFragment = companion.newInstance(assignee, code);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding the new one, and
        // commit schedules the transaction rather than running it immediately.
        beginTransaction.replace(vn.fenmelio.milatro.R.id.container, profileFragment, null);
        beginTransaction.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Either value may be null. The fragment then uses the assignee's code, or fails when
         * neither value provides one.
         */
        public final void start(Context context, AssigneeInfo assignee, String code) {
            Intent intent = new Intent(context, NurseInformationActivity.class);
            intent.putExtra("data", assignee);
            intent.putExtra("code", code);
            context.startActivity(intent);
        }
    }
}
