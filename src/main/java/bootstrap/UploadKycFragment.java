/*
 * Shows the KYC upload screen. It paints the root layout with the theme background, then passes
 * GlobalScope, the main dispatcher and a coroutine built by bootstrapCoroutine for this fragment
 * to o_2.B.
 */
package bootstrap;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import config.AppSettings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import ui.ViewInflater;

import vn.fenmelio.velsaren.ai.R;
import kotlin.jvm.internal.Intrinsics;

public final class UploadKycFragment extends Fragment {
    public boolean isUploading;

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        final View view = ViewInflater.inflate( inflater, "inflater", R.layout.payme_upload_kyc_fragment, container, false,
                "inflater?.inflate(R.layo\u2026agment, container, false)" );
        View upLoadKyc = (ConstraintLayout) view.findViewById( R.id.upLoadKyc );
        Intrinsics.checkNotNull( upLoadKyc );
        // The theme background must be a GradientDrawable, or this cast throws ClassCastException.
        upLoadKyc.setBackground( (GradientDrawable) AppSettings.theme.style.background );
        kotlinx.coroutines.GlobalScope scope = GlobalScope.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // GlobalScope is not tied to this fragment, and onDestroyView only calls super, so nothing
        // here cancels that work when the view goes away.
        v.o_2.B( scope, kotlinx.coroutines.Dispatchers.getMain(),
                BootstrapCoroutineKt.bootstrapCoroutine( this ), 2
        );
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
