/*
 * Launches MarketPlacePaymentActivity for an MkOrderDetail and reads the integer it returns.
 * createIntent casts the untyped input and delegates to buildIntent; parseResult gives the "inv"
 * extra.
 */
package app.marketplace2;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class OrderPaymentContract extends ActivityResultContract<Object, Object> 
{
    public Intent buildIntent(Context context, MkOrderDetail input) {
        Intrinsics.checkNotNullParameter( context, "context" );
        Intrinsics.checkNotNullParameter( input, "input" );
        Intent intent = new Intent( context, MarketPlacePaymentActivity.class );
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags( 603979776 );
        intent.putExtra( "detail_product", input );
        return intent;
    }

    @Override
    public Integer parseResult( int resultCode, Intent intent)
    {
        // The result code is not consulted, so any returned intent yields its "inv" value; with no
        // intent, or no such extra, the result is -1.
        return intent != null ? intent.getIntExtra( "inv", -1 ) : Integer.valueOf( -1 );
    }

    @Override
    public Intent createIntent( Context context, Object input )
    {
        return buildIntent( context, ( MkOrderDetail ) input );
    }
}
