/*
 * Launches MarketPlacePaymentActivity with an MkOrderDetail under the "detail_product" extra and
 * turns its reply into a CallBackPaymentData. buildIntent either forwards the order detail already
 * held in InputPaymentData or, when both a selected property and a market detail are present,
 * assembles a new one with buildOrderDetail. parseResult reads the "inv" and "orderId" extras only
 * for an OK reply.
 */
package app.marketplace2;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService;
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData;
import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;
import androidx.activity.result.contract.ActivityResultContract;

public final class PaymentResultContract extends ActivityResultContract<Object, Object> 
{
    public Intent buildIntent( Context context, InputPaymentData input )
    {
        Intrinsics.checkNotNullParameter( context, "context" );
        Intrinsics.checkNotNullParameter( input, "input" );
        Intent intent = new Intent( context, MarketPlacePaymentActivity.class );
        // A new order is built only when getItemSelected and getMarketDetail are both non-null; if
        // either is null, getMkOrderDetail is sent as is and is not null-checked here.
        intent.putExtra( "detail_product", input.getItemSelected() == null || input.getMarketDetail() == null ? input.getMkOrderDetail() : this.buildOrderDetail( input.getItemSelected(), input.getMarketDetail() ) );
        return intent;
    }

    /**
     * Fills the constructor by position: product, supplier, duration, unit and product type come
     * from detail, while property code, name, price, discount and base price come from
     * propertiesDisplay. The remaining arguments are fixed null, zero, false, true or empty-string
     * values, and the next step is always PrepareCreateMKService.
     */
    public final MkOrderDetail buildOrderDetail( PropertiesDisplayMarketPlace propertiesDisplay, MarketplaceDetail detail) {
        Intrinsics.checkNotNullParameter( propertiesDisplay, "propertiesDisplay" );
        Intrinsics.checkNotNullParameter( detail, "detail" );

        // The (int) cast narrows getPrice, so a fractional price such as 99.9 would become 99,
        // while getPriceDisplay is passed through unchanged.
        MkOrderDetail bookingInfo = new MkOrderDetail( detail.getMkProductId(),
                 detail.getMkProductName(),
                 null,
                 detail.getSupplierUserMappingId(),
                 detail.getSupplierName(),
                 null,
                 null,
                 propertiesDisplay.getMkPropertyCode(),
                 propertiesDisplay.getPropertyName(),
                 detail.getDuration(),
                 null,
                 null,
                 null,
                 false,
                 null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                null,
                null,
                null,
                0L,
                0L,
                 0,
                 null,
                 null,
                 false,
                 false,
                 null,
                 (int)propertiesDisplay.getPrice(),
                  propertiesDisplay.getPriceDisplay(),
                 0,
                propertiesDisplay.getDiscountValue(),
                 0,
                  propertiesDisplay.getDiscountValueDisplay(),
                 propertiesDisplay.getBasePrice(),
                 propertiesDisplay.getBasePriceDisplay(),
                 0,
             null,
                 0,
                null,
                 0,
                 detail.getMkUnitId(),
                 0,

      0,null,
                 null,
                 0,
                 "",
                 true,
                NextStepMkService.PrepareCreateMKService,
                detail.getMkProductTypeCode(),
                 false
        );
        return bookingInfo;
    }

    @Override
    public CallBackPaymentData parseResult( int resultCode, Intent intent )
    {
        int defaultValue = -1;
        CallBackPaymentData data;
        // -1 is Activity.RESULT_OK; only then are the extras read, and a missing intent or extra
        // still gives -1 for that field.
        if ( resultCode == -1 )
        {
            data = new CallBackPaymentData( intent != null ? intent.getIntExtra( "inv", defaultValue ) : defaultValue, intent != null ? intent.getIntExtra( "orderId", defaultValue ) : defaultValue );
        }
        else
        {
            // A cancelled or any other result code gives (-1, -1), the same value an OK reply
            // without extras produces.
            data = new CallBackPaymentData( defaultValue, defaultValue );
        }
        return data;
    }

    @Override
    public Intent createIntent( Context context, Object input )
    {
        // The launcher's input must be an InputPaymentData; any other type fails at this cast with
        // ClassCastException.
        return buildIntent( context, ( InputPaymentData ) input );
    }
}
