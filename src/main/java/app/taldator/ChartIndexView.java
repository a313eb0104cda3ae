/*
 * Holds the display state for one chart. This is a float start index and visible-item count, an
 * integer type code with optional display text and unit code, and optional minimum and maximum
 * values, each with its own abnormal flag. Start index, visible-item count and type code are set
 * only by the constructor. The other fields also have setters, so instances are mutable. Equality,
 * hashing and toString all cover all nine fields.
 */
package app.taldator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class ChartIndexView {
    private float startIndex;
    private float maxVisibleItem;
    private int typeValue;
    /**
     * Has a setter but no getter, so among the shown members only equals, hashCode and toString
     * read it.
     */
    @Nullable
    private String typeValueDisplay;
    @Nullable
    private String unitCode;
    /**
     * Boxed Double so the value can be null; equals compares it through Objects.equals and
     * hashCode counts null as 0.
     */
    @Nullable
    private Double minValue;
    @Nullable
    private Double maxValue;
    /**
     * Kept apart from minValue and maxValue, and no setter checks one against the other, so a flag
     * may be set while its value is null.
     */
    private boolean isAbnormalMin;
    private boolean isAbnormalMax;

    public ChartIndexView(float startIndex, float maxVisibleItem, int typeValue,
            @Nullable String typeValueDisplay, @Nullable String unitCode,
            @Nullable Double minValue, @Nullable Double maxValue,
            boolean isAbnormalMin, boolean isAbnormalMax) {
        this.startIndex = startIndex;
        this.maxVisibleItem = maxVisibleItem;
        this.typeValue = typeValue;
        this.typeValueDisplay = typeValueDisplay;
        this.unitCode = unitCode;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isAbnormalMin = isAbnormalMin;
        this.isAbnormalMax = isAbnormalMax;
    }

    public void setTypeValueDisplay(@Nullable String typeValueDisplay) {
        this.typeValueDisplay = typeValueDisplay;
    }

    @Nullable
    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(@Nullable String unitCode) {
        this.unitCode = unitCode;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public float getStartIndex() {
        return startIndex;
    }

    public float getMaxVisibleItem() {
        return maxVisibleItem;
    }

    @Nullable
    public Double getMinValue() {
        return minValue;
    }

    public void setMinValue(@Nullable Double minValue) {
        this.minValue = minValue;
    }

    @Nullable
    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(@Nullable Double maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isAbnormalMin() {
        return isAbnormalMin;
    }

    public void setAbnormalMin(boolean abnormalMin) {
        isAbnormalMin = abnormalMin;
    }

    public boolean isAbnormalMax() {
        return isAbnormalMax;
    }

    public void setAbnormalMax(boolean abnormalMax) {
        isAbnormalMax = abnormalMax;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChartIndexView)) return false;
        ChartIndexView other = (ChartIndexView) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return Float.compare(startIndex, other.startIndex) == 0 &&
                Float.compare(maxVisibleItem, other.maxVisibleItem) == 0 &&
                typeValue == other.typeValue &&
                Objects.equals(typeValueDisplay, other.typeValueDisplay) &&
                Objects.equals(unitCode, other.unitCode) &&
                Objects.equals(minValue, other.minValue) &&
                Objects.equals(maxValue, other.maxValue) &&
                isAbnormalMin == other.isAbnormalMin &&
                isAbnormalMax == other.isAbnormalMax;
    }

    @Override
    public int hashCode() {
        // floatToIntBits follows the same rules as Float.compare: every NaN maps to one bit
        // pattern, and 0.0f and -0.0f map to different ones. Objects equal under equals therefore
        // hash equally.
        int result = Float.floatToIntBits(startIndex);
        result = 31 * result + Float.floatToIntBits(maxVisibleItem);
        result = 31 * result + typeValue;
        result = 31 * result + (typeValueDisplay != null ? typeValueDisplay.hashCode() : 0);
        result = 31 * result + (unitCode != null ? unitCode.hashCode() : 0);
        result = 31 * result + (minValue != null ? minValue.hashCode() : 0);
        result = 31 * result + (maxValue != null ? maxValue.hashCode() : 0);
        result = 31 * result + (isAbnormalMin ? 1 : 0);
        result = 31 * result + (isAbnormalMax ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields are printed as the text "null", and floats keep their decimal point, for
        // example startIndex=0.0.
        return "ChartIndexView(" +
                "startIndex=" + startIndex +
                ", maxVisibleItem=" + maxVisibleItem +
                ", typeValue=" + typeValue +
                ", typeValueDisplay=" + typeValueDisplay +
                ", unitCode=" + unitCode +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", isAbnormalMin=" + isAbnormalMin +
                ", isAbnormalMax=" + isAbnormalMax +
                ")";
    }
}
