/*
 * Requests one page of used products for the order history from the held ApiService endpoint.
 * execute goes through raw with the same page index and size, then wraps that result so each
 * response is rebuilt as a new OrderHistoryModel; callers of raw get the endpoint result as is.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import api2.ApiService;

import app.network.EndpointHolder;

import df.y;

public final class GetUsedProduct extends EndpointHolder {
   public GetUsedProduct(ApiService endpoint) {
      super(endpoint);
   }

   public final y<OrderHistoryModel> execute(int pageIndex, int pageSize) {
      y<OrderHistoryModel> source = this.raw(pageIndex, pageSize);
      // Maps the response to a fresh copy of the model
      return new rf.f_2(source, response -> {
         // The cast expects each response to be an OrderHistoryModel; any other type fails here
         // with ClassCastException.
         OrderHistoryModel it = (OrderHistoryModel) response;
         return new OrderHistoryModel(it.getCountNewService(), it.getPageIndex(), it.getPageSize(), it.getCount(), it.getItems());
      }, 1);
   }

   public final y<OrderHistoryModel> raw(int pageIndex, int pageSize) {
      return this.getEndpoint().getUsedProducts(pageIndex, pageSize);
   }

   /** Applies a mapping function to one response (reached through MappedCallback). */
   public static Object getMoreOfShop$lambda$9$lambda$8(kotlin.jvm.functions.Function1 mapper, Object value) {
      return mapper.invoke(value);
   }
}
