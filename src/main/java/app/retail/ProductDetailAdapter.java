/*
 * Shows a list of products as cards, each with a thumbnail, name, price, an optional discount
 * block and up to four corner badges taken from the product's tags. onCreateViewHolder inflates
 * one card, checks that each required child view exists, wraps them in a binding and attaches a
 * click listener built from this adapter and the holder. Each bind rewrites every styled property
 * (price color, discount visibility, badges, divider background), because RecyclerView reuses
 * holders and a holder would otherwise keep the previous product's look. dispatchItemClick reports
 * a click to the optional listener with the row's current position and product.
 */
package app.retail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import util.ViewExtensions;
import util.ViewUtils;

import binding.ProductDetailItemBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.retail.model.Photo;
import vn.fenmelio.velsaren.view.retail.model.PositionDisplay;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.model.TagBestSeller;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import listener.OnItemClickListener;

public final class ProductDetailAdapter extends RecyclerView.Adapter {
	private final Context context;
	/**
	 * The list is kept as passed in, so item count and click lookups read it directly; changes to
	 * it need a matching notify call on the adapter.
	 */
	private final ArrayList<Product> products;
	private final boolean showDivider;
	/**
	 * Both colors are resolved once here and shared by every holder: red for a discounted price,
	 * text_normal otherwise.
	 */
	private final int redColor;
	private final int normalTextColor;

	/**
	 * Optional; while it is null, a click only triggers the double-click guard.
	 */
	private OnItemClickListener listener;

	// Default-argument constructor: bit 4 of the mask means showDivider was omitted and defaults to true
	public ProductDetailAdapter(Context context, ArrayList<Product> products, boolean showDivider, int mask, DefaultConstructorMarker marker) {
		this(context, products, (mask & 4) != 0 ? true : showDivider);
	}

	public ProductDetailAdapter(Context context, ArrayList<Product> products, boolean showDivider) {
		super();
		this.context = context;
		this.products = products;
		this.showDivider = showDivider;
		this.redColor = ContextCompat.getColor(context, R.color.red);
		this.normalTextColor = ContextCompat.getColor(context, R.color.text_normal);
	}

	public final boolean getShowDivider() {
		return showDivider;
	}

