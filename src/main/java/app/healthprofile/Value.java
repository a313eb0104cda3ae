/*
 * Parcelable record for a single entry with eight String fields, one Boolean and one Integer, all
 * nullable. Only value and advanceValue can change after construction, through their setters;
 * every other field is final. The creator reads strings, and a marker-prefixed Boolean and
 * Integer, in the same order writeToParcel writes them, which is also the constructor's parameter
 * order. equals and hashCode cover all ten fields, including the two mutable ones.
 */
package app.healthprofile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import l6.ParcelHelper;

public final class Value implements Parcelable {

    /**
     * Not final: setAdvanceValue replaces it, which changes equals and hashCode for this instance.
     */
    private String advanceValue;

    private final String holderPlaceText;

    private final String optionAdvanceTitle;

    private final String optionHolderPlaceText;

    private final Boolean optionIsAdvanceValue;

    private final String pmcTypeCode;

    private final Integer pmcTypeOptionId;

    private final String title;

    private final String unit;

    /**
     * Not final either; setValue replaces it.
     */
    private String value;

    public static final Parcelable.Creator<Value> CREATOR = new ValueCreator();

    public static final class ValueCreator implements Parcelable.Creator<Value> {
        @Override // android.os.Parcelable.Creator
        public final Value createFromParcel(Parcel parcel) {
            // Ten reads in constructor order: five strings, a Boolean behind a presence int, a
            // string, an Integer behind a presence int, then two strings. Left-to-right argument
            // evaluation keeps the reads in this order.
            return new Value(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Value[] newArray(int i) {
            return new Value[i];
        }
    }

    /**
     * Parameters map in order to title, holderPlaceText, optionHolderPlaceText,
     * optionAdvanceTitle, advanceValue, optionIsAdvanceValue, pmcTypeCode, pmcTypeOptionId, unit
     * and value. The creator depends on this order.
     */
    public Value(String str, String str2, String str3, String str4, String str5, Boolean bool, String str6, Integer num, String str7, String str8) {
        this.title = str;
        this.holderPlaceText = str2;
        this.optionHolderPlaceText = str3;
        this.optionAdvanceTitle = str4;
        this.advanceValue = str5;
        this.optionIsAdvanceValue = bool;
        this.pmcTypeCode = str6;
        this.pmcTypeOptionId = num;
        this.unit = str7;
        this.value = str8;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Value)) {
            return false;
        }
        Value value = (Value) obj;
        // Objects.equals treats two nulls as equal, so records whose null fields match compare
        // equal.
        if (!Objects.equals(this.title, value.title) || !Objects.equals(this.holderPlaceText, value.holderPlaceText) || !Objects.equals(this.optionHolderPlaceText, value.optionHolderPlaceText) || !Objects.equals(this.optionAdvanceTitle, value.optionAdvanceTitle) || !Objects.equals(this.advanceValue, value.advanceValue) || !Objects.equals(this.optionIsAdvanceValue, value.optionIsAdvanceValue) || !Objects.equals(this.pmcTypeCode, value.pmcTypeCode) || !Objects.equals(this.pmcTypeOptionId, value.pmcTypeOptionId) || !Objects.equals(this.unit, value.unit) || !Objects.equals(this.value, value.value)) {
            return false;
        }
        return true;
    }

    public final String getAdvanceValue() {
        return this.advanceValue;
    }

    public final String getHolderPlaceText() {
        return this.holderPlaceText;
    }

    public final String getOptionHolderPlaceText() {
        return this.optionHolderPlaceText;
    }

    public final Boolean getOptionIsAdvanceValue() {
        return this.optionIsAdvanceValue;
    }

    public final String getPmcTypeCode() {
        return this.pmcTypeCode;
    }

    /** The option's code (its pmcTypeCode), e.g. "Smoking-Value". */
    public final String getCode() {
        return this.pmcTypeCode;
    }

    public final Integer getPmcTypeOptionId() {
        return this.pmcTypeOptionId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Uses the same 31-multiplier chain as Title over all ten fields, with null counting as 0.
     * With only pmcTypeOptionId=5 set, 5*31 = 155, and 155*31 gives 4805.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.holderPlaceText;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.optionHolderPlaceText;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.optionAdvanceTitle;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.advanceValue;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Boolean bool = this.optionIsAdvanceValue;
        int hashCode6 = (hashCode5 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str6 = this.pmcTypeCode;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Integer num = this.pmcTypeOptionId;
        int hashCode8 = (hashCode7 + (num == null ? 0 : num.hashCode())) * 31;
        String str7 = this.unit;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.value;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode9 + i;
    }

    public final void setAdvanceValue(String str) {
        this.advanceValue = str;
    }

    /**
     * A Value held in a HashSet or as a HashMap key, or inside a TitleValue used that way, should
     * not be changed by this setter or setAdvanceValue while stored, since its hash changes.
     */
    public final void setValue(String str) {
        this.value = str;
    }

    public String toString() {
        return "Value(title=" + this.title + ", holderPlaceText=" + this.holderPlaceText + ", optionHolderPlaceText=" + this.optionHolderPlaceText + ", optionAdvanceTitle=" + this.optionAdvanceTitle + ", advanceValue=" + this.advanceValue + ", optionIsAdvanceValue=" + this.optionIsAdvanceValue + ", pmcTypeCode=" + this.pmcTypeCode + ", pmcTypeOptionId=" + this.pmcTypeOptionId + ", unit=" + this.unit + ", value=" + this.value + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.title);
        out.writeString(this.holderPlaceText);
        out.writeString(this.optionHolderPlaceText);
        out.writeString(this.optionAdvanceTitle);
        // The fifth slot carries the current advanceValue, including any change made by
        // setAdvanceValue.
        out.writeString(this.advanceValue);
        Boolean bool = this.optionIsAdvanceValue;
        if (bool == null) {
            out.writeInt(0);
        } else {
            // The creator reads a 1, then a nonzero or zero int for true or false, so this call
            // must write both.
            ParcelHelper.writeMarkedBoolean(out, 1, bool);
        }
        out.writeString(this.pmcTypeCode);
        Integer num = this.pmcTypeOptionId;
        if (num == null) {
            out.writeInt(0);
        } else {
            // The Integer uses the same layout: a 1, then the id.
            ParcelHelper.writeMarkedInt(out, 1, num);
        }
        out.writeString(this.unit);
        out.writeString(this.value);
    }

    /** holderPlaceText, under the name HistoryAllergiesFragment uses for the field hint. */
    public final String getPlaceholder() {
        return getHolderPlaceText();
    }
}
