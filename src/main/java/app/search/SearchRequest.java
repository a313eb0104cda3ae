/*
 * Pairs a result ItemType with a search keyword, each passed through the null check when built.
 */
package app.search;

import app.util.Intrinsics;

public final class SearchRequest {
  private final ItemType type;
  private final String keyword;

  public SearchRequest(ItemType type, String keyword) {
    super();
    Intrinsics.checkParameterNotNull(type, "type");
    Intrinsics.checkParameterNotNull(keyword, "keyword");
    this.type = type;
    this.keyword = keyword;
  }

  public final ItemType getType() {
    return this.type;
  }
}
