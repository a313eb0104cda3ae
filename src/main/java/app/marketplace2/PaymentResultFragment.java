/*
 * Shows the payment result screen by inflating fragment_payment_market_result and checking that
 * each required child view is present before creating the binding. The binding lives from
 * onCreateView until onDestroyView, and getBinding fails fast if it is read outside that window.
 * onViewCreated only null-checks the view before calling the base class.
 */
package app.marketplace2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.click.BaseFragment;

import binding.LinearContentBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class PaymentResultFragment extends BaseFragment 
{
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep a destroyed view hierarchy alive.
     */
    private LinearContentBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter( inflater, "inflater" );
        View view = inflater.inflate( R.layout.fragment_payment_market_result, container, false );
        // Every required child view must exist before the binding is created
        int viewId = R.id.imvFirtItem;
        RoundedImageView imvFirtItem = ( RoundedImageView ) ViewBindings.findChildViewById( view, R.id.imvFirtItem );
        // viewId is set before each lookup, so when a check fails it holds the id of the first
        // missing view; if tvDiscount is absent, the exception names tvDiscount and the later
        // views are never looked up.
        if ( imvFirtItem != null )
        {
            viewId = R.id.methodPayment;
            TextView methodPayment = ( TextView ) ViewBindings.findChildViewById( view, R.id.methodPayment );
            if ( methodPayment != null )
            {
                viewId = R.id.rvPrice;
                TextView rvPrice = ( TextView ) ViewBindings.findChildViewById( view, R.id.rvPrice );
                if ( rvPrice != null )
                {
                    viewId = R.id.tvDiscount;
                    TextView tvDiscount = ( TextView ) ViewBindings.findChildViewById( view, R.id.tvDiscount );
                    if ( tvDiscount != null )
                    {
                        viewId = R.id.tvNamePackage;
                        TextView tvNamePackage = ( TextView ) ViewBindings.findChildViewById( view, R.id.tvNamePackage );
                        if ( tvNamePackage != null )
                        {
                            viewId = R.id.tvTotalPrice;
                            TextView tvTotalPrice = ( TextView ) ViewBindings.findChildViewById( view, R.id.tvTotalPrice );
                            if ( tvTotalPrice != null )
                            {
                                viewId = R.id.tvTypeAppointment;
                                TextView tvTypeAppointment = ( TextView ) ViewBindings.findChildViewById( view, R.id.tvTypeAppointment );
                                if ( tvTypeAppointment != null )
                                {
                                    // The found child views serve only as a presence check; the
                                    // binding is built from the root, which is cast to
                                    // LinearLayout and so must be one.
                                    this.binding = new LinearContentBinding( ( LinearLayout ) view );
                                    LinearLayout root = this.getBinding().rootView;
                                    Intrinsics.checkNotNullExpressionValue( root, "binding.root" );
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName( viewId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the reference after super.onDestroyView means any later getBinding call throws
        // rather than touching stale views.
        this.binding = null;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        Intrinsics.checkNotNullParameter( view, "view" );
        super.onViewCreated( view, savedInstanceState );
    }

    private LinearContentBinding getBinding() {
        LinearContentBinding binding = this.binding;
        // Throws NullPointerException when called before onCreateView has set the binding or after
        // onDestroyView has cleared it.
        Intrinsics.checkNotNull( binding );
        return binding;
    }
}
