/*
 * Lists three fixed label and value rows for one product (trademark, country of manufacture and
 * SKU, in that order) with alternating row backgrounds. The constructor builds the rows once from
 * localized labels and the product's getters, and ProductInfo stores those values, so the adapter
 * shows them as they were at construction. ProductInfo is a value pair with field-based equality;
 * ProductInfoViewHolder holds the two text views that each bind fills.
 */
package app.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Product;

import androidx.core.content.ContextCompat;

public final class ProductInfoAdapter extends RecyclerView.Adapter {
	private final Context context;
	private final Product product;
	private final int evenRowColor;
	private final int oddRowColor;

	private final ArrayList<ProductInfo> items;

	public ProductInfoAdapter(Context context, Product product) {
		super();
		this.context = context;
		this.product = product;
		this.evenRowColor = ContextCompat.getColor(context, R.color.warm_grey);
		// The odd-row color comes from the R class of a different package, unlike the other
		// resources here.
		this.oddRowColor = ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.white);

		// The order of the adds fixes the row order: 0 trademark, 1 made in, 2 SKU.
		this.items = new ArrayList<>();

		String trademark = context.getString(R.string.trademark);
		items.add(new ProductInfo(trademark, product.getProductBrand()));

		String madeIn = context.getString(R.string.made_in);
		items.add(new ProductInfo(madeIn, product.getMadeIn()));

		String sku = context.getString(R.string.sku);
		items.add(new ProductInfo(sku, product.getSku()));
	}

	public static final class ProductInfo {
		private final String title;
		private final String value;

		public ProductInfo(String title, String value) {
			this.title = title;
			this.value = value;
		}

		public final String getTitle() {
			return title;
		}

		public final String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return "ProductInfo(title=" + title + ", value=" + value + ')';
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ProductInfo)) {
				return false;
			}
			ProductInfo info = (ProductInfo) other;
			// Intrinsics.areEqual treats two nulls as equal, so null fields compare without
			// throwing.
			if (!Intrinsics.areEqual(title, info.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(value, info.value)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Combined as hash(title) * 31 + hash(value), where a null value counts as 0.
			int result = title.hashCode() * 31;
			return result + (value == null ? 0 : value.hashCode());
		}
	}

	public static final class ProductInfoViewHolder extends RecyclerView.ViewHolder {
		private final TextView titleView;
		private final TextView valueView;

		public ProductInfoViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.tvTitle);
			valueView = (TextView) itemView.findViewById(R.id.tvValue);
		}

		public final TextView getTitleView() {
			return titleView;
		}

		public final TextView getValueView() {
			return valueView;
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void bindItem(ProductInfoViewHolder holder, int position) {
		ProductInfo item = items.get(position);
		// Rows 0 and 2 get warm_grey and row 1 gets white; the color is set on every bind because
		// holders are reused.
		holder.itemView.setBackgroundColor(position % 2 == 0 ? evenRowColor : oddRowColor);

		holder.getTitleView().setText(item.getTitle());
		holder.getValueView().setText(item.getValue());
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ProductInfoViewHolder) holder, position);
	}

	@Override
	public ProductInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without attaching; RecyclerView adds the row itself.
		View view = LayoutInflater.from(context).inflate(
			R.layout.item_product_info,
			parent, false
		);

		return new ProductInfoViewHolder(view);
	}
}
