/*
 * Wraps a one-argument callback around an order fragment. When it is invoked with a login-success
 * event, it opens the booking screen from that fragment under request code 1130. It then returns
 * Unit to satisfy the function contract.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import android.content.Intent;

import app.event.EventLoginSuccess;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;

final class BookingLauncher
        extends Lambda implements Function1  {

    final OrderProductFragment fragment;

    public final void onBookingConfirmed(EventLoginSuccess it) {
        this.fragment.startActivityForResult(new Intent(this.fragment.requireContext(), BookingOrderProductActivity.class), 1130);
    }

    public BookingLauncher(OrderProductFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object statusCode) {
        // Any argument that is not an EventLoginSuccess fails this cast with ClassCastException.
        this.onBookingConfirmed((EventLoginSuccess) statusCode);
        return Unit.INSTANCE;
    }
}
