/*
 * Immutable holder pairing a user id string with a list of AppSearchFunctionGroup items. The
 * constructor throws on null for either argument, so both getters return non-null values, though
 * the list may be empty.
 */
package vn.fenmelio.velsaren.model.appsearch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppSearchResponse {
   private final String milatroUserId;
   private final List<AppSearchFunctionGroup> items;

   public AppSearchResponse(String milatroUserId, List<AppSearchFunctionGroup> items) {
      Intrinsics.checkNotNullParameter(milatroUserId, "milatroUserId");
      Intrinsics.checkNotNullParameter(items, "items");
      this.milatroUserId = milatroUserId;
      this.items = items;
   }

   public final List<AppSearchFunctionGroup> getItems() {
      return this.items;
   }

   public final String getMilatroUserId() {
      return this.milatroUserId;
   }
}
