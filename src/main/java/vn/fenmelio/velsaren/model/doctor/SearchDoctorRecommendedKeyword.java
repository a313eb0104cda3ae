/*
 * Wraps one non-null list of SuggestKeyword entries. The constructor rejects null but accepts an
 * empty list, and the getter returns the same list reference that was passed in.
 */
package vn.fenmelio.velsaren.model.doctor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.market_place_v2.model.SuggestKeyword;

public final class SearchDoctorRecommendedKeyword {
   private final List<SuggestKeyword> keywordRecommends;

   public SearchDoctorRecommendedKeyword(List<SuggestKeyword> keywordRecommends) {
      Intrinsics.checkNotNullParameter(keywordRecommends, "keywordRecommends");
      this.keywordRecommends = keywordRecommends;
   }

   public final List<SuggestKeyword> getKeywordRecommends() {
      return this.keywordRecommends;
   }
}