	/**
	 * Can be set after holders exist, because dispatchItemClick reads this field at click time
	 * rather than when a holder is created.
	 */
	public final void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return products.size();
	}

	/**
	 * The position must lie within products; an index past the end throws from ArrayList.get.
	 */
	public void bindItem(ProductViewHolder holder, int position) {
		holder.bind(products.get(position));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ProductViewHolder) holder, position);
	}

	@Override
	public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because RecyclerView attaches the item view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_detail_production, parent, false);
		// missingId always holds the ID being looked up, so whichever lookup returns null leaves
		// its ID for the error message; if tvName is absent, for example, the exception ends with
		// tvName's resource name.
		int missingId = R.id.imvProduct;
		ImageView imvProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.imvProduct);
		if (imvProduct != null) {
			missingId = R.id.imvShowBestSellerBottomEnd;
			ImageView imvShowBestSellerBottomEnd = (ImageView) ViewBindings.findChildViewById(view, R.id.imvShowBestSellerBottomEnd);
			if (imvShowBestSellerBottomEnd != null) {
				missingId = R.id.imvShowBestSellerBottomStart;
				ImageView imvShowBestSellerBottomStart = (ImageView) ViewBindings.findChildViewById(view, R.id.imvShowBestSellerBottomStart);
				if (imvShowBestSellerBottomStart != null) {
					missingId = R.id.imvShowBestSellerTopEnd;
					ImageView imvShowBestSellerTopEnd = (ImageView) ViewBindings.findChildViewById(view, R.id.imvShowBestSellerTopEnd);
					if (imvShowBestSellerTopEnd != null) {
						missingId = R.id.imvShowBestSellerTopStart;
						ImageView imvShowBestSellerTopStart = (ImageView) ViewBindings.findChildViewById(view, R.id.imvShowBestSellerTopStart);
						if (imvShowBestSellerTopStart != null) {
							missingId = R.id.itemParent;
							LinearLayout itemParent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.itemParent);
							if (itemParent != null) {
								missingId = R.id.llDiscountPrice;
								LinearLayout llDiscountPrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDiscountPrice);
								if (llDiscountPrice != null) {
									missingId = R.id.tvDiscountPercent;
									TextView tvDiscountPercent = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscountPercent);
									if (tvDiscountPercent != null) {
										missingId = R.id.tvName;
										TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
										if (tvName != null) {
											missingId = R.id.tvPrice;
											TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
											if (tvPrice != null) {
												missingId = R.id.tvPriceDiscount;
												TextView tvPriceDiscount = (TextView) ViewBindings.findChildViewById(view, R.id.tvPriceDiscount);
												if (tvPriceDiscount != null) {
													// The root is cast to MaterialCardView, so the
													// layout's top-level element must be one.
													ProductDetailItemBinding binding = new ProductDetailItemBinding((MaterialCardView) view, imvProduct,
															imvShowBestSellerBottomEnd, imvShowBestSellerBottomStart, imvShowBestSellerTopEnd,
															imvShowBestSellerTopStart, itemParent, llDiscountPrice, tvDiscountPercent, tvName,
															tvPrice, tvPriceDiscount);

													ProductViewHolder holder = new ProductViewHolder(binding);
													// The listener gets the holder rather than a fixed
													// position, so the position can be read at click
													// time; dispatchItemClick takes the same adapter and
													// holder plus the clicked view.
													holder.itemView.setOnClickListener(new RetailClickListener(2, this, holder));

													return holder;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a lookup failed; getResourceName turns the recorded ID into a
		// readable name for the NullPointerException.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * An inner class, not a static one, so bind can read the adapter's colors and showDivider.
	 */
	public final class ProductViewHolder extends RecyclerView.ViewHolder {
		private final ProductDetailItemBinding binding;
		private final ImageView thumbnail;
		private final TextView nameView;
		private final TextView priceView;
		private final LinearLayout discountLayout;
		private final TextView priceDiscountView;
		private final TextView discountPercentView;

		private final ImageView topStartBadge;
		private final ImageView bottomStartBadge;
		private final ImageView bottomEndBadge;
		private final ImageView topEndBadge;

		public ProductViewHolder(ProductDetailItemBinding binding) {
			super(binding.rootView);
			this.binding = binding;
			this.thumbnail = binding.imvProduct;
			this.nameView = binding.tvName;
			this.priceView = binding.tvPrice;
			this.discountLayout = binding.llDiscountPrice;
			this.priceDiscountView = binding.tvPriceDiscount;
			this.discountPercentView = binding.tvDiscountPercent;

			this.topStartBadge = binding.imvShowBestSellerTopStart;
			this.bottomStartBadge = binding.imvShowBestSellerBottomStart;
			this.bottomEndBadge = binding.imvShowBestSellerBottomEnd;
			this.topEndBadge = binding.imvShowBestSellerTopEnd;
		}

		/**
		 * Undoes showDiscount for a reused holder: normal price color, with both discount views
		 * hidden.
		 */
		private void resetPriceStyle() {
			priceView.setTextColor(normalTextColor);
			discountLayout.setVisibility(View.GONE);
			discountPercentView.setVisibility(View.GONE);
		}

		private void hideBestSellerBadges() {
			topStartBadge.setVisibility(View.GONE);
			bottomStartBadge.setVisibility(View.GONE);
			bottomEndBadge.setVisibility(View.GONE);
			topEndBadge.setVisibility(View.GONE);
		}

		/**
		 * A null or blank URL hides the badge, but loadImage is still called with that URL and the
		 * placeholder.
		 */
		private void loadBadgeIcon(ImageView badgeView, String iconUrl) {
			boolean hasIcon = iconUrl != null && !StringsKt.isBlank(iconUrl);
			badgeView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
			ViewHelpers.loadImage(badgeView, iconUrl, R.drawable.ic_placeholder);
		}

		/**
		 * Each corner holds one badge, so a later tag for the same corner overwrites an earlier
		 * one's icon. A None tag hides all four badges, including those shown by earlier tags in
		 * the same list: tags [TOP_LEFT with icon, None] leave every badge hidden.
		 */
		private void applyTagBadge(PositionDisplay position, String iconUrl) {
			switch (position) {
				case TOP_LEFT:
					loadBadgeIcon(topStartBadge, iconUrl);
					break;

				case BOTTOM_LEFT:
					loadBadgeIcon(bottomStartBadge, iconUrl);
					break;

				case BOTTOM_RIGHT:
					loadBadgeIcon(bottomEndBadge, iconUrl);
					break;

				case TOP_RIGHT:
					loadBadgeIcon(topEndBadge, iconUrl);
					break;

				case None:
					hideBestSellerBadges();
					break;

				// Any other position value leaves the badges as they are.
				default:
					break;
			}
		}

		/**
		 * The original price goes into the discount row while priceView keeps the current price,
		 * now in red; the percent view is shown only for a non-null, non-blank percent.
		 */
		private void showDiscount(String originPrice, String percent) {
			priceView.setTextColor(redColor);
			discountLayout.setVisibility(View.VISIBLE);
			priceDiscountView.setText(originPrice);

			if (percent != null && !StringsKt.isBlank(percent)) {
				discountPercentView.setVisibility(View.VISIBLE);
				discountPercentView.setText(percent);
			} else {
				discountPercentView.setVisibility(View.GONE);
			}
		}

		/**
		 * Every visual property is set on each call, so nothing from a product bound earlier to
		 * this holder survives.
		 */
		public final void bind(Product item) {
			nameView.setText(item.getProductNameDisplay());
			priceView.setText(item.getPriceDisplay());
			// Only the first photo is used; an empty list gives a null URL, which is passed on to
			// loadImage.
			Photo photo = (Photo) CollectionsKt.firstOrNull(item.getUrls());
			String url = photo != null ? photo.getUrl() : null;
			ViewExtensions.loadImage(thumbnail, url);

			if (item.isHasAfterDiscount()) {
				showDiscount(
					item.getOriginPriceDisplay(),
					item.getPercentDiscountDisplay()
				);
			} else {
				resetPriceStyle();
			}

			// All badges are hidden before the tags are applied, so a product with no tags shows
			// none.
			hideBestSellerBadges();

			for (TagBestSeller tag : item.getTags()) {
				applyTagBadge(tag.getPositionDisplay(), tag.getIconURL());
			}

			// The background is set in both branches so a reused holder never keeps the other
			// setting.
			if (ProductDetailAdapter.this.getShowDivider()) {
				binding.itemParent.setBackgroundResource(R.drawable.horizontal_divider);
			} else {
				binding.itemParent.setBackground(null);
			}
		}
	}

	public static void dispatchItemClick(ProductDetailAdapter adapter, ProductViewHolder holder, View it) {
		// The guard runs even when no listener is set.
		ViewUtils.preventDoubleClick(it);
		OnItemClickListener listener = adapter.listener;
		if (listener != null) {
			// The position is read once; a removed or not yet laid out
			// row reports NO_POSITION and the click is ignored.
			int position = holder.getAbsoluteAdapterPosition();
			if (position != RecyclerView.NO_POSITION) {
				// The product is read from the list at click time, so it matches the position the
				// row holds now.
				listener.onItemClick(position, adapter.products.get(position));
			}
		}
	}
}
