/*
 * Mutable holder of four optional strings describing a user action, whose toString builds a line
 * from only the non-empty fields.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionInfo {
    public String contentTouch;
    public String serviceId;
    public String userPhone = null;
    public String username = null;

    @Override
    public final String toString() {
        // Each present field adds " name = value" and, except contentTouch, a " / " separator;
        // username "A" and serviceId "7" give " username = A /  serviceId = 7 / ", and all-empty
        // fields give "".
        StringBuilder sb = new StringBuilder();
        CharSequence name = this.username;
        if (!(name == null || name.length() == 0)) {
            sb.append(" username = " + this.username);
            sb.append(" / ");
        }
        CharSequence phone = this.userPhone;
        if (!(phone == null || phone.length() == 0)) {
            sb.append(" userPhone = " + this.userPhone);
            sb.append(" / ");
        }
        CharSequence service = this.serviceId;
        if (!(service == null || service.length() == 0)) {
            sb.append(" serviceId = " + this.serviceId);
            sb.append(" / ");
        }
        CharSequence content = this.contentTouch;
        if (!(content == null || content.length() == 0)) {
            sb.append(" contentTouch = " + this.contentTouch);
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "finalString.toString()");
        return string;
    }
}
