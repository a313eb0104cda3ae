package brivevel.viewmodel;

import app.util.f_2;

import vn.fenmelio.velsaren.model.brivevel.BriveVelOrderDetail;
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper;

/**
 * Immutable pair of an order detail and its rating content. Both are passed to the constructor and
 * never reassigned.
 */
public final class BriveVelRatingData {

    private final BriveVelOrderDetail detail;

    private final RatingContentWrapper rating;

    public BriveVelRatingData(BriveVelOrderDetail detail, RatingContentWrapper rating) {
        f_2.m(detail, "detail");
        f_2.m(rating, "rating");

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
