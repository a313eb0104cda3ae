/*
 * Callback for a promotion click, reporting the source and the clicked item.
 */
package app.promotion2;

import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion;

public interface PromotionClickListener {
    void onItemClick(ClickSource clickSource, ItemPromotion itemPromotion);
}
