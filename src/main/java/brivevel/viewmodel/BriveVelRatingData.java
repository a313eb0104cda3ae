/*
 * Pairs an order detail with its rating content in one immutable value; both are required at
 * construction and never change afterward.
 */
package brivevel.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.brivevel.BriveVelOrderDetail;
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper;

public final class BriveVelRatingData {

    private final BriveVelOrderDetail detail;

    private final RatingContentWrapper rating;

    /**
     * A null argument throws before any field is set.
     */
    public BriveVelRatingData(BriveVelOrderDetail detail, RatingContentWrapper rating) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(rating, "rating");

        this.detail = detail;
        this.rating = rating;
    }

    public final BriveVelOrderDetail getDetail() {
        return this.detail;
    }

    public final RatingContentWrapper getRating() {
        return this.rating;
    }
}
