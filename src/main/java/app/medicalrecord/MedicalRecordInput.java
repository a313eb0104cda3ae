/*
 * Immutable launch input for MedicalRecordContract: a nullable boxed customer id, an avatar
 * string, and a flag for whether the screen opens with its transition animation. equals and
 * hashCode cover all three fields and accept null in the first two.
 */
package app.medicalrecord;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalRecordInput {
    private final String avatar;
    private final boolean animate;
    private final Integer customerId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicalRecordInput)) {
            return false;
        }
        MedicalRecordInput mCInput = (MedicalRecordInput) obj;
        if (!Intrinsics.areEqual(this.customerId, mCInput.customerId) || !Intrinsics.areEqual(this.avatar, mCInput.avatar) || this.animate != mCInput.animate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.customerId;
        int i = 0;
        // Null fields hash as 0. Example: customerId 5, avatar null and animate true give 5*31 =
        // 155, then (155 + 0)*31 = 4805, plus 1 for a result of 4806.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.avatar;
        if (str != null) {
            i = str.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        return i2 + (this.animate ? 1 : 0);
    }

    @Override
    public String toString() {
        return unnamed.StringBuilders.finish(new StringBuilder("MCInput(customerId=").append(this.customerId).append(", avatar=").append(this.avatar).append(", animate="), this.animate, ')');
    }

    /**
     * There are no null checks, so customerId and avatar may both be absent; MedicalRecordContract
     * puts them into the Intent exactly as given.
     */
    public MedicalRecordInput(Integer num, String str, boolean z) {
        this.customerId = num;
        this.avatar = str;
        this.animate = z;
    }

    public final boolean getAnimate() {
        return this.animate;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final Integer getCustomerId() {
        return this.customerId;
    }
}
