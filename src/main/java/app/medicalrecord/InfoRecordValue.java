/*
 * Immutable value holding an icon int, a name, a result flag and three nullable strings. equals,
 * hashCode and toString are all built over the same six fields, so instances with equal fields
 * behave as equal keys in hash-based collections. The second constructor substitutes defaults for
 * the flag and the three trailing strings when their mask bits are set.
 */
package app.medicalrecord;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfoRecordValue {
    private final int icon;
    private final boolean isResult;
    private final String name;
    private final String filedName;
    private final String keyResult;
    private final String valueResult;

    public InfoRecordValue(int i, String str, boolean z, String str2, String str3, String str4) {
        // No argument is null-checked, so name and the three strings may be null; equals and
        // hashCode both allow for that.
        this.icon = i;
        this.name = str;
        this.isResult = z;
        this.keyResult = str2;
        this.valueResult = str3;
        this.filedName = str4;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InfoRecordValue(icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isResult=");
        sb.append(this.isResult);
        sb.append(", keyResult=");
        sb.append(this.keyResult);
        sb.append(", valueResult=");
        sb.append(this.valueResult);
        sb.append(", filedName=");
        return com.google.android.material.datepicker.f_2.m(sb, this.filedName, ')');
    }

    // Bits set in i2 replace the matching arguments with their defaults.
    public InfoRecordValue(int i, String str, boolean z, String str2, String str3, String str4, int i2, DefaultConstructorMarker marker) {
        // Example: i2 = 12 (4 | 8) resets z to false and str2 to null, while str3 and str4 keep
        // the values passed in. Bits 1 and 2 are ignored, so icon and name are always taken as
        // given.
        this(i, str, (i2 & 4) != 0 ? false : z, (i2 & 8) != 0 ? null : str2, (i2 & 16) != 0 ? null : str3, (i2 & 32) != 0 ? null : str4);
    }

    public final String getFieldName() {
        return this.filedName;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getKeyResult() {
        return this.keyResult;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isResult() {
        return this.isResult;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoRecordValue)) {
            return false;
        }
        InfoRecordValue infoRecordValue = (InfoRecordValue) obj;
        if (this.icon != infoRecordValue.icon) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
        // different, so the nullable strings compare without throwing a NullPointerException.
        if (!Intrinsics.areEqual(this.name, infoRecordValue.name)) {
            return false;
        }
        if (this.isResult != infoRecordValue.isResult) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyResult, infoRecordValue.keyResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.valueResult, infoRecordValue.valueResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filedName, infoRecordValue.filedName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, with each null field adding 0. Example: icon 1,
        // isResult true and every string null gives 31, then (31*31+1)*31 = 29822, then 924482,
        // and 28658942 as the result.
        int hashCode = (this.icon * 31) + (this.name == null ? 0 : this.name.hashCode());
        int hashCode2 = ((hashCode * 31) + (this.isResult ? 1 : 0)) * 31;
        String str = this.keyResult;
        int i4 = 0;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.valueResult;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.filedName;
        if (str3 != null) {
            i4 = str3.hashCode();
        }
        return hashCode4 + i4;
    }
}
