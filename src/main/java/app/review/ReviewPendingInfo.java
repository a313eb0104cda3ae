/*
 * A value-type ReviewInfo holding a required PendingIntent and an isNoOp flag. Equality, hashing
 * and text are built from exactly those two fields.
 */
package app.review;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewPendingInfo extends ReviewInfo {
    public final boolean isNoOp;
    public final PendingIntent pendingIntent;

    public ReviewPendingInfo(PendingIntent pendingIntent, boolean isNoOp) {
        super();
        // A null pendingIntent is rejected here, so equals, hashCode and toString can dereference
        // it without checks.
        if(pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    @Override  // com.google.android.play.core.review.ReviewInfo
    public final boolean equals(Object object0) {
        if(object0 == this) {
            return true;
        }
        return object0 instanceof ReviewInfo && this.pendingIntent.equals(((ReviewPendingInfo)(((ReviewInfo)object0))).pendingIntent) && this.isNoOp == ((ReviewPendingInfo)(((ReviewInfo)object0))).isNoOp;
    }

    @Override  // com.google.android.play.core.review.ReviewInfo
    public final int hashCode() {
        // Mixes the intent hash with the prime 1000003, then XORs in 1231 for true or 1237 for
        // false, the same constants Boolean.hashCode uses.
        return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (this.isNoOp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String s = this.pendingIntent.toString();
        // The extra 40 chars cover the fixed text: 25 for the prefix, 9 for ", isNoOp=", up to 5
        // for false and 1 for the closing brace.
        StringBuilder stringBuilder = new StringBuilder(s.length() + 40);
        stringBuilder.append("ReviewInfo{pendingIntent=");
        stringBuilder.append(s);
        stringBuilder.append(", isNoOp=");
        stringBuilder.append(this.isNoOp);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
