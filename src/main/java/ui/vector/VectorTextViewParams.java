/*
 * Immutable value holder of eighteen fields: nine nullable boxed values supplied by the caller,
 * four Drawable slots, a layout-direction flag, a content description, a padding value and two
 * icon sizes. The constructor takes the nine boxed values and fixes the other nine fields.
 * toString, equals and hashCode each walk all eighteen fields in one order, so adding a field
 * means updating all three to keep equal objects hashing alike.
 */
package ui.vector;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class VectorTextViewParams
{

    /**
     * Copies the nine arguments, any of which may be null, and sets the remaining fields to
     * constants: no Drawables, isRtlLayout false, an empty description, and no padding or icon
     * sizes. Every field is final and this is the class's only constructor, so those nine fields
     * hold these values in every instance. It also means contentDescription is never null, which
     * hashCode relies on.
     */
    public VectorTextViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes)
    {
        super();
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        drawableStart = null;
        drawableEnd = null;
        drawableBottom = null;
        drawableTop = null;
        isRtlLayout = false;
        contentDescription = "";
        compoundDrawablePadding = null;
        iconWidth = null;
        iconHeight = null;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    /**
     * Lists every field as name=value in declaration order, printing null for absent values and
     * printing Drawables through their own toString.
     */
    public final String toString()
    {
        return (new StringBuilder()).append("VectorTextViewParams(drawableStartRes=").append(drawableStartRes).append(", drawableEndRes=").append(drawableEndRes).append(", drawableBottomRes=").append(drawableBottomRes).append(", drawableTopRes=").append(drawableTopRes).append(", drawableStart=").append(drawableStart).append(", drawableEnd=").append(drawableEnd).append(", drawableBottom=").append(drawableBottom).append(", drawableTop=").append(drawableTop).append(", isRtlLayout=").append(isRtlLayout).append(", contentDescription=").append(contentDescription).append(", compoundDrawablePadding=").append(compoundDrawablePadding).append(", iconWidth=").append(iconWidth).append(", iconHeight=").append(iconHeight).append(", compoundDrawablePaddingRes=").append(compoundDrawablePaddingRes).append(", tintColor=").append(tintColor).append(", widthRes=").append(widthRes).append(", heightRes=").append(heightRes).append(", squareSizeRes=").append(squareSizeRes).append(')').toString();
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first value.
     * For example, two instances built from identical arguments compare equal, while one with
     * tintColor 5 and one with a null tintColor differ.
     */
    public final boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(!(other instanceof VectorTextViewParams))
            return false;
        VectorTextViewParams otherParams = (VectorTextViewParams)other;
        boolean check;
        if(Intrinsics.areEqual(drawableStartRes, otherParams.drawableStartRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableEndRes, otherParams.drawableEndRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableBottomRes, otherParams.drawableBottomRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableTopRes, otherParams.drawableTopRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        // Drawables are compared with Drawable.equals, so unless a subclass overrides it, only the
        // same instance or two nulls match.
        if(Intrinsics.areEqual(drawableStart, otherParams.drawableStart))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableEnd, otherParams.drawableEnd))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableBottom, otherParams.drawableBottom))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(drawableTop, otherParams.drawableTop))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        // The primitive flag is compared directly, with no boxing.
        if(isRtlLayout == otherParams.isRtlLayout)
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(contentDescription, otherParams.contentDescription))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(compoundDrawablePadding, otherParams.compoundDrawablePadding))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(iconWidth, otherParams.iconWidth))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(iconHeight, otherParams.iconHeight))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(compoundDrawablePaddingRes, otherParams.compoundDrawablePaddingRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(tintColor, otherParams.tintColor))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(widthRes, otherParams.widthRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(heightRes, otherParams.heightRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        if(Intrinsics.areEqual(squareSizeRes, otherParams.squareSizeRes))
            check = true;
        else
            check = false;
        if(!check)
            return false;
        else
            return true;
    }

    /**
     * Folds the fields in equals order with a multiply-by-31 scheme: each field's hash is added
     * and the sum is multiplied by 31. A null counts as 0 and the flag as 1 or 0, so objects that
     * are equal under equals hash alike. The arithmetic wraps on int overflow.
     */
    public final int hashCode()
    {
        int result = 0;
        Integer boxedValue = drawableStartRes;
        int fieldHash = (boxedValue != null) ? boxedValue.hashCode() : 0;
        // The first field starts the chain directly, so it ends up multiplied by 31 seventeen
        // times.
        int hash = (fieldHash * 31);
        boxedValue = drawableEndRes;
        fieldHash = (boxedValue != null) ? boxedValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        boxedValue = drawableBottomRes;
        fieldHash = (boxedValue != null) ? boxedValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        boxedValue = drawableTopRes;
        fieldHash = (boxedValue != null) ? boxedValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        Drawable drawableValue = drawableStart;
        fieldHash = (drawableValue != null) ? drawableValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        drawableValue = drawableEnd;
        fieldHash = (drawableValue != null) ? drawableValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        drawableValue = drawableBottom;
        fieldHash = (drawableValue != null) ? drawableValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        drawableValue = drawableTop;
        fieldHash = (drawableValue != null) ? drawableValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        fieldHash = isRtlLayout ? 1 : 0;
        hash = (hash + fieldHash) * 31;
        // No null check is made here; the constructor sets contentDescription to an empty string,
        // whose hash is 0.
        hash = (hash + contentDescription.hashCode()) * 31;
        boxedValue = compoundDrawablePadding;
        fieldHash = (boxedValue != null) ? boxedValue.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        boxedValue = iconWidth;
        int nextFieldHash;
        if(boxedValue != null)
            nextFieldHash = boxedValue.hashCode();
        else
            nextFieldHash = 0;
        hash = (hash + nextFieldHash) * 31;
        boxedValue = iconHeight;
        if(boxedValue != null)
            nextFieldHash = boxedValue.hashCode();
        else
            nextFieldHash = 0;
        hash = (hash + nextFieldHash) * 31;
        boxedValue = compoundDrawablePaddingRes;
        if(boxedValue != null)
            nextFieldHash = boxedValue.hashCode();
        else
            nextFieldHash = 0;
        hash = (hash + nextFieldHash) * 31;
        boxedValue = tintColor;
        int partialHash;
        if(boxedValue != null)
            partialHash = boxedValue.hashCode();
        else
            partialHash = 0;
        hash = (hash + partialHash) * 31;
        boxedValue = widthRes;
        if(boxedValue != null)
            partialHash = boxedValue.hashCode();
        else
            partialHash = 0;
        hash = (hash + partialHash) * 31;
        boxedValue = heightRes;
        if(boxedValue != null)
            partialHash = boxedValue.hashCode();
        else
            partialHash = 0;
        hash = (hash + partialHash) * 31;
        boxedValue = squareSizeRes;
        // The last field is added without a final multiply, and result is always 0, so a null
        // squareSizeRes adds 0. Worked example: with only squareSizeRes = 5 set, every earlier
        // term is 0 (isRtlLayout false, empty description) and the method returns 5.
        if(boxedValue != null)
            partialHash = boxedValue.hashCode();
        else
            partialHash = result;
        return hash + partialHash;
    }

    /**
     * Nullable boxed values supplied to the constructor; null means absent and hashes as 0.
     */
    public final Integer drawableStartRes;
    public final Integer drawableEndRes;
    public final Integer drawableBottomRes;
    public final Integer drawableTopRes;
    /**
     * Always null as constructed, so they only affect equality and hashing as nulls.
     */
    public final Drawable drawableStart;
    public final Drawable drawableEnd;
    public final Drawable drawableBottom;
    public final Drawable drawableTop;
    /**
     * Fixed at false and an empty string by the constructor.
     */
    public final boolean isRtlLayout;
    public final CharSequence contentDescription;
    /**
     * Always null as constructed, unlike the caller-supplied values from
     * compoundDrawablePaddingRes onward.
     */
    public final Integer compoundDrawablePadding;
    public final Integer iconWidth;
    public final Integer iconHeight;
    /**
     * Constructor arguments, any of which may be null.
     */
    public final Integer compoundDrawablePaddingRes;
    public final Integer tintColor;
    public final Integer widthRes;
    public final Integer heightRes;
    public final Integer squareSizeRes;

}
