/*
 * Forwards a click to one of two static ProductFragment handlers, passing along the stored
 * fragment and the clicked view.
 */
package app.retail;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.product.ProductFragment;

public final class ProductClickListener implements View.OnClickListener {
	public final int position;
	public final ProductFragment fragment;

	public ProductClickListener(ProductFragment fragment, int position) {
		this.position = position;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		int position = this.position;
		ProductFragment fragment = this.fragment;
		// Position 0 goes to the back handler; every other value, negatives included, goes to the
		// cart handler.
		switch (position) {
			case 0:
				ProductFragment.onBackClick(fragment, v);
				return;
			default:
				ProductFragment.onCartClick(fragment, v);
				return;
		}
	}
}
