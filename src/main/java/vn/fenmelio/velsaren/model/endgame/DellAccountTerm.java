/*
 * Immutable holder of an optional url, a required description and a required list of string
 * parameters. Only the url skips the null check, so getUrl may return null while the other two
 * getters never do.
 */
package vn.fenmelio.velsaren.model.endgame;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DellAccountTerm {
   private final String url;
   private final String description;
   private final List<String> listParam;

   public DellAccountTerm(String url, String description, List<String> listParam) {
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(listParam, "listParam");
      this.url = url;
      this.description = description;
      this.listParam = listParam;
   }

   public final String getDescription() {
      return this.description;
   }

   public final List<String> getListParam() {
      return this.listParam;
   }

   public final String getUrl() {
      return this.url;
   }
}
