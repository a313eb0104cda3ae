/*
 * Holds a total count and a list of AppSearchFuncMkService entries, and turns that list either
 * into one AppSearchFunctionGroup or into a flat list of display rows in which ProductItem and
 * DividerItem alternate.
 */
package vn.fenmelio.velsaren.model.appsearch;

import kotlin.collections.CollectionsKt;

import app.search.DividerItem;
import app.search.ProductItem;
import app.search.ResultItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MkServiceMoreResponse {
   private final int totalItem;
   private final List<AppSearchFuncMkService> mkProducts;

   public MkServiceMoreResponse(int totalItem, List<AppSearchFuncMkService> mkProducts) {
      Intrinsics.checkNotNullParameter(mkProducts, "mkProducts");
      this.totalItem = totalItem;
      this.mkProducts = mkProducts;
   }

   /**
    * Puts the whole product list into one group with id 0 and label "MKProduct"; the remaining
    * arguments are fixed empty, false or null values.
    */
   public final AppSearchFunctionGroup createGroup() {
      return new AppSearchFunctionGroup(0, "MKProduct", "", false, null, null, this.mkProducts, null, null, null);
   }

   public final List<ResultItem> mkProductConversion() {
      List listMkProducts = this.mkProducts;
      List list = new ArrayList();
      // For an empty list lastIndex is -1, so the loop never runs and an empty list comes back;
      // for three products the rows are P0, D, P1, D, P2.
      int lastIndex = listMkProducts.size() - 1;
      Iterator iterator = listMkProducts.iterator();
      int idx = 0;

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int i = idx++;
         if (i < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         AppSearchFuncMkService product = (AppSearchFuncMkService)item;
         String rawUrl = product.getUrl();
         // A null url becomes an empty string before it reaches the ProductItem.
         String url = rawUrl != null ? rawUrl : "";
         // The subtitle joins domain type name and order count, so domain name X with 12 orders
         // gives "X - 12 lượt tư vấn".
         list.add(new ProductItem(i, url, product.getMkProductName(), product.getCollaboratorName(), product.getMedicalDomainTypeName() + " - " + product.getTotalOrdered() + " lượt tư vấn", product.getPriceDisplay()));
         // a spacer goes between items, not after the last one
         if (i != lastIndex) {
            list.add(new DividerItem());
         }
      }

      return list;
   }

   public final List<AppSearchFuncMkService> getMkProducts() {
      return this.mkProducts;
   }

   public final int getTotalItem() {
      return this.totalItem;
   }
}
