/*
 * A search suggestion made of a code, its recommendation text and a flag telling whether it is a
 * keyword; all three are fixed at construction.
 */
package vn.fenmelio.velsaren.model;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRecommend {
    private final String code;
    private final boolean isKeyword;
    private final String recommendContent;

    /**
     * code and recommendContent must be non-null; the flag is a primitive.
     */
    public SearchRecommend(String code, String recommendContent, boolean isKeyword) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(recommendContent, "recommendContent");
        this.code = code;
        this.recommendContent = recommendContent;
        this.isKeyword = isKeyword;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getRecommendContent() {
        return this.recommendContent;
    }

    public final boolean isKeyword() {
        return this.isKeyword;
    }
}
